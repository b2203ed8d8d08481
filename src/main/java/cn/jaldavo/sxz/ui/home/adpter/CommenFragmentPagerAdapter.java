package cn.jaldavo.sxz.ui.home.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fragment list with tab titles. Both lists are kept by reference, so callers change
 * them and call notifyDataSetChanged.
 */
public class CommenFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titleList;
    private final List<Fragment> fragments;

    public CommenFragmentPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragments) {
        super(fm);
        this.titleList = titleList;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null || position >= titleList.size() ? "" : titleList.get(position);
    }
}
