/*
 * Shows one month's SMS sending statistics: a summary line with the total sent and the month's
 * spending, and a list of rows with sent, success and fail counts. init takes the month from the
 * launching intent, uses it in the toolbar title and starts the request, then builds the list
 * through setRV. The request callback fills the shared mData list in place and notifies mAdapter,
 * and it toggles the column header so that it only shows while the list has rows.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.RespCountSentDetail;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/business/sms/SmsStatisticalDetails")
public class SmsStatisticalDetailsActivity extends FBusinessActivity {

    /**
     * mData is the list the adapter renders, filled in place so the adapter sees each change; both
     * fields stay null until setRV runs.
     */
    private BaseQuickAdapter<RespCountSentDetail.DetailBean, BaseViewHolder> mAdapter = null;
    private List<RespCountSentDetail.DetailBean> mData = null;

    @BindView(R.id.title)
    TextView toolbar_title;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_curMoney)
    TextView tv_curMoney;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_statistical_details;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The request is started before setRV builds the list, while the success path calls mData
        // and mAdapter directly, so both must exist by the time the callback runs.
        Intent data = getIntent();
        if (data != null) {
            String month = data.getStringExtra("month");
            toolbar_title.setText(SendUtils.checkIsEmpty(month)+"详情");
            countSentDetail(month);
        }
        setRV();
    }

    private void setRV() {
        mData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerSpace(1,getResources().getColor(R.color.color_D8D8D8)));

        mAdapter = new BaseQuickAdapter<RespCountSentDetail.DetailBean, BaseViewHolder>(R.layout.item_sms_statis_details_rcv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, RespCountSentDetail.DetailBean item) {
                // Keeps only the text after the first slash, so "A/B" shows as "B"; with no slash
                // indexOf gives -1, the substring starts at 0 and the whole value is shown.
                String time = item.getMsgDate();
                if(!TextUtils.isEmpty(time)){
                    time = time.substring(time.indexOf("/")+1);
                }
                helper.setText(R.id.tvTime, time);
                helper.setText(R.id.tvSentCount, item.getSum());
                helper.setText(R.id.tvSuccess, item.getSuccess());
                helper.setText(R.id.tvFailed, item.getFail());
                // The money column is a fixed "0.00" for every row; the month's spending appears
                // only in the summary line, from totalPrice.
                helper.setText(R.id.tvMoney, "0.00");
            }
        };

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);

        //默认空的view
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
    }


    private void countSentDetail(String month) {
        showLoadingProgress("");
        // The header is hidden while loading so the column titles never sit above an empty list.
        ll_header.setVisibility(View.GONE);
        SmsAndCallRemoteRequest.countSentDetail(getRequestId(), month, new BaseResultCallBack<HttpResult<RespCountSentDetail>>() {
            @Override
            public void onSuccess(HttpResult<RespCountSentDetail> result) {
                SmsStatisticalDetailsActivity.this.hideLoadingProgress();

                if (HttpResultHandler.handler(getContext(), result)) {
                    RespCountSentDetail detail = result.data;
                    if(detail != null){
                        String total = detail.getTotal();
                        String totalPrice = detail.getTotalPrice();
                        tv_total.setText(String.format("共发送：%s", SendUtils.checkIsEmpty(total)));
                        tv_curMoney.setText(String.format("当月消费额：%s", SendUtils.checkIsEmpty(totalPrice)));

                        List<RespCountSentDetail.DetailBean> list = detail.getDetail();
                        if(list != null && list.size()>0){
                            ll_header.setVisibility(View.VISIBLE);
                            mData.clear();
                            mData.addAll(list);
                            // Rows are shown in the reverse of the order the server sent them.
                            Collections.reverse(mData);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ll_header.setVisibility(View.GONE);
                        }
                    }
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
                    // On a rejected result the header stays visible only if rows from an earlier
                    // load are still listed.
                    if(null != mData && !mData.isEmpty()){
                        ll_header.setVisibility(View.VISIBLE);
                    } else {
                        ll_header.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                SmsStatisticalDetailsActivity.this.hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
                // Same header rule as for a rejected result: visible only while earlier rows
                // remain.
                if(null != mData && !mData.isEmpty()){
                    ll_header.setVisibility(View.VISIBLE);
                } else {
                    ll_header.setVisibility(View.GONE);
                }
            }
        });
    }

}
