/*
 * Shows a message center as a pager of three tabs, with the TabLayout mirroring the ViewPager.
 * initTitle sets the tab titles and switchContent creates the pages. init builds the adapter over
 * the two lists, attaches it, and then fills the pages. A page listener sends an analytics event
 * when the first or second tab is chosen, and the first onResume also opens a loading indicator.
 */
package cn.jaldavo.sxz.ui.home.messagecenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.adpter.CommenFragmentPagerAdapter;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
@Route(path = "/message/MessageCenter")
public class MessageCenterActivity extends MineBusinessActivity {

    /**
     * ViewPager and TabLayout are injected by ButterKnife.bind in onCreate and stay null until
     * that call.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tabLayout;


    /**
     * titleList and fragments are index-aligned, since entry i of each belongs to tab i, so both
     * must be filled in the same order and to the same length.
     */
    public List<String> titleList = new ArrayList<String>();
    private List<Fragment> fragments;
    public CommenFragmentPagerAdapter mAdapter;
    /**
     * Starts true and is cleared on the first onResume, so the loading indicator opens once per
     * activity instance rather than on every return to the screen.
     */
    public boolean first = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_esuface_single_access;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initTitle();
        fragments = new ArrayList<>();
        mAdapter = new CommenFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragments);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setAdapter, so the adapter already holds the fragments list and learns of the
        // new pages through notifyDataSetChanged.
        switchContent();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 each send their own event id, while position 2 sends none.
                if (position == 0) {
                    MobclickAgent.onEvent(getContext(), "c1_ho_002");        //通知

                } else if (position == 1) {
                    MobclickAgent.onEvent(getContext(), "c1_ho_008_001");    //代办提醒
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initTitle() {
        titleList.add("通知");
        titleList.add("待办提醒");
        titleList.add("资讯");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (first) {
            showLoadingProgress("");

            first = false;
        }
    }

    private void switchContent() {
        // Clearing first keeps the list at exactly three pages if this method runs again.
        fragments.clear();
        fragments.add(NoticeFragment.newInstance());
        fragments.add(AgentReminderFragment.newInstance());
        fragments.add(StoFlashFragment.newInstance());
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
