/*
 * Shows a full-screen sheet anchored at the bottom for picking one of three receipt types, with
 * the cached earlier choice marked. The caller passes an OnMyClickListener at construction. A tap
 * on a payment row reports its DirectPaymentType code through onResult and then closes the dialog.
 * The close button and the shade only close it. Views are bound and the mark is applied in
 * onCreate, so none of this happens before the dialog is first created.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.utils.ReadLocalCacheUtils;

public class ChoosePaymentDialog extends Dialog {

    /**
     * Check marks beside the cash, Alipay and CMB rows; initSelectedType makes the cached one
     * visible.
     */
    @BindView(R.id.iv_cash_ok)
    ImageView iv_cash_ok;
    @BindView(R.id.iv_alipay_ok)
    ImageView iv_alipay_ok;
    @BindView(R.id.iv_cmb_ok)
    ImageView iv_cmb_ok;

    private final Context mContext;
    /**
     * May be null; then payment taps do nothing, and closing notifies no one.
     */
    private OnMyClickListener onMyClickListener = null;

    public interface OnMyClickListener {
        void onDismiss();

        void onResult(String type);
    }

    public ChoosePaymentDialog(@NonNull Context context, OnMyClickListener onMyClickListener) {
        super(context, R.style.ActDialogStyle2);
        mContext = context;
        this.onMyClickListener = onMyClickListener;
    }

    /**
     * Reads the cached code under choosePaymentType and shows the matching mark; for example, a
     * cached "2" makes iv_cmb_ok visible. Any value outside the three codes hides all marks, while
     * a matching case leaves the other two marks at their layout visibility.
     */
    private void initSelectedType() {
        String type = ReadLocalCacheUtils.getInstance().getString("choosePaymentType");
        switch (type) {
            case DirectPaymentType.cash_receipts:
                iv_cash_ok.setVisibility(View.VISIBLE);
                break;
            case DirectPaymentType.alipay_receipts:
                iv_alipay_ok.setVisibility(View.VISIBLE);
                break;
            case DirectPaymentType.cmb_receipts:
                iv_cmb_ok.setVisibility(View.VISIBLE);
                break;
            default:
                iv_cash_ok.setVisibility(View.GONE);
                iv_alipay_ok.setVisibility(View.GONE);
                iv_cmb_ok.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_bottom);
        // Binding must follow setContentView so the @BindView fields and the @OnClick handler find
        // their views. It must also come before initSelectedType, which touches those fields.
        ButterKnife.bind(this);

        initSelectedType();

        setCanceledOnTouchOutside(true);
        // setCancelable(false) is applied last, so the back key does not close the sheet; closing
        // goes through closeAction or shadeView instead.
        setCancelable(false);

        // onMyClickListener.onDismiss runs once for each close, after the dialog has closed.
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onMyClickListener != null) {
                    onMyClickListener.onDismiss();
                }
            }
        });

        // Anchors the window at the bottom and stretches it over the full screen both ways;
        // FLAG_NOT_FOCUSABLE keeps the window from taking input focus.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * A payment row reports its code before calling dismiss, so the listener always gets onResult
     * ahead of onDismiss. closeAction and shadeView produce only onDismiss. With no listener,
     * payment rows leave the dialog open.
     */
    @OnClick({R.id.clickCash, R.id.clickAlipay, R.id.closeAction, R.id.shadeView, R.id.clickCmb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeAction://关闭
                ChoosePaymentDialog.this.dismiss();
                break;
            case R.id.shadeView:
                ChoosePaymentDialog.this.dismiss();
                break;
            case R.id.clickCash:
                if (onMyClickListener != null) {
                    onMyClickListener.onResult(DirectPaymentType.cash_receipts);
                    ChoosePaymentDialog.this.dismiss();
                }
                break;
            case R.id.clickCmb:
                if (onMyClickListener != null) {
                    onMyClickListener.onResult(DirectPaymentType.cmb_receipts);
                    ChoosePaymentDialog.this.dismiss();
                }
                break;
            case R.id.clickAlipay:
                if (onMyClickListener != null) {
                    onMyClickListener.onResult(DirectPaymentType.alipay_receipts);
                    ChoosePaymentDialog.this.dismiss();
                }
                break;
        }
    }

    /**
     * Codes passed to onResult and compared against the cached choosePaymentType value.
     */
    public interface DirectPaymentType {
        String cash_receipts = "0";
        String alipay_receipts = "1";
        String cmb_receipts = "2";
    }
}
