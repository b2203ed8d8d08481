/*
 * Shows a tabbed score page: a ViewPager holding one NetScorFragment, linked to a TabLayout, plus
 * a grey right-hand title button labelled "奖励制度". init builds the fragment list, wraps the titles
 * and fragments in a TitlesPagerAdapter, and attaches the tabs last.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.view.frame.TitlesPagerAdapter;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.NetScorFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/user/report/ServiceScor")
public class ServiceScorActivity extends MineBusinessActivity {
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager container;
    // 标题
    private String[] titles = new String[]{"全网评分"};
    // 内容
    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_scor;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvRightBtn.setText("奖励制度");
        tvRightBtn.setTextColor(Color.parseColor("#666666"));
        fragments = new ArrayList<>();
        fragments.add(NetScorFragment.newInstance());
        // The adapter receives the titles and the fragments as two lists in the same order, one
        // title per fragment. A new tab needs an entry in both.
        TitlesPagerAdapter adapter = new TitlesPagerAdapter(getSupportFragmentManager(), Arrays.asList(titles), fragments);
        container.setAdapter(adapter);
        // Runs after setAdapter, so the tabs are linked to a pager that already has its single
        // page.
        tabLayout.setupWithViewPager(container);
    }

    @OnClick(R.id.tv_rightBtn)
    public void onViewClicked() {
    }
}
