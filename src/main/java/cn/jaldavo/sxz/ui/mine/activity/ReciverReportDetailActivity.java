package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.ReciverReportDInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 揽件量某一天的运单明细；date、count、weight 由揽件月报传入
 */
@Route(path = "/user/report/ReciverReportDetail")
public class ReciverReportDetailActivity extends DayDetailActivity<ReciverReportDInfo> {

    TextView tvLable3;

    @Override
    public void init(Bundle savedInstanceState) {
        setTitleText("揽件明细");
        tvLable3.setText("重量/kg");
        tvTotalCount.setText("揽件：" + getIntent().getStringExtra("count") + "单");
        tvTotalCost.setText("重量：" + getIntent().getStringExtra("weight") + "kg");
        super.init(savedInstanceState);
    }

    @Override
    protected void query(int pageNum, BaseResultCallBack<HttpResult<List<ReciverReportDInfo>>> callBack) {
        UserRemoteRequest.getRecReportByDay(getRequestId(), user.getRealName(), user.getCompanyName(),
                getIntent().getStringExtra("date"), pageNum + "", pageSize + "", callBack);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReciverReportDInfo item) {
        helper.setText(R.id.tv_date, item.getScandate());
        helper.setText(R.id.tv_count, item.getWayBillNo());
        helper.setText(R.id.tv_cost, item.getWeight());
    }
}
