package cn.jaldavo.sxz.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.scan.utils.QrCodeUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.entity.RespRechargeBean;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 支付宝扫码充值：展示充值单的付款码和金额
 */
@Route(path = "/user/pay/AliPayCode")
public class AliPayCodeActivity extends MineBusinessActivity {

    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    String money;
    RespRechargeBean respRechargeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alipay_code;
    }

    @Override
    public String getRouterUrl() {
        return "/user/pay/AliPayCode";
    }

    @Override
    protected void handleIntent(Intent intent) {
        money = intent.getStringExtra("money");
        respRechargeBean = intent.getParcelableExtra("respRechargeBean");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("支付宝扫码充值");
        tvMoney.setText("￥" + money);
        ivCode.setImageBitmap(QrCodeUtils.createQRCodeBitmap(respRechargeBean.getBody(), SizeUtils.dp2px(231)));
    }
}
