package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.FaceExpressDetailInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 面单使用某一天的明细；date、account(数量)、gross(金额) 由面单月报传入
 */
@Route(path = "/user/report/FaceExpressDetail")
public class FaceExpressDetailActivity extends DayDetailActivity<FaceExpressDetailInfo.ListBean> {

    @Override
    public void init(Bundle savedInstanceState) {
        setTitleText("面单明细");
        tvTotalCount.setText("数量：" + getIntent().getStringExtra("account"));
        tvTotalCost.setText("金额：" + getIntent().getStringExtra("gross"));
        super.init(savedInstanceState);
    }

    @Override
    protected void query(int pageNum, BaseResultCallBack<HttpResult<List<FaceExpressDetailInfo.ListBean>>> callBack) {
        UserRemoteRequest.getFaceExpressDay(pageNum, pageSize, user.getId(), getIntent().getStringExtra("date"),
                mapped(callBack, FaceExpressDetailInfo::getList));
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceExpressDetailInfo.ListBean item) {
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_count, item.getBillCode());
        helper.setText(R.id.tv_cost, item.getGross());
    }
}
