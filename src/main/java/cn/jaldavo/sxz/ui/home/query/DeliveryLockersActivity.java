/*
 * Shows delivery lockers as either a list or a map fragment inside fl, switched by the toolbar's
 * right button. Both fragments are created once in init and reused. flag records which one is
 * shown, and the button label names the mode a tap would switch to.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sto/cabinet/query")
public class DeliveryLockersActivity extends MineBusinessActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Index 0 is the list fragment and index 1 the map fragment; switchFragment relies on this
     * order.
     */
    private List<Fragment> fragments;
    /**
     * Starts false, so the first switchFragment call in init flips it to true and shows the list.
     */
    private boolean flag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_lockers;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("地图模式");
        fragments = new ArrayList<>();
        fragments.add(DeliveryLockersListFragment.newInstance());
        fragments.add(DeliveryLockersMapFragment.newInstance());
        switchFragment();
    }

    /**
     * Flips flag, then replaces the content of fl: true shows the list and false shows the map.
     * For example, init turns false into true and shows the list; the first tap turns true into
     * false and shows the map.
     */
    private void switchFragment() {
        flag = !flag;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, flag ? fragments.get(0) : fragments.get(1)).commit();
    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.tv_rightBtn)
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.tv_rightBtn:
                switchFragment();
                // The label is set after switching, so it reads the new flag: "列表模式" while the map
                // is shown and "地图模式" while the list is shown.
                tvRightBtn.setText(flag?"地图模式":"列表模式");
                break;
        }
    }
}
