/*
 * Filters a locally cached customer list by code or name as the user types or presses Done, and
 * returns the tapped customer as the "CustomerBean" extra with RESULT_OK. init reads the cache
 * once into mLocalList, and every search filters that snapshot. Each search increments
 * mQueryVersion, and its result is shown only if no newer search has started since. Empty text
 * clears the displayed list.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.bean.CustomerBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.utils.EcCustomersCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/scan/ReceiverEcCustomersQuery")
public class ReceiverEcCustomersQueryActivity extends FBusinessActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private BaseQuickAdapter<CustomerBean, BaseViewHolder> mAdapter = null;
    /**
     * This is the list handed to the adapter at first; clearing the search text empties it and
     * shows it again.
     */
    private List<CustomerBean> mCustomerList = null;
    /**
     * A snapshot of EcCustomersCacheUtils taken once in init; searches never read the cache again.
     */
    private List<CustomerBean> mLocalList = null;
    /**
     * Incremented on every search; only the result of the latest search is shown.
     */
    private int mQueryVersion = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_receiver_ec_customers_query;
    }


    @Override
    public void setListener() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mCustomerList = new ArrayList<>();
        mLocalList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.px2dp(2), SendUtils.getColor(R.color.color_D8D8D8)));
        mAdapter = new BaseQuickAdapter<CustomerBean, BaseViewHolder>(R.layout.item_receiver_net_customers, mCustomerList) {
            @Override
            protected void convert(BaseViewHolder helper, CustomerBean item) {
                helper.setText(R.id.item_netCode, item.getCustomerCode());
                helper.setText(R.id.item_netName, item.getCustomerName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setSkip(item);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The empty-data layout appears whenever the shown list is empty, for example when nothing
        // matches.
        mAdapter.setEmptyView(R.layout.no_view_data_layout);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every change, including deleting down to empty, runs a search with the untrimmed
            // text, while the Done key uses trimmed text.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputContent = s.toString();
                queryEcCustomers(inputContent);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(this);
        readLocalData();
    }

    private void readLocalData() {
        List<CustomerBean> customerBeanList = EcCustomersCacheUtils.getInstance().getStringList();
        // A null or empty cache leaves mLocalList empty, so every search returns no customers.
        if (customerBeanList != null && !customerBeanList.isEmpty()) {
            mLocalList.clear();
            mLocalList.addAll(customerBeanList);
        }
    }

    /**
     * Only the Done action starts a search, and empty input gets a warning instead. Returning true
     * reports every editor action as handled.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                String inputString = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(inputString)) {
                    queryEcCustomers(inputString);
                } else {
                    MyToastUtils.showWarnToast("请输入客户编号或客户姓名搜索");
                }
                break;
        }
        return true;
    }


    @OnClick({R.id.tv_cancel})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }


    @SuppressLint("CheckResult")
    private void queryEcCustomers(String inputString) {
        // The version is captured here so that a stale result is dropped. For example, searching
        // "a" gives version 1 and then "ab" gives version 2; if the result for "a" arrives
        // afterwards, 1 differs from 2 and it is ignored.
        final int version = ++mQueryVersion;
        if (TextUtils.isEmpty(inputString)) {
            mCustomerList.clear();
            // Clearing also increments the version, so results still pending from earlier text are
            // discarded.
            mAdapter.setNewData(mCustomerList);
        } else {
            // The filtered list is computed when just() is called, and the subscription, bound to
            // the lifecycle, delivers it on the main thread.
            Observable.just(queryByCodeOrName(inputString)).compose(RxLifecycleUtils.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(employeeList -> {
                if (version == mQueryVersion) {
                    mAdapter.setNewData(employeeList);
                }
            });
        }

    }

    /**
     * Does a case-sensitive substring match on either the code or the name and keeps the cache
     * order; for example, "12" matches the code "A123".
     */
    private List<CustomerBean> queryByCodeOrName(String inputString) {
        List<CustomerBean> returnData = new ArrayList<>();
        if (mLocalList != null && !mLocalList.isEmpty()) {
            for (CustomerBean bean : mLocalList) {
                if (bean.getCustomerCode().contains(inputString) || bean.getCustomerName().contains(inputString)) {
                    returnData.add(bean);
                }
            }
        }
        return returnData;
    }

    private void setSkip(CustomerBean customerBean) {
        // A null customer does nothing, so the screen stays open.
        if (customerBean != null) {
            Intent intent = new Intent();
            intent.putExtra("CustomerBean", customerBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
