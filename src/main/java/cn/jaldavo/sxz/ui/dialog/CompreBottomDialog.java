/*
 * Shows a string list as a bottom-anchored, full-screen dialog and reports a tapped row's position
 * to an OnClickFinishListener. onCreate binds the views, positions the window and builds the
 * adapter. A row tap calls onResult and then dismiss. Both row taps and taps on the shade view go
 * through the overridden dismiss, so the listener also hears onDismiss.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.sxz.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompreBottomDialog extends Dialog {

    /**
     * Receives both the chosen row and each dismissal. It may be null; rows then do nothing when
     * tapped, and dismiss only closes the window.
     */
    private final OnClickFinishListener mFinishListener;

    /**
     * 结果回调的接口
     */
    public interface OnClickFinishListener{
        /**
         * Called from dismiss(), so when a row is picked it fires right after onResult, and it
         * also fires when the shade is tapped.
         */
        void onDismiss();
        void onResult(int position);
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Handed straight to the adapter; positions reported through onResult index into this list.
     */
    private final List<String> mList;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private final Context mContext;

    public CompreBottomDialog(@NonNull Context context, List<String> list, OnClickFinishListener listener) {
        super(context, R.style.ActDialogStyle2);

        mContext = context;
        mList = list;
        mFinishListener = listener;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_compre_bottom);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        // setCancelable(false) runs after setCanceledOnTouchOutside(true) and sets the cancelable
        // state last, so the back key does not cancel the dialog.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The gravity is written into the window attributes and applied by
        // onWindowAttributesChanged, which pins the content to the bottom.
        attributes.gravity = Gravity.BOTTOM;  //底部显示
        onWindowAttributesChanged(attributes);

        /**
         * 设置窗口flag : 不获取焦点
         * FLAG_NOT_FOCUSABLE
         */
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The window fills the whole screen, so the space around the list belongs to this dialog's
        // layout and not to the screen behind it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_compre_item, mList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvCompre, item);
                // Read when the row is bound and captured by the click listener; for example, the
                // third row reports 2.
                final int position = helper.getAdapterPosition();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, tapping a row neither reports nor closes.
                        if (mFinishListener != null) {
                            mFinishListener.onResult(position);
                            dismiss();
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }


    @OnClick({
            R.id.shadeView,
    })
    public void onViewClicked(View view) {
        // A tap on the shade closes the dialog through the overridden dismiss, so the listener
        // still gets onDismiss.
        switch (view.getId()) {
            case R.id.shadeView:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // The callback runs before super.dismiss, and both row taps and shade taps end up here.
        if (mFinishListener != null) {
            mFinishListener.onDismiss();
        }
        super.dismiss();
    }
}
