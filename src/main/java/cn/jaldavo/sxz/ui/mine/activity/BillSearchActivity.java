/*
 * Searches the user's transaction records by a bill number typed into the search box and lists the
 * matches. A search starts when the keyboard search action fires. The request carries the user id,
 * a fixed employee user type and the typed number, and an accepted response replaces mData, the
 * list the adapter renders from. Each row shows an icon and title for the transaction type, the
 * first ten characters of its creation time, an order or mail number when present, and a signed,
 * coloured amount. Tapping a row opens a detail screen with that row's data.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.BillRecordInfo;
import cn.jaldavo.sxz.ui.mine.tools.ConstUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * @desc 流水查询
 */
@Route(path = "/user/report/BillSearch")
public class BillSearchActivity extends MineBusinessActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.clearAction)
    RelativeLayout clearAction;
    @BindView(R.id.billList)
    RecyclerView billList;

    /**
     * Rebuilt for each search to hold the request parameters.
     */
    WeakHashMap<String, Object> params;
    private BaseQuickAdapter<BillRecordInfo.BillInfoBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place, so the adapter keeps
     * the same reference and notifyDataSetChanged refreshes it.
     */
    private List<BillRecordInfo.BillInfoBean.ListBean> mData;

    //当前登录用户
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_search;
    }

    @Override
    public void init(@Nullable Bundle saveInstanceState) {
        super.init(saveInstanceState);

        mData = new ArrayList<>();
        user = LoginUserManager.getInstance().getUser();

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearchBillRecord();
            }
            // Returning false leaves the default editor-action handling in place.
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box has text.
                clearAction.setVisibility(TextUtils.isEmpty(etSearch.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initBillList();
    }

    /**
     * 查询到的流水数据适配器
     */
    private void initBillList() {
        billList.setLayoutManager(new LinearLayoutManager(BillSearchActivity.this));
        billList.setAdapter(mAdapter = new BaseQuickAdapter<BillRecordInfo.BillInfoBean.ListBean, BaseViewHolder>(R.layout.item_bill_list_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BillRecordInfo.BillInfoBean.ListBean item) {

                //交易类型
                helper.setImageResource(R.id.iv_type, ConstUtils.getBillFilter(item.getTitle()));
                helper.setText(R.id.tv_payType, item.getTitle());
                // Keeps the first ten characters of the creation time; an empty time gives an
                // empty label.
                helper.setText(R.id.tv_dealDate, item.getCreateTime().length() > 0 ? item.getCreateTime().substring(0, 10) : "");
                helper.getView(R.id.tv_dealNum).setVisibility(View.GONE);
                // The number view is hidden first because rows are reused, then shown when either
                // number is non-empty; the order number takes priority over the mail number.
                if (!"".equals(item.getOrderNo()) || !"".equals(item.getMailNo())) {
                    helper.setText(R.id.tv_dealNum, item.getOrderNo().length() == 0 ?
                            (item.getMailNo().length() == 0 ? "" : item.getMailNo())
                            : item.getOrderNo());
                    helper.getView(R.id.tv_dealNum).setVisibility(View.VISIBLE);
                }

                //判断是加钱还是减钱 0加钱 其余减钱
                if ("0".equals(item.getType())) {//加钱 显示红色
                    helper.setText(R.id.tv_money, "+" + item.getTotalAmount());
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#FFFF6868"));
                } else {//减钱 显示黑色
                    helper.setText(R.id.tv_money, "-" + item.getTotalAmount());
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#FF333333"));
                }

                //最后一行隐藏底部线
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    helper.getView(R.id.divider).setVisibility(View.GONE);

                } else {
                    helper.setVisible(R.id.divider, true);
                }
            }
        });

        //item点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //交易详情
            ARouter.getInstance().build("/user/report/DealDetail")
                    .withParcelable("detailBean", mData.get(position))
                    .navigation();
        });

        mAdapter.bindToRecyclerView(billList);
        // Shown while mData is empty, such as before the first search or after a search with no
        // matches.
        mAdapter.setEmptyView(R.layout.no_view_data_layout);
    }

    private void doSearchBillRecord() {

        // A fresh map per search, so earlier parameters do not carry over.
        params = new WeakHashMap<>();
        params.put("userId", user.getId());
        params.put("userType", "EMPLOYEE");
        params.put("billNumber", etSearch.getText().toString());
        showLoadingProgress("");
        UserRemoteRequest.searchBillRecord(getRequestId(), params, new BaseResultCallBack<HttpResult<BillRecordInfo>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HttpResult<BillRecordInfo> result) {
                // HttpResultHandler decides whether the result counts as accepted; the loading
                // dialog is hidden either way.
                if (HttpResultHandler.handler(getContext(), result)) {
                    // Every accepted result replaces the list, so an empty one clears the previous
                    // rows.
                    mData.clear();
                    if (!result.data.getBillInfo().getList().isEmpty()) {
                        mData.addAll(result.data.getBillInfo().getList());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                hideLoadingProgress();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the previous rows stay and the error message is shown.
                hideLoadingProgress();
                MyToastUtils.showShortToast(getContext(), msg);
            }
        });
    }

    @OnClick({R.id.cancel_action, R.id.clearAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_action:
                finish();
                break;
            case R.id.clearAction:
                // Clearing the text also hides this button through the text watcher.
                etSearch.setText("");
                break;
            default:
                break;
        }
    }
}
