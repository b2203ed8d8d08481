/*
 * Shows a paged, searchable list of call records for the logged-in user and opens a record's
 * detail screen when a row is tapped. Three inputs drive the list: the keyboard search action, a
 * waybill code returned from the scanner screen, and the pull-to-refresh and load-more gestures.
 * Each one sets searchText, billCode and pageNum, then calls getCallList. getCallList sends these
 * fields with the user's code and a fixed page size. Its callback either replaces the adapter's
 * rows (page 1) or appends them, and it uses the shared pageNum to drop replies for a page that is
 * no longer current.
 */
package cn.jaldavo.sxz.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.home.entity.res.CallListRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

@Route(path = "/home/SafeCallRecords")
public class SafeCallRecordsActivity extends MineBusinessActivity {

    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Page counter shared by every request path. A value of 1 means the next reply rebuilds the
     * list; any higher value means the reply is appended to the rows already shown.
     */
    private int pageNum = 1;
    /**
     * Sent to the server and compared with each reply's size. A reply shorter than this marks the
     * end of the list: 13 rows when 20 were asked stops any further load-more.
     */
    private int pageSize = 20;
    private BaseQuickAdapter<CallListRes, BaseViewHolder> adpter;
    /**
     * Free-text filter and scanned waybill filter. Every path that sets one of them clears the
     * other, so at most one is non-empty in a request, and both empty means unfiltered.
     */
    private String searchText = "";
    private String billCode="";
    /**
     * Request code passed to the scanner route and matched again in onActivityResult.
     */
    private static final int WAYBILLNO=100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_call_records;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The adapter and the refresh listener must exist before the first fetch, because the
        // reply callback writes into both.
        initRecyclerView();
        initRefreshLayout();
        getCallList();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits, and returning true consumes it. Any
                // other action returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = CommonUtils.getTextString(etSearch);
                    billCode="";
                    pageNum = 1;
                    getCallList();
                    return true;
                }
                return false;
            }
        });
        etSearch.setTextWatcher(new ClearEditText.TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only when the box becomes empty, reloading the unfiltered first page.
                // Typing non-empty text sends no request until the search action is pressed.
                if (s.length() <= 0) {
                    searchText = "";
                    billCode="";
                    pageNum = 1;
                    getCallList();
                }
            }
        });
        // Shows the help icon in the toolbar's right area; its click is handled in bindView.
        ivRightIcon.setBackgroundResource(R.mipmap.question_sign_copy23x);
        ivRightIcon.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.toolbar_right, R.id.iv_scan})
    public void bindView(View view) {
        // The scan icon opens the scanner for a result that comes back to onActivityResult under
        // WAYBILLNO. The right toolbar area opens the help screen with the business-issue label
        // built from CommonEnum.
        switch (view.getId()) {
            case R.id.iv_scan:
                ARouter.getInstance().build("/home/ScanWayWillNo")
                        .navigation(getContext(), WAYBILLNO);
                break;
            case R.id.toolbar_right:
                CommonEnum.ComIssueEnum typeEnum = CommonEnum.ComIssueEnum.BUSINESS_ISSUE;
                HelpLabelName labelName = new HelpLabelName(typeEnum.getName(), typeEnum.getCode(), typeEnum.getDescrip());
                ARouter.getInstance().build("/sto/setting/biz_help")
                        .withParcelable("LabelName", labelName)
                        .navigation();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans are ignored, leaving the current list and filters unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case WAYBILLNO:
                    String waybillno = data.getStringExtra("scan_result_data");
                    // The scanned code is shown in the search box but sent in the billCode field
                    // rather than as searchText.
                    etSearch.setText(waybillno);
                    billCode=waybillno;
                    searchText="";
                    pageNum = 1;
                    getCallList();
                    break;
                default:
                    break;
            }
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page. If that request fails, onFailure moves pageNum back, so
                // the next attempt asks for the same page again.
                pageNum++;
                getCallList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the current filters and only rewinds to page 1.
                pageNum = 1;
                getCallList();
            }
        });
    }

    private void getCallList() {

        showLoadingProgress("");
        User user = LoginUserManager.getInstance().getUser();
        Map<String, Object> map = new HashMap<>();
        // The logged-in user's code is sent as empCode with every page request.
        map.put("empCode", user.getCode());
        map.put("searchText", searchText);
        map.put("billCode", billCode);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Captures which page this request is for, so the callback can tell whether pageNum has
        // moved since. For example, a refresh may reset it to 1 while page 3 is still loading.
        final int requestPage = pageNum;
        Call<HttpResult<List<CallListRes>>> call = ApiFactory.getApiService(BusinessApi.class).getCallList(map);
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<List<CallListRes>>>() {
            @Override
            public void onSuccess(HttpResult<List<CallListRes>> result) {
                hideLoadingProgress();
                // A reply for a page that is no longer current is dropped once the progress is
                // hidden. The refresh and load-more indicators are left for the newer request's
                // reply to finish.
                if (requestPage != pageNum) {
                    return;
                }
                refreshLayout.finishRefresh();
                // A null result or null data ends the load-more state but leaves the adapter's
                // rows untouched.
                if (result != null && result.data != null) {
                    if (result.data.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // Page 1 replaces the rows so that results for a new filter never mix with old
                    // ones; later pages append.
                    if (pageNum == 1) {
                        adpter.setNewData(result.data);
                    } else {
                        adpter.addData(result.data);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment made by onLoadMore: a failure on page 3 leaves pageNum at
                // 2. This is skipped for page 1 and for a request that is no longer current.
                if (requestPage == pageNum && pageNum > 1) {
                    pageNum--;
                }
                MyToastUtils.showErrorToast(msg);
            }
        });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 1dp of spacing between rows.
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(1)));
        adpter = new BaseQuickAdapter<CallListRes, BaseViewHolder>(R.layout.item_safe_call_records) {
            @Override
            protected void convert(BaseViewHolder helper, CallListRes item) {
                helper.setText(R.id.tv_name, item.getCalledName());
                helper.setText(R.id.tv_time, item.getCalledTimeStr());
                // A callType of "0" hides the send icon and labels the row with the bill code. Any
                // other value, including null, shows the send icon and the order number.
                if (TextUtils.equals("0",item.getCallType())){
                    helper.getView(R.id.iv_send).setVisibility(View.GONE);
                    helper.setText(R.id.tv_number, "运单号：" + item.getBillCode());
                }else {
                    helper.getView(R.id.iv_send).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_number, "订单号：" + item.getOrderNo());
                }
                // The failure label is hidden only when status is exactly "1"; any other status,
                // including null, shows it.
                helper.getView(R.id.tv_access_failure).setVisibility(TextUtils.equals(item.getStatus(), "1") ? View.GONE : View.VISIBLE);
            }
        };
        recyclerView.setAdapter(adpter);
        // Shown in place of the list whenever the adapter holds no rows, for example when a search
        // returns nothing.
        adpter.setEmptyView(View.inflate(this, R.layout.no_view_data_layout, null));
        adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's id to the detail route, using position as an index into
                // the adapter's current data list.
                ARouter.getInstance().build("/home/SafeCallDetails")
                        .withString("id", adpter.getData().get(position).getId())
                        .navigation(getContext());
            }
        });
    }
}
