/*
 * Shows a bottom sheet of payment choices and reports the chosen one as an integer code to a
 * SelectPayListener. Callers construct it with a flag, attach a listener, and call builder.
 * builder inflates the order_bottom_pay layout into a separate BottomSheetDialog, binds its views
 * through BottomViewHolder, wires each option and shows that inner sheet. Each option first
 * dismisses the inner sheet and then passes its code. The listener field is read at tap time, so a
 * listener set after builder still receives taps.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.sxz.R;

import com.umeng.analytics.MobclickAgent;

public class PayBottomSheetDialog extends BottomSheetDialog {

    private SelectPayListener onSelectPayListener;
    /**
     * Chosen at construction; builder uses it to decide whether the send-bill option is shown.
     */
    private boolean isKszs = false;

    public PayBottomSheetDialog(@NonNull Context context, boolean isKszs) {
        super(context);
        this.isKszs=isKszs;
    }

    public PayBottomSheetDialog builder(){
        // The sheet actually shown is this new dialog, not this instance, and every dismiss call
        // below closes this one.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = View.inflate(getContext(), R.layout.order_bottom_pay,null);
        BottomViewHolder holder = new BottomViewHolder(view);

        // Only the send-bill row depends on the flag: it is GONE when the flag is false, while the
        // line is made visible either way.
        if (isKszs){
            holder.tvSendBill.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);

        }else {
            holder.tvSendBill.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.rlScanPay.setOnClickListener(v -> {
            dialog.dismiss();
            if(onSelectPayListener != null){
                onSelectPayListener.payType(0);
            }
        });
        holder.tvSendBill.setOnClickListener(v -> {
            dialog.dismiss();
            if(onSelectPayListener != null){
                onSelectPayListener.payType(1);
            }
        });
        holder.tvCash.setOnClickListener(v -> {
            dialog.dismiss();
            if(onSelectPayListener != null){
                onSelectPayListener.payType(2);
            }
        });
        holder.tvUnionpay.setOnClickListener(v -> {
            // The union pay option also records an analytics event before dismissing.
            MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_003");
            dialog.dismiss();
            if(onSelectPayListener != null){
                onSelectPayListener.payType(4);
            }
        });
        holder.tv_cmb.setOnClickListener(v -> {
            dialog.dismiss();
            if(onSelectPayListener != null){
                onSelectPayListener.payType(5);
            }
        });
        // Cancel closes the sheet without notifying the listener.
        holder.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();

        // Returning this lets setOnSelectPayListener be chained after builder.
        return this;
    }

    public PayBottomSheetDialog setOnSelectPayListener(SelectPayListener onSelectPayListener) {
        this.onSelectPayListener = onSelectPayListener;
        return this;
    }

    static class BottomViewHolder {
        @BindView(R.id.tv_scan_pay)
        TextView tvScanPay;
        @BindView(R.id.tv_cash)
        TextView tvCash;
        @BindView(R.id.iv_pay)
        ImageView ivPay;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R.id.rl_scan_pay)
        RelativeLayout rlScanPay;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_send_bill)
        TextView tvSendBill;
        @BindView(R.id.tv_unionpay)
        TextView tvUnionpay;
        @BindView(R.id.tv_cmb)
        TextView tv_cmb;
        @BindView(R.id.line)
        View line;


        BottomViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    public interface SelectPayListener{
        void payType(int type); // 0 扫码支付  1 派送清单  2 现金支付    4、银联支付  5 招行支付
    }
}
