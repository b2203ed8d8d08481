/*
 * Lets the user pick a residential complex, building or school by keyword search through Baidu's
 * PoiSearch and returns the choice to the calling screen. init creates the search, runs a first
 * search from the incoming districtOrSchool extra when there is one, and then wires up the text
 * watcher, list adapter and pull-to-refresh. Every search goes through initPoi, which uses the
 * shared city, pageNum and pageSize fields. The asynchronous answer lands in onGetPoiResult, which
 * replaces the list for page 0 and appends to it for later pages. A list tap returns the chosen
 * PoiInfo with RESULT_OK, and the right button returns the typed text as a String with
 * RESULT_CANCELED.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.createorder.handler.HandlerInputFilter;
import cn.jaldavo.sxz.utils.LocationUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/order/CommunityBuildingSchool")
public class CommunityBuildingSchoolActivity extends BaseActivity implements OnGetPoiSearchResultListener {

    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in init and destroyed in onDestroy; this activity is its result listener, so
     * searches report back to onGetPoiResult.
     */
    private PoiSearch poiSearch;
    public static final String COMMUNITYBUILDINGSCHOOL_NAME = "CommunityBuildingSchoolName";
    private BaseQuickAdapter<PoiInfo, BaseViewHolder> adapter;
    /**
     * Zero-based page index sent with each search. It is reset to 0 for a new keyword or
     * pull-to-refresh, increased on load-more, and stepped back when a later page fails.
     */
    private int pageNum = 0;
    //请求条数
    private int pageSize = 10;
    private String city;
    /**
     * Backing list handed to the adapter; refresh and load change it in place, and the adapter
     * redraws after notifyDataSetChanged.
     */
    private ArrayList<PoiInfo> poisList = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_building_school;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //初始化检索
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        poisList = new ArrayList<>();
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("完成");
        if (getIntent() != null) {
            // The text watcher is attached only further down, so setText here starts no search by
            // itself; initPoi is called explicitly. The city extra is read before this first
            // search, so it is used when given.
            city = getIntent().getStringExtra("city");
            String content = getIntent().getStringExtra("districtOrSchool");
            if (!TextUtils.isEmpty(content)) {
                etSearch.setText(content);
                etSearch.setSelection(etSearch.getText().length());
                initPoi(etSearch.getText().toString());
            }
        }
        HandlerInputFilter.setEtFilter(etSearch, "[%]", 40);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit starts a fresh search from the first page, so results for the new
                // text replace the list rather than extend it.
                pageNum = 0;
                initPoi(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.item_community_building_school, poisList) {
            @Override
            protected void convert(BaseViewHolder helper, PoiInfo item) {
                helper.setText(R.id.tv_name, item.name);
                helper.setText(R.id.tv_address, item.address);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The address is trimmed of its region prefixes before the item is sent back, and
                // the change is written into the PoiInfo itself.
                PoiInfo item = (PoiInfo) adapter.getItem(position);
                checkAddress(item);
                Intent intent = new Intent();
                intent.putExtra(COMMUNITYBUILDINGSCHOOL_NAME, item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests another page only when the list length is a whole multiple of pageSize.
                // With 20 items and pageNum 1 it asks for page 2, while 23 items mean the last
                // page was short, so nothing is sent.
                if (poisList.size() % pageSize == 0) {
                    pageNum++;
                    initPoi(etSearch.getText().toString());
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                initPoi(etSearch.getText().toString());
            }
        });

    }

    /**
     * Strips a leading province, then city, then area from the address, each only if the remaining
     * address still starts with it. Example: province P, city C, area A and address "PCA Road 1"
     * become "Road 1"; if the city does not match, the area is still tested against the address
     * with only the province removed.
     */
    private void checkAddress(PoiInfo item) {
        String address = item.address;
        String province = item.province;
        String city = item.city;
        String area = item.area;

        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(province) && address.startsWith(province)) {
            address = address.substring(province.length());
        }
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(city) && address.startsWith(city)) {
            address = address.substring(city.length());
        }
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(area) && address.startsWith(area)) {
            address = address.substring(area.length());
        }

        item.address = address;

    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.tv_rightBtn})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.tv_rightBtn:
                //点完返回手输的，没有值显示提示
                String name = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    MyToastUtils.showWarnToast("请输入小区大厦或者学校");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(COMMUNITYBUILDINGSCHOOL_NAME, name);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * @param keyWord 关键字
     */
    private void initPoi(String keyWord) {
        // When no city came in the intent, falls back to the last located city and caches it in
        // the field for later searches. If neither is available, a fixed default city name is used
        // for the query.
        if (TextUtils.isEmpty(city)) {
            LocationDetail locationDetail = LocationUtil.getInstance().getLocationDetail();
            if (locationDetail != null) {
                city = locationDetail.getCity();
            }
        }
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(TextUtils.isEmpty(city) ? "北京" : city)
                .keyword(keyWord)
                .pageCapacity(pageSize)
                .pageNum(pageNum));
    }

    /**
     * Replaces the list with the first page and marks the end of data when fewer than pageSize
     * results arrive, e.g. 7 of 10, or none at all.
     */
    public void refresh(List<PoiInfo> result) {
        poisList.clear();
        poisList.addAll(result);
        if (!result.isEmpty()) {
            if (result.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            refreshLayout.setNoMoreData(true);
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishRefresh();
    }

    /**
     * Appends a later page. A full page of 10 leaves load-more enabled, while a short or empty
     * page ends it.
     */
    public void load(List<PoiInfo> datas) {
        if (!datas.isEmpty()) {
            poisList.addAll(datas);
            if (datas.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    //获取POI搜索结果
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Results can arrive after the user has left, so nothing is touched once the activity is
        // finishing.
        if (!isFinishing()) {
            if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                // pageNum still holds the page that was requested, which decides whether the
                // answer replaces or extends the list.
                if (pageNum == 0) {
                    refresh(allPoi);
                } else {
                    load(allPoi);
                }
                adapter.notifyDataSetChanged();
            } else {
                if (pageNum == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again.
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }
                MyToastUtils.showErrorToast("数据获取失败");
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search object created in init.
        poiSearch.destroy();
    }

}
