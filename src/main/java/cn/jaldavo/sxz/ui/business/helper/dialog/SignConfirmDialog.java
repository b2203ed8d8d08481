/*
 * Bottom sheet that lists waybills awaiting signing with their collection type and amount, and
 * asks the user to confirm or cancel. The constructor inflates and binds the layout, builds the
 * list adapter over the caller's list, wires the buttons and the dismiss handling, and logs an
 * analytics event. The mConfirmed flag is shared between the confirm button and the dismiss
 * listener. Because it is set before dismissing, a confirm is not also reported as a cancel. Any
 * other way of closing, including tapping outside or pressing back, reaches onCancel through the
 * dismiss listener.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SignConfirmDialog extends BottomSheetDialog {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    /**
     * The same list the adapter displays, so changes the caller makes to it show after the adapter
     * is refreshed.
     */
    private final List<ScanDataTemp> mDatas;
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mAdapter = null;
    private OnResultListener onResultListener = null;
    /**
     * Set only by the confirm button and reset after each dismissal. It tells the dismiss listener
     * whether to report a cancel.
     */
    private boolean mConfirmed = false;

    public SignConfirmDialog(@NonNull Context context, List<ScanDataTemp> datas) {
        super(context, R.style.MMTheme_ChooseDataDialog);
        mDatas = datas;
        // Inflate and bind must come before initView, which uses the bound fields.
        View contentView = View.inflate(context, R.layout.dialog_sign_confirm, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        initView(context, datas);
        MobclickAgent.onEvent(context, "c2_ho_dsdf_001");
    }

    private void initView(Context context, List<ScanDataTemp> datas) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_dialog_sign_confirm, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ScanDataTemp item) {
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                // A missing or empty amount counts as 0; a non-numeric string makes parseDouble
                // throw while the row is drawn.
                double codAmount = 0d;
                if (!TextUtils.isEmpty(item.getCodAmount())) {
                    codAmount = Double.parseDouble(item.getCodAmount());
                }
                double freightCollectAmount = 0d;
                if (!TextUtils.isEmpty(item.getFreightCollectAmount())) {
                    freightCollectAmount = Double.parseDouble(item.getFreightCollectAmount());
                }
                // Cash on delivery wins when both flags are set. For example, isCod true with
                // codAmount "12.5" shows 代收 and the formatted 12.5, even if freight collect is
                // also true.
                if (item.getIsCod()) {
                    helper.setText(R.id.tv_type, "代收");
                    helper.setText(R.id.tv_money, SendUtils.getFormatterNum(codAmount));
                } else if (item.getIsFreightCollect()) {
                    helper.setText(R.id.tv_type, "到付");
                    helper.setText(R.id.tv_money, SendUtils.getFormatterNum(freightCollectAmount));
                } else {
                    // A row with neither flag shows an empty type and a fixed "0.00".
                    helper.setText(R.id.tv_type, "");
                    helper.setText(R.id.tv_money, "0.00");
                }
            }
        };

        recyclerView.setAdapter(mAdapter);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onResultListener != null) {
                    onResultListener.onCancel();
                }
            }
        });
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so the dismiss listener skips onCancel for this close.
                mConfirmed = true;
                dismiss();
                if (onResultListener != null) {
                    onResultListener.onConfirm();
                }
            }
        });
        // Outside taps and back presses close the sheet, and the dismiss listener reports them as
        // a cancel.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
                if (onResultListener != null && !mConfirmed) {
                    onResultListener.onCancel();
                }
                // Reset so that the next showing of the same dialog starts unconfirmed.
                mConfirmed = false;
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.comm_bottom_dialog_anim);
        // Full width and content height, anchored to the bottom with a slide animation style.
        window.setLayout(-1, -2);
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }


    public interface OnResultListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Safe to call any time after construction, since the button is bound in the constructor.
     */
    public void setComfirmText(String text) {
        btnConfirm.setText(text);
    }
}
