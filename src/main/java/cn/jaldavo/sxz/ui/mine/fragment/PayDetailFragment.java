/*
 * Shows the details of one bill record passed in as a Parcelable argument: type icon and title,
 * amount, date and trade number. It then fetches the withdrawal detail by trade number to show the
 * masked target account and a two-step progress list. newInstance stores the record in the
 * arguments and handleArguments reads it back; init builds the list adapter before initViewData
 * fills the header and starts the request. If the request fails or its result is not accepted, the
 * progress section is hidden.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.ConvertUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.BillRecordInfo;
import cn.jaldavo.sxz.ui.mine.entity.PayDetailBean;
import cn.jaldavo.sxz.ui.mine.tools.ConstUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.motu.crashreporter.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayDetailFragment extends MineBusinessFragment {
    @BindView(R.id.iv_typeTop)
    ImageView ivTypeTop;
    @BindView(R.id.tv_typeTop)
    TextView tvTypeTop;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_accountDe)
    TextView tvAccountDe;
    @BindView(R.id.tv_dealDate)
    TextView tvDealDate;
    @BindView(R.id.tv_dealNum)
    TextView tvDealNum;
    @BindView(R.id.recordList)
    RecyclerView recordList;
    @BindView(R.id.recordlayout)
    LinearLayout recordlayout;


    /**
     * Step rows shown by mAdapter; the list is cleared and refilled in place.
     */
    private List<DealDetail> mData;
    private BaseQuickAdapter<DealDetail, BaseViewHolder> mAdapter;
    private User user;

    /**
     * Record to display; when it is null the header stays blank and no request is sent.
     */
    private BillRecordInfo.BillInfoBean.ListBean detailInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_deal_detail;
    }

    public static PayDetailFragment newInstance(BillRecordInfo.BillInfoBean.ListBean info) {
        Bundle args = new Bundle();
        // This key must match the one read in handleArguments.
        args.putParcelable("detailInfo",info);
        PayDetailFragment fragment = new PayDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        detailInfo = arguments.getParcelable("detailInfo");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Its id is sent with the withdrawal detail request.
        user = LoginUserManager.getInstance().getUser();
        mData = new ArrayList<>();

        recordList.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new BaseQuickAdapter<DealDetail, BaseViewHolder>(R.layout.item_withdraw_record_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, DealDetail item) {
                // Current steps get the blue check and line color, the others gray.
                if (item.isCurrent) {
                    helper.setImageResource(R.id.iv_step, R.drawable.check_blue);
                    helper.setBackgroundColor(R.id.step_line, Color.parseColor("#FF0077FF"));
                } else {
                    helper.setImageResource(R.id.iv_step, R.drawable.check_gray);
                    helper.setBackgroundColor(R.id.step_line, Color.parseColor("#FF999999"));
                }
                helper.setText(R.id.tv_stepName, item.getLeftText());
                helper.setText(R.id.tv_recordTime, item.getRightText());

                // The last row hides its connecting line; with two rows, the row at index 1 gets
                // no line below it.
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    helper.setVisible(R.id.step_line, false);
                } else {
                    helper.setVisible(R.id.step_line, true);
                }
            }
        };
        recordList.setAdapter(mAdapter);
        initViewData();
    }

    @SuppressLint("SetTextI18n")
    private void initViewData() {
        if (detailInfo != null) {
            ivTypeTop.setImageResource(ConstUtils.getBillFilter(detailInfo.getTitle()));
            tvTypeTop.setText(detailInfo.getTitle());
            // The amount is shown after a ￥ sign and formatted by ConvertUtils.fmtMicrometer.
            tvMoney.setText("￥" + ConvertUtils.fmtMicrometer(detailInfo.getTotalAmount()));
            tvType.setText(detailInfo.getTitle());
            tvDealDate.setText(detailInfo.getCreateTime());
            tvDealNum.setText(detailInfo.getTradeNo());

            getWithDrawDetail(detailInfo.getTradeNo());
        }
    }
    /**
     * tradeNo   交易编号
     * 订单流水详情
     */
    private void getWithDrawDetail(String tradeNo) {
        // Asks for the detail using the user's id, the role string EMPLOYEE and the trade number.
        PayRemoteRequest.getWithDrawDetail(user.getId(), "EMPLOYEE", tradeNo, new BaseResultCallBack<HttpResult<PayDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<PayDetailBean> result) {
                if (HttpResultHandler.handler(getContext(), result) && result.data != null) {
                    String account = result.data.getWithdrawToWho();
                    if (!StringUtils.isEmpty(account)){
                        // An account containing @ is masked as an email and an 11-character
                        // account as a phone number; any other value, such as a 10-character one
                        // without @, is shown as is. An empty account leaves tvAccount unchanged.
                        if (account.contains("@")){
                            account = RegexUtils.getEmailFormat(account);//展示邮箱时
                        }else if (account.length() == 11){
                            account = RegexUtils.getPhoneFormartNum(account);//展示手机号时
                        }
                        tvAccount.setText(account);
                    }
                    List<DealDetail> data = new ArrayList<>();
                    // Status "1" highlights only the first step. Any other status, including null,
                    // highlights both; for example "2" shows both checks blue.
                    if ("1".equals(result.data.getStatus())) {
                        data.add(new DealDetail("交易中", result.data.getHandleTime(), true));
                        data.add(new DealDetail("到账成功", result.data.getFinishTime()));
                    } else {
                        data.add(new DealDetail("交易中", result.data.getHandleTime(), true));
                        data.add(new DealDetail("到账成功", result.data.getFinishTime(), true));

                    }
                    // Refilling the same list keeps the adapter's reference to it valid.
                    mData.clear();
                    mData.addAll(data);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A rejected result or a null payload hides the progress section, the same as
                    // a network failure.
                    recordlayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                recordlayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * One row of the progress list: step name, time text, and whether the row is highlighted; the
     * two-argument constructor leaves it unhighlighted.
     */
    private class DealDetail {
        private String leftText;
        private String rightText;
        private boolean isCurrent = false;

        public DealDetail(String leftText, String rightText) {
            this.leftText = leftText;
            this.rightText = rightText;
        }

        public DealDetail(String leftText, String rightText, boolean isCurrent) {
            this.leftText = leftText;
            this.rightText = rightText;
            this.isCurrent = isCurrent;
        }

        public String getLeftText() {
            return leftText;
        }

        public void setLeftText(String leftText) {
            this.leftText = leftText;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }

        public boolean isCurrent() {
            return isCurrent;
        }

        public void setCurrent(boolean current) {
            isCurrent = current;
        }
    }
}
