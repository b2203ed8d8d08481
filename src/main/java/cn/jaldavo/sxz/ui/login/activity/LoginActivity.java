/*
 * Hosts a two-page login screen: a ViewPager holding an account-login fragment and a phone-login
 * fragment, with a tab strip whose titles and underline indicator stay in step with the pager
 * through ViewPagerHelper. On init it writes an empty user identification to the cfg_filename
 * preferences and then builds the pager. After building, it opens the second page when the saved
 * login type is 1. The back key needs two presses within two seconds before every activity is
 * finished and the process ends.
 */
package cn.jaldavo.sxz.ui.login.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.Utils;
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
import cn.jaldavo.sxz.ui.login.fragment.NormalLoginFragment;
import cn.jaldavo.sxz.ui.login.fragment.PhoneLoginFragment;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/Login")
public class LoginActivity extends MineBusinessActivity {
    /**
     * Tab titles, in the same order as the fragments added in initContainer; getCount uses this
     * length, so title index i labels page i.
     */
    String[] expressTitles = {"账号登录", "手机登录"};
    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * fall in the hint branch.
     */
    private long currentTimeMillis = 0L;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.container)
    ViewPager container;

    /**
     * Preference key read here and by NormalLoginFragment; value 1 opens the phone page, anything
     * else leaves page 0, and account login stores 0.
     */
    public static final String LOGIN_TYPE_KEY = "login_type_key";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Runs before the pages are built, so neither fragment sees an older identification value.
        SPUtils.getInstance("cfg_filename").put("user_identification", "");
        initContainer();
    }


    private void initContainer() {

        // List order fixes page indexes: 0 is account login and 1 is phone login, which the type
        // check below and the titles rely on.
        List<Fragment> mFragments = new ArrayList<>();

        NormalLoginFragment normalLoginFragment = new NormalLoginFragment();
        PhoneLoginFragment phoneLoginFragment = new PhoneLoginFragment();
        mFragments.add(normalLoginFragment);
        mFragments.add(phoneLoginFragment);

        SimplePagerAdapter adapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragments);
        container.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return expressTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(expressTitles[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setmSelectedTextSize(16);
                simplePagerTitleView.setmNormalTextSize(14);
                simplePagerTitleView.setTextSize(16);
                // A tab tap only moves the pager; the binding below then moves the indicator to
                // match.
                simplePagerTitleView.setOnClickListener(v -> container.setCurrentItem(index));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the line uses the fixed 13dp width set below rather than the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtil.dp2px(4));
                indicator.setLineWidth((DensityUtil.dp2px(13)));
                indicator.setYOffset(DensityUtil.dp2px(3));
                indicator.setRoundRadius(4);
                indicator.setColors(Color.parseColor("#FD9301"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binds after the navigator is set, so pager scrolls and selections drive the tab strip.
        ViewPagerHelper.bind(magicIndicator, container);

        // Read after binding, so switching to page 1 also moves the indicator; a missing value
        // defaults to 0 and keeps page 0.
        int type = SPUtils.getInstance().getInt(LOGIN_TYPE_KEY, 0);
        if (type == 1) {
            container.setCurrentItem(1);
        }
    }

    @Override
    public String getRouterUrl() {
        return "/user/Login";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: first press at 10000 ms with the stored value 0 gives 10000 > 2000, so it
            // stores 10000 and toasts; a press at 11500 gives 1500, which is not above 2000, so
            // the app exits.
            if ((System.currentTimeMillis() - currentTimeMillis) > 2000) {
                currentTimeMillis = System.currentTimeMillis();
                MyToastUtils.showShortToast(getContext(), "再按一次退出程序！");
            } else {
                Utils.finishAllActivity();
                System.exit(0);
            }
            // Back is reported handled in both branches, so the default back action never runs;
            // other keys return false and stay unhandled.
            b = true;
        }
        return b;
    }
}
