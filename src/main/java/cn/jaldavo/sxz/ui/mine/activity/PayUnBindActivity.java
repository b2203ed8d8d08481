package cn.jaldavo.sxz.ui.mine.activity;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.PayUnBindFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 解绑支付宝：账号展示、验证登录密码、短信验证后解绑
 */
@Route(path = "/user/pay/PayUnBind")
public class PayUnBindActivity extends MineBusinessActivity {

    @Override
    public int getLayoutId() {
        return R.layout.titlebar_and_fragment_content;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.contentPanel;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return PayUnBindFragment.newInstance(getIntent().getStringExtra("aliPayAccount"));
    }
}
