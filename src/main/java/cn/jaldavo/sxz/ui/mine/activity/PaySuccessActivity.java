package cn.jaldavo.sxz.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 充值、提现结果：标题、金额、状态和说明
 */
@Route(path = "/user/pay/PaySuccess")
public class PaySuccessActivity extends MineBusinessActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    String title;
    String money;
    String status;
    String description;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public String getRouterUrl() {
        return "/user/pay/PaySuccess";
    }

    @Override
    protected void handleIntent(Intent intent) {
        title = intent.getStringExtra("title");
        money = intent.getStringExtra("money");
        status = intent.getStringExtra("status");
        description = intent.getStringExtra("description");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText(title);
        tvMoney.setText("￥" + money);
        tvStatus.setText(status);
        tvDescription.setText(description);
    }

    @OnClick(R.id.completeAction)
    public void onViewClicked() {
        finish();
    }
}
