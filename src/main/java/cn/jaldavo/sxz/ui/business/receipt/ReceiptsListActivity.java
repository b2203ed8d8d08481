/*
 * Hosts two tabs, direct payment and order collection, in a ViewPager with a MagicIndicator tab
 * strip. The toolbar's right button is visible only on the order tab. Tab clicks, page swipes and
 * the initial page all call switchFragment, which decides by comparing title text rather than
 * index. The right button opens the billing history screen, with fast repeat clicks ignored.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.ViewClickUtils;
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
import cn.jaldavo.sxz.ui.business.receipt.fragment.DirectPaymentFragment;
import cn.jaldavo.sxz.ui.business.receipt.fragment.OrderCollectionFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款列表界面
 */
@Route(path = "/business/pay/ReceiptsList")
public class ReceiptsListActivity extends FBusinessActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_right)  RelativeLayout toolbar_right;
    /**
     * The order of these titles must match the order of mFragments, because a title's index is
     * used as the page position. switchFragment matches the literal "订单收款", so renaming that title
     * means changing both places.
     */
    private static final String[] TITLES = new String[]{"直接收款", "订单收款"};
    private List<Fragment> mFragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receipts_list;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mFragments = new ArrayList<>();
        mFragments.add(DirectPaymentFragment.newInstance());
        mFragments.add(OrderCollectionFragment.newInstance());


        // Swipes reach switchFragment through this listener via onPageSelected.
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPager.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), mFragments));

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Builds one title view per TITLES entry, plus a single line indicator under the selected
        // title.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(TITLES[index]);
                // Normal and selected sizes are both 14, so only the colour marks the selected
                // tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE7621"));
                simplePagerTitleView.setmSelectedTextSize(14);
                simplePagerTitleView.setmNormalTextSize(14);
                simplePagerTitleView.setTextSize(14);

                // setCurrentItem also fires onPageSelected when the page changes, so
                // switchFragment can run twice. It only sets visibility, so repeating it changes
                // nothing.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                        String curTitle = TITLES[index];
                        switchFragment(curTitle);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the indicator line is as wide as the title's content. It is
                // drawn 4dp high and offset 3dp, with rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                int pixel = DensityUtil.dp2px(4);
                indicator.setLineHeight(pixel);

                indicator.setYOffset(DensityUtil.dp2px(3));
                indicator.setRoundRadius(4f);
                indicator.setColors(Color.parseColor("#FE7621"));
                return indicator;
            }
        });


        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the tab strip's selection and indicator in step with the pager's
        // scrolling.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // ViewPager does not call onPageSelected for the page it starts on, so the toolbar state
        // is set here. The start page is index 0, which hides the right button.
        int index = mViewPager.getCurrentItem();
        String curTitle = TITLES[index];
        switchFragment(curTitle);
    }

    /**
     * The right button is shown only when the title equals the order-collection tab; any other
     * title hides it.
     */
    private void switchFragment(String curTitle) {
        if (TextUtils.equals(curTitle, "订单收款")) {
            toolbar_right.setVisibility(View.VISIBLE);
        } else {
            toolbar_right.setVisibility(View.GONE);
        }
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            String curTitle = TITLES[position];
            switchFragment(curTitle);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @OnClick(R.id.toolbar_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                //收款历史
                if (!ViewClickUtils.isFastClick()) {
                    ARouter.getInstance().build("/user/report/Bill").navigation();
                }
                break;
        }
    }
}
