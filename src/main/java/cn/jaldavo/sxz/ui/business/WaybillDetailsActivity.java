package cn.jaldavo.sxz.ui.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.bean.ExpressDetail;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

/**
 * 运单轨迹：运单号、收件人，以及轨迹（新的在前）。没有带来轨迹时按运单号向服务器查询。
 */
@Route(path = "/sto/waybill/track")
public class WaybillDetailsActivity extends MineBusinessActivity {

    @Autowired
    public String waybillNo;
    @Autowired
    public Delivery delivery;
    @Autowired
    public List<ExpressDetail.TraceListBean> traceList;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_waybill_no)
    TextView tvWaybillNo;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.ll_trace)
    LinearLayout llTrace;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_waybill_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        toolbarTitle.setText("运单详情");
        tvWaybillNo.setText(CommonUtils.checkIsEmpty(waybillNo));
        if (delivery != null) {
            tvReceiver.setText(CommonUtils.checkIsEmpty(delivery.getReceiverName()) + " " + CommonUtils.checkIsEmpty(delivery.getReceiverAddress()));
        } else {
            tvReceiver.setVisibility(View.GONE);
        }
        if (traceList != null) {
            showTraces(traceList);
        } else if (!TextUtils.isEmpty(waybillNo)) {
            showLoadingProgress("");
            HomeRemoteRequest.getTraceListByWaybillNo(waybillNo, getRequestId(), new BaseResultCallBack<HttpResult<List<ExpressDetail.TraceListBean>>>() {
                @Override
                public void onSuccess(HttpResult<List<ExpressDetail.TraceListBean>> result) {
                    hideLoadingProgress();
                    showTraces(result.data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoadingProgress();
                    MyToastUtils.showErrorToast(msg);
                    showTraces(null);
                }
            });
        } else {
            showTraces(null);
        }
    }

    private void showTraces(List<ExpressDetail.TraceListBean> traces) {
        llTrace.removeAllViews();
        boolean empty = traces == null || traces.isEmpty();
        llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            return;
        }
        for (ExpressDetail.TraceListBean trace : traces) {
            TextView tv = new TextView(this);
            tv.setText(CommonUtils.checkIsEmpty(trace.getScanDate()) + " " + CommonUtils.checkIsEmpty(trace.getUploadSiteName())
                    + " " + CommonUtils.checkIsEmpty(trace.getScanType()) + " " + CommonUtils.checkIsEmpty(trace.getMemo()));
            llTrace.addView(tv);
        }
    }
}
