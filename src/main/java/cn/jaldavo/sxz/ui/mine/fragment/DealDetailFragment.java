/*
 * Fills a read-only detail screen for one bill record passed in the argument bundle: amount, title
 * with an optional subsidy label, time, trade number, order and mail numbers, a remark line, and
 * payment rows. Rows with no data are either hidden or shown with a dash. The record's title
 * decides which of the two payment rows appear.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.entity.BillRecordInfo;
import cn.jaldavo.sxz.ui.mine.tools.ConstUtils;

import com.milavan.sdk.common.util.StringUtil;

public class DealDetailFragment extends MineBusinessFragment {

    @BindView(R.id.tv_dealMoney)
    TextView tvDealMoney;
    @BindView(R.id.tv_dealType)
    TextView tvDealType;
    @BindView(R.id.tv_dealFuncType)
    TextView tvDealFuncType;
    @BindView(R.id.tv_dealTime)
    TextView tvDealTime;
    @BindView(R.id.tv_dealTradeNo)
    TextView tvDealTradeNo;
    @BindView(R.id.tv_dealOrderNo)
    TextView tvDealOrderNo;
    @BindView(R.id.tv_dealMailNo)
    TextView tvDealMailNo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_delivery_time)
    TextView  tvDeliveryTime;
    @BindView(R.id.rl_orderNo)
    LinearLayout rlOrderNo;
    @BindView(R.id.rl_mailNo)
    RelativeLayout rlMailNo;
    @BindView(R.id.rl_dealFunc)
    RelativeLayout rlDealFunc;
    @BindView(R.id.rl_reciverFunc)
    RelativeLayout rlReciverFunc;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
     @BindView(R.id.rl_delivery_time)
    RelativeLayout rlDeliveryTime;
    /**
     * Read from the arguments in handleArguments; when it is null, init leaves every view at its
     * layout default.
     */
    private BillRecordInfo.BillInfoBean.ListBean detailInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deal_detail;
    }

    public static DealDetailFragment newInstance(BillRecordInfo.BillInfoBean.ListBean info) {
        Bundle args = new Bundle();
        args.putParcelable("detailInfo", info);
        DealDetailFragment fragment = new DealDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        detailInfo = bundle.getParcelable("detailInfo");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (detailInfo != null) {
            String subsidyType = detailInfo.getSubsidyType();
            tvDealMoney.setText(detailInfo.getTotalAmount());
            // A non-empty subsidyType adds its pay-type label in parentheses after the title. For
            // example, title 补贴 with a subsidy type gives 补贴(label), where the label comes from
            // getPayType.
            tvDealType.setText(detailInfo.getTitle() + (!TextUtils.isEmpty(subsidyType) ? "(" + ConstUtils.getPayType(subsidyType) + ")" : ""));
            tvDealTime.setText(detailInfo.getCreateTime());
            tvDealTradeNo.setText(detailInfo.getTradeNo());
            // An empty order number hides the whole row instead of showing a blank value.
            if (TextUtils.isEmpty(detailInfo.getOrderNo())) {
                rlOrderNo.setVisibility(View.GONE);
            } else {
                tvDealOrderNo.setText(detailInfo.getOrderNo());
            }

            // The mail number row stays visible and shows a dash when there is no number.
            if (TextUtils.isEmpty(detailInfo.getMailNo())) {
                tvDealMailNo.setText("—");
            } else {
                tvDealMailNo.setText(detailInfo.getMailNo());
            }
            // Both this block and the subsidy block write tvRemark. When a reward amount and a
            // subsidy type are both present, the subsidy label is set second and replaces the
            // reward text.
            if (!StringUtil.isEmpty(detailInfo.getRewardAmount())){
                tvRemark.setText("包含打赏费用"+detailInfo.getRewardAmount()+"元");
                rlRemark.setVisibility(View.VISIBLE);
            }
             if (!StringUtil.isEmpty(subsidyType)) {
                //类型不为空   证明有补贴
                 tvRemark.setText(ConstUtils.getPayType(subsidyType));
                 rlRemark.setVisibility(View.VISIBLE);

                String remark = detailInfo.getRemark();
                //直接补贴且有备注时显示备注
                 if (TextUtils.equals(subsidyType,"directSubsidy") && !TextUtils.isEmpty(remark)) {
                     // The remark is shown in the delivery-time row, reusing tvDeliveryTime for
                     // its text.
                     tvDeliveryTime.setText(remark);
                     rlDeliveryTime.setVisibility(View.VISIBLE);
                }
            }
            // The title needs to be non-null, since a string switch throws NullPointerException on
            // null. Titles not listed here leave both payment rows at their layout visibility.
            switch (detailInfo.getTitle()) {
                // These two titles show both rows and fill the channel label through getPayType.
                case "充值":
                case "揽件":
                    rlDealFunc.setVisibility(View.VISIBLE);
                    rlReciverFunc.setVisibility(View.VISIBLE);
                    tvDealFuncType.setText(ConstUtils.getPayType(detailInfo.getPayChannel()));
                    break;
                // These titles show only the second row, and tvDealFuncType is left unset.
                case "派费":
                case "补贴":
                case "网点代充值":
                    rlDealFunc.setVisibility(View.GONE);
                    rlReciverFunc.setVisibility(View.VISIBLE);
                    break;
                // These titles show only the channel row.
                case "电子面单":
                case "通信":
                    rlDealFunc.setVisibility(View.VISIBLE);
                    rlReciverFunc.setVisibility(View.GONE);
                    tvDealFuncType.setText(ConstUtils.getPayType(detailInfo.getPayChannel()));
                    break;
            }
        }
    }
}
