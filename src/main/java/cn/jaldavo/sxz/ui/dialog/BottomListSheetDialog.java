/*
 * Shows a list of strings in a RecyclerView inside a bottom-anchored, full-screen dialog. Tapping
 * a row reports the row's position to OnClickFinishListener and closes the dialog, and tapping
 * shadeView also closes it. Every close goes through the overridden dismiss, so after a row tap
 * the listener gets onResult first and then onDismiss.
 */
package cn.jaldavo.sxz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.sxz.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 底部的dialog弹窗
 */
public class BottomListSheetDialog extends Dialog{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.shadeView)
    ImageView shadeView;

    private final Context mContext;
    private final List<String> mList;
    private final OnClickFinishListener mFinishListener;
    /**
     * Built in onCreate over the list passed to the constructor, with one text row per string.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public BottomListSheetDialog(@NonNull Context context, List<String> list, OnClickFinishListener finishListener) {
        super(context, R.style.ActDialogStyle2);
        mContext = context;
        mList = list;
        mFinishListener = finishListener;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sheet_dialog_bottom_list);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        setCancelable(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The window is anchored to the bottom and, with the layout set below, fills the screen.
        // Taps beside the list therefore land on this dialog's own views, such as shadeView,
        // rather than outside the window.
        this.onWindowAttributesChanged(lp);
        //弹窗不获取焦点
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//设置宽高，传入-1为MATCH_PARENT
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rcv_item_bottom_list,mList) {
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                helper.setText(R.id.item_name,item);
                // The position is captured when the row is bound, and the click handler reports
                // that captured index.
                final int position = helper.getAdapterPosition();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, tapping a row does nothing, and the dialog does not
                        // close either.
                        if (mFinishListener != null){
                            mFinishListener.onResult(position);
                            dismiss();
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.shadeView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //遮罩（阴影）
            case R.id.shadeView:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Runs on every close from this class, on shade taps and after onResult, so the listener
        // always hears about the close.
        if (mFinishListener !=  null){
            mFinishListener.onDismiss();
        }
        super.dismiss();
    }

    public interface OnClickFinishListener {
        void onResult(int position);

        void onDismiss();
    }
}
