package cn.jaldavo.android.view.frame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class TitlesPagerAdapter extends SimplePagerAdapter {

    private final List<String> mTitles;

    public TitlesPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
