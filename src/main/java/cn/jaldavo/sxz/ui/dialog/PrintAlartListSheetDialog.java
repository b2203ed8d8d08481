/*
 * Shows a full-height side dialog listing out-of-area waybills, with cancel and confirm buttons;
 * each row shows its index, bill code and status text. Cancel and confirm call onCancel or
 * onConfirm first and then dismiss, while a row tap only dismisses. The overridden dismiss reports
 * onDismiss before closing, so every close made through this class reaches the listener.
 */
package cn.jaldavo.sxz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.entity.OutOfAreaBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 打印提示列表弹窗
 */
public class PrintAlartListSheetDialog extends Dialog {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private final Context mContext;
    private final List<OutOfAreaBean> mList;
    /**
     * While this is null, neither the buttons nor the rows close the dialog, and back and outside
     * touches cannot close it either.
     */
    private final OnClickFinishListener mFinishListener;
    private Activity activity;
    private BaseQuickAdapter<OutOfAreaBean, BaseViewHolder> mAdapter;

    /**
     * The context must be an Activity, because its window manager is used to size the dialog; any
     * other Context fails the cast here.
     */
    public PrintAlartListSheetDialog(@NonNull Context context, List<OutOfAreaBean> list, OnClickFinishListener onClickFinishListener) {
        super(context, R.style.ActDialogStyle2);
        this.mContext = context;
        this.mList = list;
        activity = (Activity) context;
        this.mFinishListener = onClickFinishListener;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_alert_sheet_dialog_bottom_list);
        ButterKnife.bind(this);


        //点击外部区域不关闭弹框
        setCanceledOnTouchOutside(false);
        //禁止返回
        setCancelable(false);
        // Back and outside touches are disabled above, so the dialog closes only through the
        // buttons or a row tap, each through the dismiss() override, which reports onDismiss once.
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the display, e.g. 864 px on a 1080 px display.
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        // Filling vertically, together with the MATCH_PARENT height below, makes the dialog span
        // the full screen height.
        lp.gravity = Gravity.FILL_VERTICAL;
        this.onWindowAttributesChanged(lp);

        // The dialog window takes no input focus, so key input goes to the window behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setLayout(lp.width, ViewGroup.LayoutParams.MATCH_PARENT);
        //recycler相关
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        mAdapter = new BaseQuickAdapter<OutOfAreaBean, BaseViewHolder>(R.layout.print_rcv_item_bottom_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, OutOfAreaBean item) {
                // Concatenating with an empty string passes the index as text rather than as a
                // number.
                helper.setText(R.id.item_position, "" + item.getIndex());
                helper.setText(R.id.item_willNo, item.getBillCode());
                helper.setText(R.id.item_tip, item.getDispAreaWorkStatusDescription());

                //得到当前位置索引
                helper.getAdapterPosition();
                // The listener is set again each time a row is bound, so a recycled view always
                // acts on its current row. A tap closes the dialog without a confirm or cancel
                // callback.
                helper.itemView.setOnClickListener((View.OnClickListener) v -> {
                    if (mFinishListener != null) {
                        dismiss();
                    }
                });

            }
        };
        mRecyclerView.setAdapter(mAdapter);


    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (mFinishListener != null) {
                    mFinishListener.onCancel();
                    dismiss();
                }
                break;

            case R.id.tv_confirm:
                if (mFinishListener != null) {
                    mFinishListener.onConfirm();
                    dismiss();
                }
                break;
        }
    }


    @Override
    public void dismiss() {
        if (mFinishListener != null) {
            mFinishListener.onDismiss();
        }
        super.dismiss();
    }


    /**
     * 按钮点击回调
     */
    public interface OnClickFinishListener {

        void onCancel();

        void onConfirm();

        void onDismiss();

    }
}
