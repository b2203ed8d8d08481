/*
 * Runs the upload drafts screen: a pager with one "all" page followed by one page per operation
 * code, a tab strip whose titles carry pending-count badges, a filter between all drafts and
 * failed uploads, and an upload button. Counts come from UploadFactory and its per-code scan data
 * engines, keyed by the logged-in user's code. The same count rules are used for the tab badges
 * and, in updateDataAndUI, for the current page's button. The static QUERY_TYPE holds the filter:
 * the filter choice writes it, and the tab adapter, the button count and the pages' changeUpdateUi
 * read it. Upload and filter actions are handed to the current page as a BaseDraftFrg.
 */
package cn.jaldavo.sxz.ui.business.uploads.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.BottomSheetDialogHelper;
import cn.jaldavo.android.view.frame.SimplePagerAdapter;
import cn.jaldavo.android.view.indicator.LinePagerIndicator;
import cn.jaldavo.android.view.indicator.MagicIndicator;
import cn.jaldavo.android.view.indicator.ViewPagerHelper;
import cn.jaldavo.android.view.indicator.abs.CommonNavigatorAdapter;
import cn.jaldavo.android.view.indicator.abs.IPagerIndicator;
import cn.jaldavo.android.view.indicator.abs.IPagerTitleView;
import cn.jaldavo.android.view.indicator.navigator.CommonNavigator;
import cn.jaldavo.android.view.indicator.title.SimplePagerTitleView;
import cn.jaldavo.android.view.indicator.title.badge.BadgeAnchor;
import cn.jaldavo.android.view.indicator.title.badge.BadgePagerTitleView;
import cn.jaldavo.android.view.indicator.title.badge.BadgeRule;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.data.upload.engine.ErrorDataEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.util.DensityUtil;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.uploads.fragment.BaseDraftFrg;
import cn.jaldavo.sxz.ui.business.uploads.fragment.DraftAllFragment;
import cn.jaldavo.sxz.ui.business.uploads.fragment.DraftFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Title: 上传草稿
 * <p>
 * Description: 上传草稿
 * </p>
 */
@Route(path = "/business/scan/drafts")
public class UploadDraftsActivity extends FBusinessActivity {

    /**
     * Filter choices for the bottom sheet; the chosen position is stored as QUERY_TYPE as is, so
     * index 0 selects all drafts and index 1 selects failed uploads, matching the branches in the
     * tab adapter and updateDataAndUI.
     */
    private static final String[] CHOOSE_TYPE = {"全部", "上传失败的"};
    /**
     * One pager page per code after page 0; page i (i ≥ 1) uses OP_CODES[i - 1], so these eight
     * codes give nine pages in all.
     */
    public static final String[] OP_CODES = new String[]{"110", "795", "410", "790",
            "210", "520", "710", "q_g_l_j"};

    /**
     * Current filter, 0 for all drafts and 1 for failed uploads; being static, it is shared by
     * every instance and keeps its value after the screen closes, for as long as the process
     * lives.
     */
    public static int QUERY_TYPE = 0;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;//page容器

    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    private FragmentManager manager;
    /**
     * Pages in pager order: index 0 is DraftAllFragment, then one DraftFragment per entry of
     * OP_CODES; the click, resume and refresh code casts the current entry to BaseDraftFrg.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept so badges can be rebuilt through notifyDataSetChanged; it stays null when init finds no
     * user, and onResume treats that as "pager not built".
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * Read once in init; its code keys every count query in this class.
     */
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_drafts;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        user = LoginUserManager.getInstance().getUser();
        // Without a logged-in user no pages, tabs or failed-data refresh are set up.
        if (user != null) {
            toolbar_title.setText("草稿箱");
            initFrg();
            //更新失败数据
            upDateErrorData();
        }
    }

    @Override
    public void setListener() {
    }

    @OnClick({R.id.ll_screen, R.id.tvUpload, R.id.iv_rightIcon})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_rightIcon: //查询草稿箱
                ARouter.getInstance().build("/business/scan/drafts/search").navigation();
                MobclickAgent.onEvent(getContext(),"c1_sa_020");
                break;
            case R.id.ll_screen:
                // Builds the filter sheet over CHOOSE_TYPE; the item callback updates the label,
                // stores the filter, tells the current page, logs one of two events depending on
                // whether page 0 is shown, then recounts.
                BottomSheetDialogHelper bottomSheetDialogHelper = new BottomSheetDialogHelper(Arrays.asList(CHOOSE_TYPE));
                bottomSheetDialogHelper.setOnItemClickListener(new BottomSheetDialogHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        tvStatus.setText(CHOOSE_TYPE[position]);
                        QUERY_TYPE = position;
                        Fragment fragment = mFragments.get(mViewPager.getCurrentItem());
                        ((BaseDraftFrg) fragment).changeUpdateUi(position);
                        if (mViewPager.getCurrentItem() == 0) {
                            MobclickAgent.onEvent(getContext(),"c1_sa_021");
                        } else {
                            MobclickAgent.onEvent(getContext(),"c1_sa_022");
                        }
                        // True rebuilds every tab title, so all badges switch to the new filter,
                        // not just the button count.
                        updateDataAndUI(true);
                    }
                });
                break;
            case R.id.tvUpload:
                //上传数据
                MobclickAgent.onEvent(getContext(),"c1_sa_023");
                // Upload works on whichever page is currently shown.
                Fragment fragment = mFragments.get(mViewPager.getCurrentItem());
                ((BaseDraftFrg) fragment).uploadData();
                break;
        }
    }

    private void initFrg() {

        for (String opCode : OP_CODES) {
            BaseDraftFrg draftFragment = DraftFragment.newInstance(opCode);
            mFragments.add(draftFragment);
        }
        // Inserted after the loop at index 0, shifting the per-code pages to 1..8 so page i lines
        // up with OP_CODES[i - 1].
        mFragments.add(0, DraftAllFragment.newInstance());

        manager = getSupportFragmentManager();
        mViewPager.setAdapter(new SimplePagerAdapter(manager, mFragments));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal mFragments.size(): eight codes plus the "all" tab gives nine.
                return OP_CODES.length + 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                String title = "";
                long noUploadCount = 0;
                //0:全部草稿 1:上传失败
                if (QUERY_TYPE == 0) {
                    if (index == 0) {
                        noUploadCount = UploadFactory.getNoLoadCount(getApplicationContext(), user.getCode()) + UploadFactory.getLoadErrorCount(getApplicationContext(), user.getCode());
                        title = "全部";
                    } else {
                        noUploadCount = UploadFactory.getScanDataEngine(getApplicationContext(), OP_CODES[index - 1]).getNoUploadCount(user.getCode()) + UploadFactory.getScanDataEngine(getApplicationContext(), OP_CODES[index - 1]).getLoadErrorCount(user.getCode());
                        title = UploadFactory.getScanDataEngine(getApplicationContext(), OP_CODES[index - 1]).getOpDescription();
                    }
                } else {
                    if (index == 0) {
                        noUploadCount = UploadFactory.getLoadErrorCount(getApplicationContext(), user.getCode());
                        title = "全部";
                    } else {
                        noUploadCount = UploadFactory.getScanDataEngine(getApplicationContext(), OP_CODES[index - 1]).getLoadErrorCount(user.getCode());
                        title = UploadFactory.getScanDataEngine(getApplicationContext(), OP_CODES[index - 1]).getOpDescription();
                    }
                }

                simplePagerTitleView.setText(title);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE7621"));
                simplePagerTitleView.setmSelectedTextSize(16);
                simplePagerTitleView.setmNormalTextSize(14);
                simplePagerTitleView.setTextSize(16f);

                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                // A zero count shows no badge at all; any other count is shown as its decimal
                // text.
                if (noUploadCount == 0) {
                    badgePagerTitleView.setBadgeView(null);
                } else {
                    badgeTextView.setText("" + noUploadCount);
                    badgePagerTitleView.setBadgeView(badgeTextView);
                }

                // The badge is anchored to the title content's right edge with an x offset of
                // minus 3 dp, and to its top edge with no y offset.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -SizeUtils.dp2px(3f)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // The badge is not removed automatically when the tab is selected, so it keeps
                // showing the pending count.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DensityUtil.dp2px(4f));
                indicator.setYOffset(DensityUtil.dp2px(3f));
                indicator.setRoundRadius(4f);
                indicator.setColors(Color.parseColor("#FE7621"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // Links tab strip and pager so swiping and tab selection follow each other.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page switch changes only the button count; badges stay the same, so the tabs
                // are not rebuilt.
                updateDataAndUI(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Sets the button for the initial page 0 before any page change fires.
        updateDataAndUI(false);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Counts are re-read on every resume, so changes made on other screens show up in badges,
        // button and current page.
        if (commonNavigatorAdapter != null) {
            updateDataAndUI(true);
            Fragment fragment = mFragments.get(mViewPager.getCurrentItem());
            ((BaseDraftFrg) fragment).changeUpdateUi(QUERY_TYPE);
        }
    }

    /**
     * Uses the same count rules as the tab badges, but for the current page only, then hides the
     * button on zero; for example page 0 under filter 1 with 5 failed entries shows "立即上传（5）".
     * Passing true needs commonNavigatorAdapter, which initFrg sets.
     */
    public void updateDataAndUI(boolean isChangeTabAdapter) {

        long noUploadCount = 0;
        if (QUERY_TYPE == 0) {
            if (mViewPager.getCurrentItem() == 0) {
                noUploadCount = UploadFactory.getNoLoadCount(getApplicationContext(), user.getCode()) + UploadFactory.getLoadErrorCount(getApplicationContext(), user.getCode());
            } else {
                noUploadCount = UploadFactory.getScanDataEngine(getApplicationContext(), OP_CODES[mViewPager.getCurrentItem() - 1]).getNoUploadCount(user.getCode()) + UploadFactory.getScanDataEngine(getApplicationContext(), OP_CODES[mViewPager.getCurrentItem() - 1]).getLoadErrorCount(user.getCode());
            }
        } else {
            if (mViewPager.getCurrentItem() == 0) {
                noUploadCount = UploadFactory.getLoadErrorCount(getApplicationContext(), user.getCode());
            } else {
                noUploadCount = UploadFactory.getScanDataEngine(getApplicationContext(), OP_CODES[mViewPager.getCurrentItem() - 1]).getLoadErrorCount(user.getCode());
            }
        }

        if (noUploadCount == 0) {
            tvUpload.setVisibility(View.GONE);
        } else {
            tvUpload.setVisibility(View.VISIBLE);
            tvUpload.setText("立即上传（" + noUploadCount + "）");
        }
        if (isChangeTabAdapter) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs ErrorDataEngine.updateErrorData on an io thread and handles the result on the main
     * thread, bound to the activity lifecycle. The returned value is not used; the subscriber
     * always refreshes the current page and rebuilds counts and badges.
     */
    private void upDateErrorData() {
        Observable.just(new ErrorDataEngine(getApplicationContext()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(ErrorDataEngine -> {
                    return ErrorDataEngine.updateErrorData();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(UploadDraftsActivity.this))
                .subscribe(aBoolean -> {
                    Fragment fragment = mFragments.get(mViewPager.getCurrentItem());
                    ((BaseDraftFrg) fragment).changeUpdateUi(QUERY_TYPE);
                    updateDataAndUI(true);
                });
    }

    /**
     * Selects the page for an operation code by adding one for the "all" page, so "410" at index 2
     * opens page 3; a code not in OP_CODES gives -1 + 1 = 0, the "all" page.
     */
    public void change(String opCode) {
        int i = Arrays.asList(OP_CODES).indexOf(opCode);
        mViewPager.setCurrentItem(i + 1);
    }
}
