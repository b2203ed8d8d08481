/*
 * Hosts two UploadRecordsFragment pages in a ViewPager, one per entry of EBAY_OPCODE, under a tab
 * strip whose titles come from each opcode's engine description. A date range set through setTime,
 * and any search text, go only to the page currently shown. Switching pages pushes the stored
 * range into the newly selected page. init has to run before setTime, search or a page switch,
 * since they use the adapter it creates.
 */
package cn.jaldavo.sxz.ui.business.uploads.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.refresh.util.DensityUtil;
import cn.jaldavo.sxz.R;

import java.util.ArrayList;
import java.util.List;

public class EbayUploadFragment extends BaseFragment {

    /**
     * The order here sets the page order, the tab order and the index used by each title's click.
     */
    private static String[] EBAY_OPCODE = {"ebay_receive", "ebay_issue"};

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private SimplePagerAdapter saveStatusPagerAdapter;
    /**
     * Both stay 0 until setTime is called, so a page switch before that pushes a 0 to 0 range.
     */
    private long startTime;
    private long endTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_ebay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //加载frag
        List<Fragment> mFragments = new ArrayList<>();
        FragmentManager fragmentManager = getChildFragmentManager();
        // Creates one page per opcode, each with that opcode as its argument.
        for (String titleStr : EBAY_OPCODE) {
            mFragments.add(UploadRecordsFragment.newInstance(titleStr));
        }
        saveStatusPagerAdapter = new SimplePagerAdapter(fragmentManager, mFragments);
        viewPager.setAdapter(saveStatusPagerAdapter);
        //标题
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true); //自适应
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return EBAY_OPCODE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The tab label is the engine's getOpDescription for that page's opcode, looked up
                // each time a title view is built.
                simplePagerTitleView.setText(UploadFactory.getScanDataEngine(getContext(), EBAY_OPCODE[index]).getOpDescription());
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE7621"));
                simplePagerTitleView.setmSelectedTextSize(16);
                simplePagerTitleView.setmNormalTextSize(14);
                simplePagerTitleView.setTextSize(14);
                // Tapping a tab moves the pager to the same index.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line width is fixed at 13 dp rather than following the title width; all
                // sizes are converted from dp to pixels.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtil.dp2px(4));
                linePagerIndicator.setLineWidth(DensityUtil.dp2px(13));
                linePagerIndicator.setYOffset(DensityUtil.dp2px(3));
                linePagerIndicator.setRoundRadius(4);
                linePagerIndicator.setColors(Color.parseColor("#FE7621"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sends the stored range to the page just selected.
                update();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Stores the range so later page switches reuse it, then applies it to the current page.
     */
    public void setTime(final long startTime, final long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        update();
    }

    private void update() {
        // The cast holds because the adapter was built only from UploadRecordsFragment instances.
        UploadRecordsFragment currentFragment = (UploadRecordsFragment) saveStatusPagerAdapter.getItem(viewPager.getCurrentItem());
        currentFragment.setTime(startTime, endTime);
    }

    /**
     * Searches only the page currently shown; the other page does not receive the text.
     */
    public void search(String searchStr) {
        UploadRecordsFragment currentFragment = (UploadRecordsFragment) saveStatusPagerAdapter.getItem(viewPager.getCurrentItem());
        currentFragment.search(searchStr);
    }
}
