/*
 * Shows a bottom-anchored dialog that walks the user down a region tree: a top-level list, then
 * each chosen region's children, until a region with no children ends the choice. A hot-city grid
 * can jump straight to the second level by looking up the city's parent first. mResultList holds
 * the chosen path from the top level down, and the indicator row and visible sections are redrawn
 * from it after every change. Each database query runs on the io scheduler, and its result is
 * delivered on the main thread into list fields that back the two adapters. A loading dialog
 * covers each query. When a leaf is reached, the path goes to the listener's onResult and the
 * dialog closes.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.RegionDbEngine;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.utils.Pinyin4jUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RegionChooseDialog extends Dialog {

    /**
     * The context passed in; it is used for layout managers, colours and the loading dialog.
     */
    private final Context mContext;
    /**
     * Backing list of mRegionAdapter; it is cleared and refilled in place and then the adapter is
     * notified, so the adapter's data and this list stay the same object.
     */
    private List<Region> mRegionList = new ArrayList<>();
    /**
     * Backing list of the five-column hot-city grid, filled once by getHotData.
     */
    private List<Region> mHotList = new ArrayList<>();

    //"110100 北京", "310100 上海","440100 广州", "440300深圳"
    //330100杭州 ，320100 南京 ，320500苏州，420100 武汉，430100长沙，120100天津，500100重庆，510100成都，410100郑州，610100西安，210100沈阳

    private static final String[] HOT_CITY_CODE = new String[]{
            "110100", "310100", "440100", "440300", "330100",
            "320100", "320500", "420100", "430100", "120100",
            "500100", "510100", "410100", "610100", "210100",};
    /**
     * May be null; then a leaf selection neither reports nor dismisses, and dismiss skips
     * onDismiss.
     */
    private final OnChooseRegionListener mOnChooseRegionListener;
    /**
     * Chosen path, ordered from the top level down; index 0 is the first-level pick and index 1
     * the second. getChildData appends to it, and the indicator clicks and hot-city picks cut it
     * back.
     */
    private List<Region> mResultList = new ArrayList<>();
    @BindView(R.id.indicator1)
    LinearLayout indicator1;
    @BindView(R.id.indicatorTitle1)
    TextView indicatorTitle1;
    @BindView(R.id.indicatorLine1)
    View indicatorLine1;
    @BindView(R.id.indicator2)
    LinearLayout indicator2;
    @BindView(R.id.indicatorTitle2)
    TextView indicatorTitle2;
    @BindView(R.id.indicatorLine2)
    View indicatorLine2;
    @BindView(R.id.indicator3)
    LinearLayout indicator3;
    @BindView(R.id.indicatorTitle3)
    TextView indicatorTitle3;
    @BindView(R.id.indicatorLine3)
    View indicatorLine3;
    /**
     * Container of the three indicator tabs; setVisibleStatus shows it only while a path exists.
     */
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must come before any view field is touched, and both adapters must exist before
        // the loads below deliver their results into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_choose_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);//触摸dialog外是否可以使dialog消失
        setCancelable(false);//返回键是否可以使dialog消失
        // Pins the window to the bottom at full width and height; FLAG_NOT_FOCUSABLE keeps the
        // window from taking input focus.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        initHotRcv();
        initRegionRcv();
        getHotData();
        getParentData();
        // Runs last so a path passed to the constructor rewinds the view to the level the user was
        // last choosing from.
        initSelectedRegion();
    }

    /**
     * Rewinds a preset path one level so the last list can be chosen again. For example, [A, B, C]
     * drops C and then B, and getChildData(B) re-adds B, giving [A, B] with B's children shown.
     * [A, B] becomes [A] with A's children shown. [A] is cleared back to the top level. An empty
     * list does nothing.
     */
    private void initSelectedRegion() {
        if (mResultList != null && !mResultList.isEmpty()) {
            if (mResultList.size() > 2) {
                mResultList.remove(mResultList.size() - 1);
                Region region = mResultList.get(mResultList.size() - 1);
                mResultList.remove(mResultList.size() - 1);
                setVisibleStatus();
                setIndicator();
                getChildData(region);
            } else if (mResultList.size() > 1) {
                Region region = mResultList.get(0);
                mResultList.clear();
                setVisibleStatus();
                setIndicator();
                getChildData(region);
            } else {
                mResultList.clear();
                setVisibleStatus();
                setIndicator();
                getParentData();
            }
        }
    }

    private void initRegionRcv() {
        rcvRegion.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 3 dp of item spacing, converted to pixels.
        rcvRegion.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(3.0F)));
        rcvRegion.setNestedScrollingEnabled(false);
        // Tapping a row appends that region to the path and loads its children; a leaf instead
        // finishes the choice.
        mRegionAdapter = new BaseQuickAdapter<Region, BaseViewHolder>(R.layout.rcv_item_region, mRegionList) {
            @Override
            protected void convert(BaseViewHolder helper, Region item) {
                helper.setText(R.id.tvName, item.getName());
                setPinyin(helper, item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastClick guards against a double tap appending the same region twice.
                        if (!ViewClickUtils.isFastClick()) {
                            getChildData(item);
                        }
                    }
                });
            }
        };
        rcvRegion.setAdapter(mRegionAdapter);
    }

    /**
     * Shows the upper-cased initial of the item's pinyin as a group header only on the first row
     * of each initial. Rows with initials A, A, B show, hide and show the header. The previous row
     * is read from mRegionList, so this relies on adapter positions matching that list.
     */
    private void setPinyin(BaseViewHolder helper, Region item) {
        String pinyin = item.getPinyin();
        int position = helper.getLayoutPosition();
        if (!TextUtils.isEmpty(pinyin)) {
            char title = pinyin.toUpperCase().charAt(0);
            helper.setText(R.id.tvLatter, String.valueOf(title));
            if (position > 0) {
                Region preRegion = mRegionList.get(position - 1);
                if (!TextUtils.isEmpty(preRegion.getPinyin())) {
                    char preTitle = preRegion.getPinyin().toUpperCase().charAt(0);
                    if (title == preTitle) {
                        helper.setVisible(R.id.tvLatter, false);
                    } else {
                        helper.setVisible(R.id.tvLatter, true);
                    }
                } else {
                    helper.setVisible(R.id.tvLatter, false);
                }
            } else {
                helper.setVisible(R.id.tvLatter, true);
            }
        } else {
            helper.setVisible(R.id.tvLatter, false);
        }
    }

    private void initHotRcv() {
        // Five cities per row.
        rcvHot.setLayoutManager(new GridLayoutManager(mContext, 5));
        rcvHot.setNestedScrollingEnabled(false);
        mHotAdapter = new BaseQuickAdapter<Region, BaseViewHolder>(R.layout.item_select_pca_bottom, mHotList) {
            @Override
            protected void convert(BaseViewHolder helper, Region item) {
                // Drops the character 市 from the label; setIndicator does the same for the first
                // tab.
                helper.setText(R.id.tv, item.getName().replace("市", ""));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ViewClickUtils.isFastClick()) {
                            // Hot cities carry only a parent code, so the parent is fetched first
                            // to build a two-level path.
                            getParentHotRegion(item);
                        }
                    }
                });
            }

            // Looks up the tapped city's parent by code on the io thread; an empty parent code
            // yields no parent. On success the path becomes [parent], and getChildData then
            // appends the city and loads its children, or reports [parent, city] if it has none.
            // If no parent is found or the lookup fails, a toast is shown and the path is left
            // unchanged.
            @SuppressLint("CheckResult")
            private void getParentHotRegion(Region item) {
                Observable.just(item.getParentCode())
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoadingProgress("", true);
                            }
                        })
                        .map(code -> {
                            Region parentRegion = null;
                            if (!TextUtils.isEmpty(code)) {
                                parentRegion = DbEngineUtils.getCommonDbEngine(RegionDbEngine.class).getRegionByCode(code);
                            }
                            return parentRegion;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                hideLoadingProgress();
                            }
                        })
                        .compose(RxLifecycleUtils.bindToLifecycle())
                        .subscribe(parentRegion -> {
                            // The loading dialog is also hidden in doAfterTerminate;
                            // hideLoadingProgress nulls its field, so the second call does
                            // nothing.
                            hideLoadingProgress();
                            if (parentRegion == null) {
                                MyToastUtils.showInfoToast("未获取到父节点数据");
                            } else {
                                // Replaces any earlier path so the hot city always becomes the
                                // second level.
                                mResultList.clear();
                                mResultList.add(parentRegion);
                                getChildData(item);
                            }
                        }, throwable -> {
                            hideLoadingProgress();
                            MyToastUtils.showInfoToast("未获取到父节点数据");
                        });
            }
        };
        rcvHot.setAdapter(mHotAdapter);
    }

    /**
     * Redraws the tabs from mResultList. Every tab is hidden first, and only those needed are
     * shown. The highlighted tab with the visible underline marks the level being chosen. With an
     * empty path nothing changes here, because setVisibleStatus hides the whole row.
     */
    private void setIndicator() {
        if (mResultList != null && !mResultList.isEmpty()) {
            indicatorLine1.setVisibility(View.GONE);
            indicatorLine2.setVisibility(View.GONE);
            indicatorLine3.setVisibility(View.GONE);
            indicator1.setVisibility(View.GONE);
            indicator2.setVisibility(View.GONE);
            indicator3.setVisibility(View.GONE);

            int size = mResultList.size();
            if (size == 0) {
                indicator1.setVisibility(View.VISIBLE);
                indicatorTitle1.setText("选择省份/地区");
                indicatorTitle1.setTextColor(mContext.getResources().getColor(R.color.color_fe7621));
                indicatorLine1.setVisibility(View.VISIBLE);
            } else if (size == 1) {
                indicator1.setVisibility(View.VISIBLE);
                String name = mResultList.get(0).getName();
                indicatorTitle1.setText(TextUtils.isEmpty(name) ? "选择省份/地区" : name.replace("市", ""));
                indicatorTitle1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                indicatorLine1.setVisibility(View.GONE);

                indicator2.setVisibility(View.VISIBLE);
                indicatorLine2.setVisibility(View.VISIBLE);
                indicatorTitle2.setText("请选择");
                indicatorTitle2.setTextColor(mContext.getResources().getColor(R.color.color_fe7621));
            } else {//只取前2个
                indicator1.setVisibility(View.VISIBLE);
                String name = mResultList.get(0).getName();
                indicatorTitle1.setText(TextUtils.isEmpty(name) ? "选择省份/地区" : name.replace("市", ""));
                indicatorTitle1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                indicatorLine1.setVisibility(View.GONE);

                indicator2.setVisibility(View.VISIBLE);
                indicatorLine2.setVisibility(View.GONE);
                // Unlike tab 1, the second name keeps its 市 character; entries past index 1 are
                // never shown.
                indicatorTitle2.setText(TextUtils.isEmpty(mResultList.get(1).getName()) ? "请选择" : mResultList.get(1).getName());
                indicatorTitle2.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                indicator3.setVisibility(View.VISIBLE);
                indicatorLine3.setVisibility(View.VISIBLE);
                indicatorTitle3.setText("请选择");
                indicatorTitle3.setTextColor(mContext.getResources().getColor(R.color.color_fe7621));
            }
        }
    }


    /**
     * A non-empty path hides the hot-city section and both titles and shows the tabs; an empty
     * path does the reverse.
     */
    private void setVisibleStatus() {
        if (mResultList != null && mResultList.size() > 0) {
            tvHotTitle.setVisibility(View.GONE);
            tvRegionTitle.setVisibility(View.GONE);
            rcvHot.setVisibility(View.GONE);
            llIndicator.setVisibility(View.VISIBLE);
        } else {
            tvHotTitle.setVisibility(View.VISIBLE);
            tvRegionTitle.setVisibility(View.VISIBLE);
            rcvHot.setVisibility(View.VISIBLE);
            llIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Tab 3 has no handler; it only marks the current level.
     */
    @OnClick({R.id.indicator1, R.id.indicator2, R.id.closeDialog, R.id.uselessImageView})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.indicator1:
                // Tab 1 goes back to the top level; the current list is replaced when
                // getParentData returns.
                mResultList.clear();
                setVisibleStatus();
                setIndicator();
                getParentData();
                break;
            case R.id.indicator2:
                // Tab 2 goes back to the second-level list by keeping only the first entry, which
                // getChildData re-adds before loading its children.
                if (mResultList != null && mResultList.size() > 1) {
                    Region region = mResultList.get(0);
                    mResultList.clear();
                    setVisibleStatus();
                    setIndicator();
                    getChildData(region);
                }
                break;
            case R.id.closeDialog:
            case R.id.uselessImageView:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the hot-city grid by looking up the fixed HOT_CITY_CODE list on the io thread; the
     * grid shows whatever getHotCity returns. An empty result or an error leaves the grid as it
     * was.
     */
    @SuppressLint("CheckResult")
    private void getHotData() {
        // Observable.just emits the whole array as one item, so getHotCity receives all codes in
        // one call.
        Observable.just(HOT_CITY_CODE)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingProgress("", true);
                    }
                })
                .map(strings -> DbEngineUtils.getCommonDbEngine(RegionDbEngine.class).getHotCity(strings))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoadingProgress();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(regions -> {
                    // Only a non-empty result replaces the grid contents.
                    hideLoadingProgress();
                    if (regions != null && regions.size() > 0) {
                        mHotList.clear();
                        mHotList.addAll(regions);
                        mHotAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    hideLoadingProgress();
                });
    }

    /**
     * Steps one level down. It appends the item to the path and redraws the tabs at once, then
     * loads the item's children on the io thread. Children are sorted by pinyin initial and shown.
     * No children means the item is a leaf: the full path goes to the listener and the dialog is
     * dismissed. On error only the loading dialog is hidden, and the item stays in the path.
     */
    @SuppressLint("CheckResult")
    private void getChildData(Region item) {
        // A null item or an empty code leaves the path and the list untouched.
        if (item == null) {
            return;
        }
        String code = item.getCode();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Appended before the query, so the tabs already show the new level while it loads.
        mResultList.add(item);
        setVisibleStatus();
        setIndicator();
        // The item's own code becomes the parent code of the query.
        Observable.just(code)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingProgress("", true);
                    }
                })
                .map(parentCode -> {
                    List<Region> list = DbEngineUtils.getCommonDbEngine(RegionDbEngine.class).getRegionsByParentCode(parentCode);
                    return list;
                })
                .map(regions -> {
                    handlerSort(regions);
                    return regions;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoadingProgress();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(regions -> {
                    hideLoadingProgress();
                    if (regions != null && regions.size() > 0) {
                        notifyChildAdapter(regions);
                    } else {
                        // Reached when the query returns null or an empty list; without a listener
                        // the dialog just stays open on this level.
                        if (mOnChooseRegionListener != null) {
                            mOnChooseRegionListener.onResult(mResultList);
                            dismiss();
                        }
                    }
                }, throwable -> {
                    // Errors are swallowed; no toast is shown here.
                    hideLoadingProgress();
                });
    }

    /**
     * An empty or null list is ignored, so the previous rows stay on screen.
     */
    private void notifyChildAdapter(List<Region> list) {
        if (list != null && !list.isEmpty()) {
            mRegionList.clear();
            mRegionList.addAll(list);
            mRegionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the top-level regions, whose parent code is the fixed value "86", then sorts them and
     * shows them. An empty result or an error keeps the current list.
     */
    @SuppressLint("CheckResult")
    private void getParentData() {
        Observable.just("86")
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingProgress("", true);
                    }
                })
                .map(parentCode -> {
                    List<Region> list = DbEngineUtils.getCommonDbEngine(RegionDbEngine.class).getRegionsByParentCode(parentCode);
                    return list;
                })
                .map(regions -> {
                    handlerSort(regions);
                    return regions;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoadingProgress();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(regions -> {
                    hideLoadingProgress();
                    if (regions != null && regions.size() > 0) {
                        notifyChildAdapter(regions);
                    }
                }, throwable -> {
                    hideLoadingProgress();
                });
    }

    private void handlerSort(List<Region> regions) {
        for (Region region : regions) {
            String pinyinCode = "";
            // Names longer than one character are keyed on their first character only; shorter
            // names are converted whole.
            if (!TextUtils.isEmpty(region.getName()) && region.getName().length() > 1) {
                String customerName = region.getName().substring(0, 1);
                String spell = Pinyin4jUtils.converterToFirstSpell(customerName);
                // A comma in the result means the character has several readings. Sorting them
                // alphabetically gives a fixed order, so for readings "z,c" a character listed in
                // REG_ARRAYS takes "c" and any other character takes "z".
                if (!TextUtils.isEmpty(spell) && spell.contains(",")) {
                    String[] split = spell.split(",");
                    Arrays.sort(split);
                    if (isMatch(customerName)) {
                        //常用读音排在第一个
                        pinyinCode = split[0];
                    } else {//取最后的
                        pinyinCode = split[split.length - 1];
                    }
                } else {
                    pinyinCode = Pinyin4jUtils.converterToFirstSpell(customerName);
                }
            } else {
                pinyinCode = Pinyin4jUtils.converterToFirstSpell(region.getName());
            }
            // An empty conversion leaves the region's existing pinyin untouched.
            if (!TextUtils.isEmpty(pinyinCode)) {
                region.setPinyin(pinyinCode);
            }
        }
        // Compares only the first letter under the English collator; Collections.sort is stable,
        // so regions sharing an initial keep their query order.
        Collections.sort(regions, (lhs, rhs) -> {
            String l = String.valueOf(lhs.getPinyin().charAt(0));
            String r = String.valueOf(rhs.getPinyin().charAt(0));// 获取两个汉字的首字母
            return Collator.getInstance(Locale.ENGLISH).compare(l, r);// 将两个首字母用英文比较规则比较
        });
    }

    /**
     * Characters whose alphabetically first reading is used in handlerSort instead of the last
     * one.
     */
    public static final String[] REG_ARRAYS = new String[]{"长",
                "重", "鼓"};

    /**
     * Receives a single character from handlerSort, so startsWith here amounts to membership in
     * REG_ARRAYS.
     */
    private boolean isMatch(String customerName) {
        boolean isMatch = false;
        List<String> regList = Arrays.asList(REG_ARRAYS);
        for (String reg : regList) {
            if (customerName.startsWith(reg)) {
                isMatch = true;
                break;
            }
        }
        return isMatch;
    }


    @BindView(R.id.tvHotTitle)
    TextView tvHotTitle;
    @BindView(R.id.rcvHot)
    RecyclerView rcvHot;
    @BindView(R.id.tvRegionTitle)
    TextView tvRegionTitle;
    @BindView(R.id.rcvRegion)
    RecyclerView rcvRegion;
    @BindView(R.id.closeDialog)
    RelativeLayout closeDialog;
    /**
     * Adapter for the region list, backed by mRegionList.
     */
    private BaseQuickAdapter mRegionAdapter;
    /**
     * Adapter for the hot-city grid, backed by mHotList.
     */
    private BaseQuickAdapter mHotAdapter;

    /**
     * Copies a preset path into mResultList, which initSelectedRegion then rewinds; a null or
     * empty list opens the dialog at the top level with hot cities shown.
     */
    public RegionChooseDialog(@NonNull Context context, List<Region> regions, OnChooseRegionListener onCustomerListener) {
        super(context, R.style.ActDialogStyle2);
        mContext = context;
        mOnChooseRegionListener = onCustomerListener;
        if (regions != null && regions.size() > 0) {
            mResultList.clear();
            mResultList.addAll(regions);
        }
    }

    /**
     * One shared loading dialog; several loads can overlap, such as the hot-city and top-level
     * loads started together in onCreate, and whichever finishes first hides it.
     */
    private Dialog mLoadingProgress = null;

    /**
     * Creates the dialog lazily, then resets its content view, transparent background and message
     * on every call; an empty message falls back to the default text.
     */
    public void showLoadingProgress(String message, boolean isCancelable) {
        if (mLoadingProgress == null) {
            mLoadingProgress = new Dialog(mContext, R.style.progress_dialog);
        }
        mLoadingProgress.setCancelable(isCancelable);
        mLoadingProgress.setContentView(R.layout.dialog_my);
        mLoadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) mLoadingProgress.findViewById(R.id.id_tv_loadingmsg);
        if (TextUtils.isEmpty(message)) {
            msg.setText("加载中，请稍后...");
        } else {
            msg.setText(message);
        }
        mLoadingProgress.show();
    }

    /**
     * Nulling the field makes repeat calls do nothing and makes the next show build a fresh
     * dialog.
     */
    public void hideLoadingProgress() {
        if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
            mLoadingProgress.dismiss();
        }
        mLoadingProgress = null;
    }


    /**
     * Every dismissal, including the one after onResult, also triggers onDismiss.
     */
    @Override
    public void dismiss() {
        if (mOnChooseRegionListener != null) {
            mOnChooseRegionListener.onDismiss();
        }
        super.dismiss();
    }

    public interface OnChooseRegionListener {
        /**
         * Receives mResultList itself, ordered from the top level down to the chosen leaf; called
         * only when that leaf has no children.
         */
        void onResult(List<Region> resultList);

        /**
         * Called on each dismiss before the dialog closes, whether or not a result was delivered.
         */
        void onDismiss();
    }
}
