package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 支付密码管理：设置、修改、忘记(重置)支付密码
 */
@Route(path = "/user/pay/PayPWManager")
public class PayPWManagerActivity extends MineBusinessActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pw_manager;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("支付密码管理");
    }

    @OnClick({R.id.setPayPWAction, R.id.updatePayPWAction, R.id.resetPayPWAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setPayPWAction:
                ARouter.getInstance().build("/user/pay/SetPayPW").navigation();
                break;
            case R.id.updatePayPWAction:
                ARouter.getInstance().build("/user/pay/UpdatePayPW").navigation();
                break;
            case R.id.resetPayPWAction:
                ARouter.getInstance().build("/user/pay/ResetPayPW").navigation();
                break;
            default:
                break;
        }
    }
}
