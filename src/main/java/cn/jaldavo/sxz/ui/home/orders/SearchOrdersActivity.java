/*
 * Lets the logged-in user search orders by one of four criteria and shows the matches in a list.
 * The criterion lives in searchType, which only the popup opened from tvCondition changes; that
 * popup also updates the label and the input hint. Pressing the keyboard's search action sends the
 * typed text, the current searchType and the user's code to HomeRemoteRequest.queryOrderList. Each
 * query also logs an analytics event for its type, and the results go into the adapter built in
 * initRecyclerView.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.adpter.OrderAdapter;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.WeakHashMap;

/**
 * @description:查询订单
 */
@Route(path = "/home/SearchOrders")
public class SearchOrdersActivity extends MineBusinessActivity {
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    private OrderAdapter adapter;

    /**
     * searchType always holds one of these strings, and it is sent unchanged both to the server
     * and to onEvent.
     */
    private static final String WAYBILLNO = "0", PHONE = "1", TAKECODE = "2", SENDNAME = "3";//查询类型  1：手机号，2：取件码，0：运单号,3寄件人姓名
    /**
     * Defaults to phone search; queryOrderList reads it when it is called, so a type chosen in the
     * popup applies to the next search.
     */
    private String searchType = PHONE;
    private String printCode = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // With refresh and load-more both off, results appear only through the keyboard search
        // action.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, which consumes it; other editor actions
                // return false and keep their default handling.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    queryOrderList(CommonUtils.getTextString(etSearch));
                    flag = true;
                }
                return flag;
            }
        });
        initRecyclerView();

    }


    /**
     * Cancel closes the screen; the condition label opens the search-type popup.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_condition})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_condition:
                showPopupWindow();
                break;
        }
    }

    /**
     * Builds a new popup, holder and listeners on every tap. It is placed from the window's
     * top-left corner, 16dp to the right and down by the toolbar's measured height. The background
     * is dimmed to alpha 0.5 while it is open, and the dismiss listener restores it to 1 whether
     * the popup closes through a choice or an outside touch.
     */
    private void showPopupWindow() {
        View popView = View.inflate(this, R.layout.popupwindow_searchorders, null);
        ViewHolder viewHolder = new ViewHolder(popView);
        PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        CommonUtils.setBackgroundAlpha(0.5f);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.showAtLocation(tvCondition, Gravity.TOP | Gravity.LEFT, CommonUtils.dp2px(16), toolbar.getMeasuredHeight());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setBackgroundAlpha(1f);
            }
        });

        // Each option sets searchType, copies its own label into tvCondition, changes the hint to
        // match and closes the popup; text already typed in etSearch is kept.
        viewHolder.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchType = PHONE;
                tvCondition.setText(CommonUtils.getTextString(viewHolder.tvPhone));
                etSearch.setHint("请输入手机号后四位");
                pop.dismiss();
            }
        });
        viewHolder.tvWaybillNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchType = WAYBILLNO;
                tvCondition.setText(CommonUtils.getTextString(viewHolder.tvWaybillNo));
                etSearch.setHint("请输入运单号后四位");
                pop.dismiss();
            }
        });
        viewHolder.tvTakecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchType = TAKECODE;
                tvCondition.setText(CommonUtils.getTextString(viewHolder.tvTakecode));
                etSearch.setHint("请输入取件码");
                pop.dismiss();
            }
        });
        viewHolder.tvSendName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchType = SENDNAME;
                tvCondition.setText(CommonUtils.getTextString(viewHolder.tvSendName));
                etSearch.setHint("请输入寄件人姓名");
                pop.dismiss();
            }
        });
    }

    /**
     * Holds the popup's option labels, which ButterKnife fills from the inflated popup view
     * through the generated binding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_waybillNo)
        TextView tvWaybillNo;
        @BindView(R.id.tv_takecode)
        TextView tvTakecode;
        @BindView(R.id.tv_send_name)
        TextView tvSendName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Shows progress and builds the request from the logged-in user's code, the typed content
     * (sent as typed, even when empty) and the current searchType. It logs the analytics event and
     * then sends the request. Both callbacks hide the progress and end the refresh layout's
     * loading states.
     */
    private void queryOrderList(String content) {
        showLoadingProgress("");
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", user.getCode());
        params.put("content", content);
        params.put("searchType", searchType);
        onEvent(searchType);
        HomeRemoteRequest.queryOrderList(getRequestId(), params, new BaseResultCallBack<HttpResult<List<OrderRes>>>() {

            @Override
            public void onSuccess(HttpResult<List<OrderRes>> result) {
                hideLoadingProgress();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The list is replaced only when HttpResultHandler accepts the result; otherwise
                // it is left as it was. Because the data is set before the empty check, a null or
                // empty reply clears the earlier results and then shows the no-result warning.
                if (HttpResultHandler.handler(getContext(), result)) {
                    adapter.setNewData(result.data);
                    if (result.data == null || result.data.size() <= 0) {
                        MyToastUtils.showWarnToast(CommonUtils.getString(R.string.no_result));
                    }
                }
            }

            // On failure the earlier results stay on screen, and the message passed in is shown as
            // an error toast.
            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * Each search type is logged with its own label under "type".
     */
    private void onEvent(String searchType) {
        // Maps the type to its label, for example "2" to 取件码. An unrecognised type leaves the map
        // empty, but the event is still sent under the same id.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        if (WAYBILLNO.equals(searchType)) {
            map.put("type", "运单号");
        } else if (PHONE.equals(searchType)) {
            map.put("type", "手机号");
        } else if (TAKECODE.equals(searchType)) {
            map.put("type", "取件码");
        } else if (SENDNAME.equals(searchType)) {
            map.put("type", "寄件人姓名");
        }
        MobclickAgent.onEvent(getContext(), "c1_ho_006_006", map);
    }

    /**
     * Creates a vertical list with 4dp spacing; the adapter must exist before the first query,
     * because onSuccess writes into it.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(4)));
        adapter = new OrderAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }
}
