/*
 * Shows a bottom sheet of payment options for collect-on-delivery orders and reports the chosen
 * option as an integer code. builder() inflates the layout, binds it through BottomViewHolder and
 * marks the previously chosen option. It then shows or hides the send-bill row, wires each option
 * to close the sheet and call payType with its code, and shows the sheet. The sheet that is shown
 * is a separate BottomSheetDialog created inside builder() on this dialog's context, so the click
 * handlers close that local sheet. The listener is read at click time, so it can be set after
 * builder() in the same chain.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.sxz.R;

import com.umeng.analytics.MobclickAgent;

/**
 * Desc: 代收货款支付弹窗
 */

public class CollectBottomSheetDialog extends BottomSheetDialog {
    private boolean isKszs = false;//是否显示寄单支付项
    private int type = -1;/*上次选择的支付方式(0:扫码支付, 1:寄单, 2:现金支付, 4:银联支付, 5:招商银行)*/
    private BottomViewHolder holder;
    private SelectPayListener onSelectPayListener;

    public CollectBottomSheetDialog(@NonNull Context context, boolean isKszs, int type) {
        super(context);
        this.isKszs = isKszs;
        this.type = type;
    }

    public CollectBottomSheetDialog builder() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this.getContext());
        View view = View.inflate(this.getContext(), R.layout.order_bottom_pay, null);
        holder = new BottomViewHolder(view);

        // Must run after holder is created, because it reads the check-mark views from it.
        showLastCheck();
        if (isKszs) {
            holder.llSendBill.setVisibility(View.VISIBLE);
        } else {
            holder.llSendBill.setVisibility(View.GONE);
        }
        // Each option first closes the sheet and then reports its code (0, 1, 2, 4 or 5), using
        // the mapping given in the type field's comment.
        holder.llScanPay.setOnClickListener(v -> {
            dialog.dismiss();
            if (onSelectPayListener != null) {
                onSelectPayListener.payType(0);
            }
        });
        // Send bill and cash take clicks on their text views, while the other options take clicks
        // on their whole rows.
        holder.tvSendBill.setOnClickListener(v -> {
            dialog.dismiss();
            if (onSelectPayListener != null) {
                onSelectPayListener.payType(1);
            }
        });
        holder.tvCash.setOnClickListener(v -> {
            dialog.dismiss();
            if (onSelectPayListener != null) {
                onSelectPayListener.payType(2);
            }
        });
        holder.llUnionpay.setOnClickListener(v -> {
            // Options 4 and 5 also log an analytics event through MobclickAgent before the sheet
            // closes.
            MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_003");
            dialog.dismiss();
            if (onSelectPayListener != null) {
                onSelectPayListener.payType(4);
            }
        });
        holder.llCmb.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_004");
            dialog.dismiss();
            if (onSelectPayListener != null) {
                onSelectPayListener.payType(5);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        return this;
    }


    private void showLastCheck() {
        // Only the check mark whose code equals type is shown. For example, type 4 shows only
        // ivUnionpay, and the default of -1 shows none. INVISIBLE is used instead of GONE so that
        // each hidden mark still keeps its space in the row.
        holder.ivScanPay.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.ivSendBill.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.ivCash.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
        holder.ivUnionpay.setVisibility(type == 4 ? View.VISIBLE : View.INVISIBLE);
        holder.ivCmb.setVisibility(type == 5 ? View.VISIBLE : View.INVISIBLE);

    }

    public CollectBottomSheetDialog setOnSelectPayListener(SelectPayListener onSelectPayListener) {
        this.onSelectPayListener = onSelectPayListener;
        return this;
    }


    public interface SelectPayListener {
        void payType(int type);
    }

    static
    class BottomViewHolder {
        @BindView(R.id.tv_scan_pay)
        TextView tvScanPay;
        @BindView(R.id.iv_scan_pay)
        ImageView ivScanPay;
        @BindView(R.id.ll_scan_pay)
        LinearLayout llScanPay;
        @BindView(R.id.iv_unionpay)
        ImageView ivUnionpay;
        @BindView(R.id.ll_unionpay)
        LinearLayout llUnionpay;
        @BindView(R.id.iv_cmb)
        ImageView ivCmb;
        @BindView(R.id.ll_cmb)
        LinearLayout llCmb;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_cash)
        TextView tvCash;
        @BindView(R.id.iv_cash)
        ImageView ivCash;
        @BindView(R.id.ll_cash)
        LinearLayout llCash;
        @BindView(R.id.tv_send_bill)
        TextView tvSendBill;
        @BindView(R.id.iv_send_bill)
        ImageView ivSendBill;
        @BindView(R.id.ll_send_bill)
        LinearLayout llSendBill;

        BottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
