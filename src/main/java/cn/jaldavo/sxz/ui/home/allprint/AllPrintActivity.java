package cn.jaldavo.sxz.ui.home.allprint;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.adpter.CommenFragmentPagerAdapter;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch printing of orders: an unfinished and a finished tab, each an AllPrintFragment over the
 * time range the order list passed in (extras timeType, beginTime, endTime; pos picks the tab).
 */
@Route(path = "/home/AllPrint")
public class AllPrintActivity extends MineBusinessActivity {

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public List<String> titleList = new ArrayList<>();
    public CommenFragmentPagerAdapter mAdapter;
    /**
     * Set by a tab after a print succeeded; the finished tab reloads on the next resume.
     */
    public boolean refresh;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_esuface_single_access;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("批量打印");
        String timeType = getIntent().getStringExtra(AllPrintFragment.TIMETYPE);
        String beginTime = getIntent().getStringExtra(AllPrintFragment.BEGINTIME);
        String endTime = getIntent().getStringExtra(AllPrintFragment.ENDTIME);
        titleList.add("未完成");
        titleList.add("已完成");
        fragments.add(AllPrintFragment.newInstance(AllPrintFragment.UNFINISHED, timeType, beginTime, endTime));
        fragments.add(AllPrintFragment.newInstance(AllPrintFragment.FINISHED, timeType, beginTime, endTime));
        mAdapter = new CommenFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragments);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    /**
     * The tabs start the print and real-name screens with this activity's context, so their
     * results arrive here; they go on to the tab on show, which started them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getShownFragment(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    private Fragment getShownFragment(int position) {
        mAdapter.startUpdate(viewPager);
        Fragment fragment = (Fragment) mAdapter.instantiateItem(viewPager, position);
        mAdapter.finishUpdate(viewPager);
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refresh) {
            refresh = false;
            AllPrintFragment finished = (AllPrintFragment) getShownFragment(1);
            if (finished.isAdded()) {
                finished.pageNum = 1;
                finished.getOrderList();
            }
        }
    }
}
