/*
 * Lets the user search employees by code or name and returns the tapped one to the calling screen.
 * Each text change or keyboard Done starts a keyword query through EmployeeDbEngine on the io
 * scheduler, and the matches replace the adapter's data on the main thread. A version counter
 * makes sure only the newest query's result is shown, while an empty query clears the list at
 * once. Tapping a row puts that Employee in the result intent under "Employee" with RESULT_OK and
 * closes the screen; Cancel closes it with no result set.
 */
package cn.jaldavo.sxz.ui.business.scan;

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
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/scan/ReceiverSelectNetSearchActivity")
public class ReceiverSelectNetSearchActivity extends FBusinessActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backing list handed to the adapter in init; the empty-query branch of searchDispatch clears
     * this same instance and sets it back on the adapter.
     */
    private List<Employee> mData = null;
    private BaseQuickAdapter<Employee, BaseViewHolder> mAdapter = null;
    /**
     * Incremented on every search; only the result of the latest search is shown.
     */
    private int mSearchVersion = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiver_select_net_search;
    }

    @Override
    public void setListener() {
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mData = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerSpace(SizeUtils.px2dp(2), SendUtils.getColor(R.color.color_D8D8D8)));

        // Each row shows the employee's code and name, and a tap on the whole row returns that
        // employee through setSkip.
        mAdapter = new BaseQuickAdapter<Employee, BaseViewHolder>(R.layout.item_receiver_net_customers, mData) {
            @Override
            protected void convert(BaseViewHolder helper, final Employee item) {
                helper.setText(R.id.item_netCode, item.getEmpCode());
                helper.setText(R.id.item_netName, item.getEmpName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSkip(item);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        //绑定空布局，请放到setadapter方法后面绑定
        mAdapter.bindToRecyclerView(mRecyclerView);
        //设置无数据的缺省图
        mAdapter.setEmptyView(R.layout.no_view_data_layout);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with the untrimmed text, so typing a word starts one
                // query per character; the version check in searchDispatch keeps only the last
                // one's result.
                searchDispatch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                String inputString = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(inputString)) {
                    searchDispatch(inputString);
                } else {
                    MyToastUtils.showWarnToast("请输入员工编号或员工姓名搜索");
                }
                break;
        }
        return true;
    }

    @OnClick(R.id.tv_cancel)
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void searchDispatch(String searchStr) {
        // The counter is bumped before either branch so that clearing also invalidates a query
        // still running: typing "a" makes version 1, deleting it makes version 2 and clears the
        // list, and the late result for "a" then fails 1 == 2 and is dropped.
        final int version = ++mSearchVersion;
        if (TextUtils.isEmpty(searchStr)) {
            mData.clear();
            mAdapter.setNewData(mData);
        } else {
            // fromCallable() defers getListByKeyword until subscription, so it runs on the io
            // scheduler. The lifecycle binding drops results after the screen is gone.
            Observable.fromCallable(() -> DbEngineUtils.getCommonDbEngine(EmployeeDbEngine.class)
                    .getListByKeyword(searchStr))
                    .compose(RxLifecycleUtils.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(employeeList -> {
                // mSearchVersion is only read and written on the main thread (text watcher, editor
                // action and this callback, which is observed on the main thread), so this
                // comparison needs no locking.
                if (version == mSearchVersion) {
                    mAdapter.setNewData(employeeList);
                }
            });
        }
    }

    private void setSkip(Employee employee) {
        // Null rows are ignored and the screen stays open.
        if (employee != null) {
            Intent data = new Intent();
            data.putExtra("Employee", employee);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
