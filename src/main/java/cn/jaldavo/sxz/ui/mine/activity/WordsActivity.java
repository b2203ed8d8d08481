/*
 * Hosts a two-tab screen: a ViewPager holds two WordsFragment pages, and a tab strip built by an
 * anonymous navigator adapter supplies their titles, colors and underline. init shows the
 * toolbar's right button as a search entry and then calls initContainer, which must have run for
 * an incoming event to reach a fragment. Taps on that button or on the add action open other
 * screens through ARouter. Each event received over the event bus jumps to the second tab and asks
 * its fragment to refresh.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import cn.jaldavo.sxz.ui.mine.fragment.WordsFragment;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so other screens open it through ARouter by path rather than by
 * class.
 */
@Route(path = "/user/sys/Words")
public class WordsActivity extends MineBusinessActivity {

    @BindView(R.id.container)
    ViewPager container;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;

    /**
     * Filled once by initContainer: position 0 is the received list and 1 the sent list, and
     * receiveEvent casts index 1 to WordsFragment.
     */
    private List<Fragment> fragments;
    /**
     * Tab captions in page order; their count sets the number of tabs, so it has to match the two
     * fragments.
     */
    private String[] titles = new String[]{"我收到的", "我发出的"};

    @OnClick({R.id.toolbar_right,R.id.editWordsAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right: //搜索
                ARouter.getInstance().build("/sto/leave_message/search").navigation();
                break;
            case R.id.editWordsAction: //新增
                ARouter.getInstance().build("/user/sys/EditWords").navigation();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_words;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Every event is handled the same way, and the event's contents are never read.
     */
    @Override
    protected void receiveEvent(Event events) {
        // switch to the "sent" page and refresh it
        container.setCurrentItem(1);
        // The null check skips the refresh when an event arrives before initContainer has built
        // the list.
        if(fragments!=null && fragments.get(1)!=null){
            ((WordsFragment)fragments.get(1)).doRefresh();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Reuses the toolbar's right text button as the search entry that onViewClicked routes by
        // the toolbar_right ID.
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("搜索");
        tvRightBtn.setTextColor(Color.BLACK);
        initContainer();
    }

    private void initContainer() {
        fragments = new ArrayList<>();
        // The string argument picks the list type: "0" for the received page and "1" for the sent
        // page, matching the title order.
        fragments.add(WordsFragment.newInstance("0"));
        fragments.add(WordsFragment.newInstance("1"));
        container.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(14);
                // Tapping a title selects the page at the same index, which is why titles and
                // fragments must stay in the same order.
                simplePagerTitleView.setOnClickListener(v -> container.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Converts 2 dp to pixels so the underline keeps the same physical thickness on
                // screens of different density.
                indicator.setLineHeight(DensityUtil.dp2px(2));
                indicator.setColors(Color.parseColor("#5B8AED"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Couples the tab strip to the pager; tab taps already move the pager through the listener
        // above, and this link lets pager swipes update the tabs.
        ViewPagerHelper.bind(magicIndicator, container);
    }

}
