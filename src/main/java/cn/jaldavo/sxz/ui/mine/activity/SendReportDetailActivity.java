package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.SendReportByDayInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 派件量某一天(yyyyMMdd)签收的运单；date、signCount 由派件月报传入
 */
@Route(path = "/user/report/SendReportDetail")
public class SendReportDetailActivity extends DayDetailActivity<SendReportByDayInfo.ListBean> {

    TextView tvLable1;
    TextView tvLable2;
    TextView tvLable3;
    ImageView ivRightIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_report_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitleText("派件明细");
        tvLable1.setText("日期");
        tvLable2.setText("运单号");
        tvLable3.setVisibility(View.GONE);
        ivRightIcon.setVisibility(View.GONE);
        tvTotalCount.setText("签收：" + getIntent().getStringExtra("signCount") + "单");
        tvTotalCost.setVisibility(View.GONE);
        super.init(savedInstanceState);
    }

    @Override
    protected void query(int pageNum, BaseResultCallBack<HttpResult<List<SendReportByDayInfo.ListBean>>> callBack) {
        String date = getIntent().getStringExtra("date");
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("beginDate", date);
        map.put("endDate", date);
        map.put("postmanCode", user.getCode());
        map.put("page", pageNum + "");
        map.put("rows", pageSize + "");
        UserRemoteRequest.querySendReportByDay(getRequestId(), map, mapped(callBack, SendReportByDayInfo::getList));
    }

    @Override
    protected void convert(BaseViewHolder helper, SendReportByDayInfo.ListBean item) {
        helper.setText(R.id.tv_date, item.getAccountDate());
        helper.setText(R.id.tv_count, item.getShipmentNo());
        helper.getView(R.id.tv_cost).setVisibility(View.GONE);
    }
}
