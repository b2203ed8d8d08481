/*
 * Shows a tabbed screen of SMS template categories. init builds one SmsInformFragment per entry of
 * TITLES and gives them to the ViewPager through SimplePagerAdapter, then builds a tab strip and
 * binds it to that pager. The tab count and labels also come from TITLES, so tab i always matches
 * page i. Both steps use the bound views magicIndicator and mViewPager.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.jaldavo.android.view.frame.SimplePagerAdapter;
import cn.jaldavo.android.view.indicator.LinePagerIndicator;
import cn.jaldavo.android.view.indicator.MagicIndicator;
import cn.jaldavo.android.view.indicator.ViewPagerHelper;
import cn.jaldavo.android.view.indicator.abs.CommonNavigatorAdapter;
import cn.jaldavo.android.view.indicator.abs.IPagerIndicator;
import cn.jaldavo.android.view.indicator.abs.IPagerTitleView;
import cn.jaldavo.android.view.indicator.navigator.CommonNavigator;
import cn.jaldavo.android.view.indicator.title.SimplePagerTitleView;
import cn.jaldavo.refresh.util.DensityUtil;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.sms.Fragment.SmsInformFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/sms/SmsTemplateSystem")
public class SmsTemplateSystemActivity extends FBusinessActivity {

    /**
     * Fixed tab labels. Their order sets both page order and tab order, and each label is also
     * passed to its page's fragment.
     */
    private static final String[] TITLES = {"取件通知", "异常通知", "其它"};

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private List<Fragment> mFragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_template_system;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mFragments = new ArrayList<>();
        // Pages are created in TITLES order, which keeps them aligned with the tab titles built
        // from the same array.
        mFragments = createSmsFragment(TITLES);
        mViewPager.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), mFragments));
        // Runs after the pager has its adapter, because initIndicatorView ends by binding the
        // indicator to this pager.
        initIndicatorView();
    }

    @Override
    public void setListener() {

    }

    /**
     * Returns one new fragment per title, in array order. An empty array gives an empty list, and
     * a null array throws NullPointerException on titles.length.
     */
    public static final List<Fragment> createSmsFragment(String[] titles) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0, length = titles.length; i < length; i++) {
            fragments.add(SmsInformFragment.newInstance(titles[i]));
        }
        return fragments;
    }

    private void initIndicatorView() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal the number of pages, which holds because both come from TITLES.
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE7621"));
                // Selected tabs use 16 and unselected tabs use 14, with the initial text size also
                // set to 16.
                simplePagerTitleView.setmSelectedTextSize(16);
                simplePagerTitleView.setmNormalTextSize(14);
                simplePagerTitleView.setTextSize(16);
                // Tapping a tab moves the pager to the same index. index is final so the lambda
                // can capture it.
                simplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Sizes are given in dp and converted to pixels: a 4dp line drawn 3dp from its
                // offset edge.
                linePagerIndicator.setLineHeight(DensityUtil.dp2px(4));
                linePagerIndicator.setYOffset(DensityUtil.dp2px(3));
                linePagerIndicator.setRoundRadius(4);
                linePagerIndicator.setColors(Color.parseColor("#FE7621"));
                return linePagerIndicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll in step with pager swipes. Tab taps reach the
        // pager through the click listener above.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

}
