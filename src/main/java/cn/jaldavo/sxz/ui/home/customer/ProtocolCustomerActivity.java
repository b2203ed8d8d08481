package cn.jaldavo.sxz.ui.home.customer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.adpter.CommenFragmentPagerAdapter;
import cn.jaldavo.sxz.ui.home.customer.fragment.ApplyForListFragment;
import cn.jaldavo.sxz.ui.home.customer.fragment.MyCustomerListFragment;
import cn.jaldavo.sxz.ui.home.customer.fragment.PersonalSentItemFragment;
import cn.jaldavo.sxz.ui.home.customer.fragment.ProtocolCustomerFragment;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议客户：我的客户、合作申请（角标为待审核数）、我的二维码、散件
 */
@Route(path = "/home/ProtocolCustomer")
public class ProtocolCustomerActivity extends MineBusinessActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_badge)
    TextView tvBadge;

    private final List<String> titleList = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol_customer;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        toolbarTitle.setText("协议客户");
        titleList.add("我的客户");
        titleList.add("合作申请");
        titleList.add("我的二维码");
        titleList.add("散件");
        fragments.add(MyCustomerListFragment.newInstance("0"));
        fragments.add(ApplyForListFragment.newInstance());
        fragments.add(ProtocolCustomerFragment.newInstance());
        fragments.add(PersonalSentItemFragment.newInstance());
        viewPager.setAdapter(new CommenFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        setBadgeTextView(0);
    }

    @Override
    public void setListener() {
    }

    /**
     * Badge over the "合作申请" tab: the number of applications under review, hidden at 0.
     */
    public void setBadgeTextView(int count) {
        tvBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvBadge.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
