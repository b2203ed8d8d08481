package cn.jaldavo.sxz.ui.mine.activity;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.MineQCCodeFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 我的二维码：展示、打印、分享
 */
@Route(path = "/user/info/MineQCCode")
public class MineQCCodeActivity extends MineBusinessActivity {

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
        return MineQCCodeFragment.newInstance();
    }
}
