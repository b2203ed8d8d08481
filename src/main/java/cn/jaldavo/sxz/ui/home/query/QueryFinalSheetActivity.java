/*
 * Hosts a two-tab screen for looking up receipt slips by waybill number. A ViewPager holds a
 * signed-receipt fragment and a normal-receipt fragment, and a MagicIndicator tab strip is bound
 * to it. A waybill number reaches the result route in one of two ways: from the search field's IME
 * search action, or from the scan screen's result returned through onActivityResult under
 * REQUEST_CODE. The photo button opens PhotoSignActivity with a flag saying whether the first tab
 * is current. The launching intent can hide that button and choose the starting tab.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.statusbar.StatusBarTools;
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
import cn.jaldavo.sxz.ui.business.scan.PhotoSignActivity;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.home.query.fragment.NormalReceiptFragment;
import cn.jaldavo.sxz.ui.home.query.fragment.SigningReceiptFragment;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:查询
 */

@Route(path = "/business/query/sheet")
public class QueryFinalSheetActivity extends FBusinessActivity {
    /**
     * Tab labels in pager order, so index 0 belongs to SigningReceiptFragment and index 1 to
     * NormalReceiptFragment. getCount returns this array's length, so it must stay in step with
     * the fragment list built in initFragment.
     */
    private final static String[] TITLES = {"签收底单", "普通底单"};
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;//拍照

    /**
     * Spacer whose height init sets to the status bar height, so the content below it starts under
     * the status bar.
     */
    @BindView(R.id.spaceView)
    View spaceView;

    /**
     * Request code for the scan screen; onActivityResult acts only on results that come back with
     * this code and RESULT_OK.
     */
    public static final int REQUEST_CODE = 1050;
    /**
     * Boolean extra that defaults to true when absent; passing false hides the photo button.
     */
    public static final String IS_SHOW_PHOTO_KEY = "is_show_photo_key";
    /**
     * Int extra naming the starting tab, defaulting to 0 (signed receipts).
     */
    public static final String CURRENT_KEY = "current_key";

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_final_sheet;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Only the height matters here; it is replaced with the status bar height before the
        // params are applied to spaceView.
        LinearLayout.LayoutParams moreLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        moreLayoutParams.height = StatusBarTools.getStatusBarHeight(getContext());
        spaceView.setLayoutParams(moreLayoutParams);

        Intent intent = getIntent();
        boolean showPhoto = intent.getBooleanExtra(IS_SHOW_PHOTO_KEY, true);
        ivPhoto.setVisibility(showPhoto?View.VISIBLE:View.GONE);
        // The adapter has to be set before setCurrentItem, because ViewPager ignores
        // setCurrentItem while it has no adapter. An out-of-range index is clamped, so CURRENT_KEY
        // 5 opens tab 1 and -3 opens tab 0.
        initFragment();
        mViewPager.setCurrentItem(intent.getIntExtra(CURRENT_KEY,0));
    }

    @Override
    public void setListener() {
        // Only IME_ACTION_SEARCH is handled and returns true to consume the event; any other
        // action returns false and gets default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MobclickAgent.onEvent(getContext(), "c3-recb-search");
                    flag = true;
                    // The text is sent untrimmed. Only a zero-length string is rejected with a
                    // toast, and in that case the keyboard stays open.
                    String wayBillNo = etSearch.getText().toString();
                    if (TextUtils.isEmpty(wayBillNo)) {
                        MyToastUtils.showSuccessToast("请输入要搜索的单号");
                    } else {
                        //执行搜索
                        ARouter.getInstance().build("/business/query/sheet/result").withString("wayBillNo", wayBillNo).navigation();
                        // The keyboard is hidden only after a search has actually been launched.
                        KeyboardUtils.hideSoftInput(etSearch);
                    }
                }
                return flag;
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.iv_photo, R.id.llScan, R.id.llDescription})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.llScan: {
                MobclickAgent.onEvent(getContext(), "c3-recb-scan");
                // Starting the scan with REQUEST_CODE makes its result come back to
                // onActivityResult, which sends the scanned number down the same route as a typed
                // search.
                ARouter.getInstance().build("/home/ScanWayWillNo").navigation(getContext(), REQUEST_CODE);

            }
            break;
            case R.id.iv_photo:
                Intent intent = new Intent(getContext(), PhotoSignActivity.class);
                // Tab 0 (signed receipts) passes true and tab 1 passes false, so the photo screen
                // follows whichever tab is showing.
                intent.putExtra("is_photo_sign_key", mViewPager.getCurrentItem() == 0);
                startActivity(intent);
                HashMap<String, String> map = new HashMap<>();
                // The analytics type is "1" for tab 0 and "2" for tab 1, matching the flag sent to
                // the photo screen.
                map.put("type", mViewPager.getCurrentItem() == 0 ? "1" : "2");
                MobclickAgent.onEvent(getContext(), "c3_recb_takePic", map);
                break;

            case R.id.llDescription:
                //点击说明（业务问题）
                CommonEnum.ComIssueEnum comIssueEnum = CommonEnum.ComIssueEnum.BUSINESS_ISSUE;
                // Opens the help screen on the business-issue category by packing the enum's name,
                // code and description into a HelpLabelName parcelable under "LabelName".
                HelpLabelName data = new HelpLabelName(comIssueEnum.getName(), comIssueEnum.getCode(),
                        comIssueEnum.getDescrip());
                ARouter.getInstance().build("/sto/setting/biz_help").withParcelable("LabelName", data).navigation();
                break;
        }
    }

    /**
     * Builds the two pages and the tab strip; it must run before any page index is selected.
     */
    private void initFragment() {
        final List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(SigningReceiptFragment.newInstance());
        mFragments.add(NormalReceiptFragment.newInstance());
        mViewPager.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), mFragments));
        // Setting the limit to the page count keeps every page alive, so each fragment keeps its
        // state when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE7621"));
                simplePagerTitleView.setmSelectedTextSize(16);
                simplePagerTitleView.setmNormalTextSize(14);
                simplePagerTitleView.setTextSize(16);
                // Tapping a title moves the pager to that tab; the ViewPagerHelper.bind call at
                // the end syncs the strip back when the user swipes.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(DensityUtil.dp2px(4));
                indicator.setYOffset(DensityUtil.dp2px(3));
                indicator.setRoundRadius(4);
                indicator.setColors(Color.parseColor("#FE7621"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator track the pager's scroll and selection, so both stay on the
        // same tab.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored before any extra is read.
        if (data == null) {
            return;
        }
        if (REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            // An empty or missing scan value opens nothing; otherwise the number goes to the same
            // result route as a typed search.
            String resultData = data.getStringExtra("scan_result_data");
            if (!TextUtils.isEmpty(resultData)) {
                ARouter.getInstance().build("/business/query/sheet/result").withString("wayBillNo", resultData).navigation();
            }
        }
    }
}
