/*
 * Lets the user pick a place to query and opens the node list route for it, either from a fixed
 * grid of hot cities or from a province, city and district chosen in a region dialog. init builds
 * the hot-city grid from two string arrays that are paired by index, then sets up the history
 * list, then fills it from the cached JSON. getHistory uses historyAdapter, so initRvHistory has
 * to run before it. Each query, whether from the grid or the button, goes through
 * saveQueryHistory. That method keeps historyRecord newest first, caps it at SAVECOUNT entries and
 * writes it back to the cache under SUPER_SEND_HISTORY.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.helper.dialog.RegionChooseDialog;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.entity.HotCityEntity;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/home/SuperSend")
public class SuperSendActivity extends MineBusinessActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_pcd)
    LinearLayout llPcd;

    @BindView(R.id.tv_pcd)
    TextView tvPcd;

    @BindView(R.id.btn)
    Button btn;

    @BindView(R.id.rv_hot)
    RecyclerView rvHot;

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    /**
     * Query history shown in rv_history, newest first. It is the list that gets written to the
     * cache and the one new entries are checked against for duplicates.
     */
    private List<HotCityEntity> historyRecord;
    private BaseQuickAdapter<HotCityEntity, BaseViewHolder> hotCityAdapter;

    private BaseQuickAdapter<HotCityEntity, BaseViewHolder> historyAdapter;
    /**
     * Cache key under which the history list is stored as JSON.
     */
    private static final String SUPER_SEND_HISTORY = "SuperSendHistory";
    /**
     * Upper bound on stored history entries; saveQueryHistory drops the last, oldest entry when an
     * add takes the list past it.
     */
    private static final int SAVECOUNT = 10;

    /**
     * Regions last chosen in the dialog, in province, city, district order. The last entry is the
     * most specific, and its code is what the query button sends.
     */
    private List<Region> mRegionList;
    private RegionChooseDialog mRegionChooseDialog;
    /**
     * Holds the province, city and area names and codes of the current choice; here it is only
     * used to build the text shown in tv_pcd.
     */
    private AddressBookReq addressBookReq;

    public SuperSendActivity() {
        historyRecord = new ArrayList<>();
        mRegionList = new ArrayList<>();
        mRegionChooseDialog = null;
        addressBookReq = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_send;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Created before any dialog result can arrive, because setRegions writes into it without a
        // null check.
        addressBookReq = new AddressBookReq();
        getHotCity();
        initRvHistory();
        getHistory();

    }

    @Override
    public void setListener() {

    }

    private void getHistory() {
        // A missing or empty cached value leaves the history empty; TextUtils.isEmpty covers both
        // null and "".
        String cacheJson = CommonUtils.getCacheJson(historyRecord.getClass(), SUPER_SEND_HISTORY);
        if (!TextUtils.isEmpty(cacheJson)) {
            // The TypeToken carries the element type, so Gson builds HotCityEntity objects rather
            // than generic maps.
            List<HotCityEntity> hotCityEntities = GsonUtils.fromJson(cacheJson, new TypeToken<List<HotCityEntity>>() {
            }.getType());
            historyRecord.addAll(hotCityEntities);
            historyAdapter.setNewData(hotCityEntities);
        }
    }

    /**
     * 获取推荐城市
     */
    private void getHotCity() {
        List<HotCityEntity> hotCityEntityList = new ArrayList<>();
        // The two arrays are paired by index: the i-th name goes with the i-th id. Both resources
        // must list cities in the same order, and hotCityId must be at least as long as hotCity.
        String[] city = CommonUtils.getStringArray(R.array.hotCity);
        String[] cityId = CommonUtils.getStringArray(R.array.hotCityId);

        for (int i = 0; i < city.length; i++) {
            HotCityEntity hotCityEntity = new HotCityEntity(city[i], cityId[i]);
            hotCityEntityList.add(hotCityEntity);
        }
        initRvHot(hotCityEntityList);

    }

    /**
     * 判断是否存在重复城市
     */
    private boolean checkIsSame(HotCityEntity hotCityEntity) {
        // A null entity or list counts as no duplicate, so the caller adds the entry.
        if (hotCityEntity == null || historyRecord == null) {
            return false;
        }
        for (HotCityEntity cityEntity : historyRecord) {
            // An entry matches only if id, cityId and city name are all equal. TextUtils.equals
            // treats two nulls as equal, so a field that neither entry sets does not block a
            // match.
            if (TextUtils.equals(cityEntity.getId(), hotCityEntity.getId())
                    && TextUtils.equals(cityEntity.getCityId(), hotCityEntity.getCityId())
                    && TextUtils.equals(cityEntity.getCity(), hotCityEntity.getCity())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 热门城市RecyclerView
     */
    private void initRvHot(List<HotCityEntity> hotCityEntityList) {
        // Five hot cities per row, spaced 4dp apart.
        rvHot.setLayoutManager(new GridLayoutManager(this, 5));
        rvHot.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4.0f)));
        hotCityAdapter = new BaseQuickAdapter<HotCityEntity, BaseViewHolder>(R.layout.item_hot_city, hotCityEntityList) {
            @Override
            protected void convert(BaseViewHolder helper, HotCityEntity item) {
                helper.setText(R.id.tv, item.getCity());
            }
        };
        rvHot.setAdapter(hotCityAdapter);

        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hot cities are queried by cityId. The tapped city is then put at the front of
                // the history, unless an equal entry is already there.
                HotCityEntity item = (HotCityEntity) adapter.getItem(position);


                ARouter.getInstance()
                        .build("/home/NodeList")
                        .withString("cityId", item.getCityId())
                        .navigation();
                saveQueryHistory(item);
            }
        });
    }

    @OnClick({R.id.ll_pcd,R.id.btn})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.ll_pcd:
                showRegionChooseDialog();
                break;
            case R.id.btn:
                // The button needs at least one chosen region; with none, only a warning toast is
                // shown.
                if (mRegionList != null && mRegionList.size() > 0) {
                    // Queries by the code of the last, most specific region, e.g. the district's
                    // code when province, city and district were all chosen.
                    ARouter.getInstance()
                            .build("/home/NodeList")
                            .withString("districtId", mRegionList.get(mRegionList.size() - 1).getCode())
                            .navigation();
                    // The history label joins every region name with a trailing space, so names A,
                    // B, C give "A B C ". The entity gets only that label and, as its id, the last
                    // region's code.
                    String temp = "";
                    for (Region regionBean : mRegionList) {
                        temp += regionBean.getName() + " ";
                    }
                    HotCityEntity hotCityEntity = new HotCityEntity();
                    hotCityEntity.setCity(temp);
                    hotCityEntity.setId(mRegionList.get(mRegionList.size() - 1).getCode());
                    saveQueryHistory(hotCityEntity);
                }else {
                    MyToastUtils.showWarnToast("请选择要查询的行政区");
                }

            default:
                break;
        }
    }

    /**
     * 显示地区弹窗
     */
    private void showRegionChooseDialog() {
        // A new dialog is built on every tap and given the current mRegionList. Its result goes
        // through setRegions, while dismissing it changes nothing.
        mRegionChooseDialog = new RegionChooseDialog(this, mRegionList, new RegionChooseDialog.OnChooseRegionListener() {

            @Override
            public void onResult(List<Region> re) {
                setRegions(re);
            }


            @Override
            public void onDismiss() {
            }
        });
        mRegionChooseDialog.show();
    }

    /**
     * 设置地区并回显
     *
     * @param re
     */
    private void setRegions(List<Region> re) {
        // A null or empty result keeps the previous selection and the previous text.
        if (re != null && !re.isEmpty()) {
            Logger.i("省市区：" + GsonUtils.toJson(re));
            // The result is copied into the kept list, which the query button reads later.
            mRegionList.clear();
            mRegionList.addAll(re);
            // Levels not chosen are set to empty strings, so a shorter choice clears any city and
            // area left over from an earlier, longer one. Only sizes one to three update these
            // fields.
            if (re.size() == 1) {
                addressBookReq.setProv(re.get(0).getName());
                addressBookReq.setProvCode(re.get(0).getCode());
                addressBookReq.setCity("");
                addressBookReq.setCityCode("");
                addressBookReq.setArea("");
                addressBookReq.setAreaCode("");
            } else if (re.size() == 2) {
                addressBookReq.setProv(re.get(0).getName());
                addressBookReq.setProvCode(re.get(0).getCode());
                addressBookReq.setCity(re.get(1).getName());
                addressBookReq.setCityCode(re.get(1).getCode());
                addressBookReq.setArea("");
                addressBookReq.setAreaCode("");
            } else if (re.size() == 3) {
                addressBookReq.setProv(re.get(0).getName());
                addressBookReq.setProvCode(re.get(0).getCode());
                addressBookReq.setCity(re.get(1).getName());
                addressBookReq.setCityCode(re.get(1).getCode());
                addressBookReq.setArea(re.get(2).getName());
                addressBookReq.setAreaCode(re.get(2).getCode());
            }
            tvPcd.setText(SendUtils.stringBuilder(addressBookReq));
        }
    }

    /**
     * 保存查询过的城市
     * @param temp
     */
    private void saveQueryHistory(HotCityEntity temp) {
        // A duplicate is neither added nor moved, so the order stays as it was. A new entry goes
        // to the front, and if that makes 11 entries the oldest one at the end is removed.
        if (!checkIsSame(temp)) historyRecord.add(0, temp);
        if (historyRecord.size() > SAVECOUNT) historyRecord.remove(historyRecord.size() - 1);
        // The adapter is pointed at historyRecord itself. The whole list is then written to the
        // cache so it survives a restart.
        historyAdapter.setNewData(historyRecord);

        CommonUtils.saveCacheJson(historyRecord, SUPER_SEND_HISTORY);
    }

    /**
     * 查询历史记录的recyclerView
     */
    private void initRvHistory() {
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; getHistory and saveQueryHistory supply it.
        historyAdapter = new BaseQuickAdapter<HotCityEntity, BaseViewHolder>(R.layout.item_super_send_history, null) {
            @Override
            protected void convert(BaseViewHolder helper, HotCityEntity item) {
                helper.setText(R.id.tv, item.getCity());
            }
        };
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotCityEntity hotCityEntity = (HotCityEntity) adapter.getItem(position);

                // An entry with a cityId is queried by it; otherwise its id is used as a district
                // id. An entry that has neither does nothing on tap.
                if (!TextUtils.isEmpty(hotCityEntity.getCityId())) {
                    ARouter.getInstance()
                            .build("/home/NodeList")
                            .withString("cityId", hotCityEntity.getCityId())
                            .navigation();
                } else if (!TextUtils.isEmpty(hotCityEntity.getId())) {
                    ARouter.getInstance()
                            .build("/home/NodeList")
                            .withString("districtId", hotCityEntity.getId())
                            .navigation();
                }
            }
        });
    }
}
