package cn.jaldavo.sxz.ui.home;

import android.os.Bundle;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 转单记录：当前账号的全部转单
 */
@Route(path = "/home/TurnRecord")
public class TurnRecordActivity extends MineBusinessActivity {

    @Override
    public int getLayoutId() {
        return R.layout.titlebar_and_fragment_content;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.contentPanel;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("转单记录");
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return TurnRecordFragment.newInstance(TurnRecordFragment.All);
    }
}
