/*
 * Searches employees stored in the local database as the user types and returns the one picked to
 * the previous screen. Each text change runs getEmployeeList, which queries off the main thread
 * and replaces the list only when the result still matches the search box. Clicking a row moves
 * the single check mark and enables the button. The button posts the row at pos on the event bus
 * with code 35 and finishes.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.ClearEditText;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

@Route(path = "/home/SearchEmp")
public class SearchEmpActivity extends MineBusinessActivity {
    @BindView(R.id.toolbar)
    Toolbar      toolbar;
    @BindView(R.id.tv_cancel)
    TextView     tvCancel;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn)
    Button       btn;
    private BaseQuickAdapter<Employee, BaseViewHolder> adapter;
    /**
     * Position of the checked employee in the current list, or -1 when none is checked; reset
     * whenever a new result replaces the list.
     */
    private int pos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click method to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_emp;
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.btn, R.id.tv_cancel})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // pos is set by the row click that enables the button and is cleared together with
                // disabling it, so here it points at the checked employee.
                EventBusUtil.sendEvent(new Event<>(35,adapter.getItem(pos)));
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear only once a search result arrives, and the empty view
        // shows until then.
        adapter = new BaseQuickAdapter<Employee, BaseViewHolder>(R.layout.item_turn_to_others, null) {
            @Override
            protected void convert(BaseViewHolder helper, Employee itemData) {
                helper.setText(R.id.tv_name, itemData.getEmpName());
                helper.setText(R.id.tv_empcode, itemData.getEmpCode());
                helper.setChecked(R.id.checkbox, itemData.isChecked());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles off the previous row before toggling the new one. Picking row 0 then row
                // 2 leaves only row 2 checked. Clicking the checked row again toggles it off and
                // back on, so it stays checked.
                if (pos != -1) {
                    ((Employee) adapter.getItem(pos)).setChecked(!((Employee) adapter.getItem(pos)).isChecked());
                }
                pos = position;
                ((Employee) adapter.getItem(position)).setChecked(!((Employee) adapter.getItem(position)).isChecked());
                adapter.notifyDataSetChanged();
                btn.setEnabled(true);
                btn.setBackgroundResource(R.color.color_FE7621);
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both pull gestures are off; the list changes only through the search box.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a query; onSuccess drops stale results by comparing them
                // against the current text.
                getEmployeeList(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initRecyclerView();
    }


    private void getEmployeeList(final String content) {
        // fromCallable() runs the database query on the io scheduler when subscribed. Results are
        // delivered on the main thread, and the lifecycle binding drops results that arrive after
        // the screen closes.
        Observable.fromCallable(new Callable<List<Employee>>() {
            @Override
            public List<Employee> call() throws Exception {
                return DbEngineUtils.getCommonDbEngine(EmployeeDbEngine.class).getListByKeyword(content);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle()).subscribe(new BaseResultCallBack<List<Employee>>() {
            @Override
            public void onSuccess(List<Employee> users) {
                // A null result, or one for text that has since changed, leaves the current list
                // and selection as they were.
                if (users != null && content.equals(etSearch.getText().toString().trim())) {
                    for (Employee employee : users) {
                        employee.setChecked(false);
                    }
                    // The new list has no checked row, so the button is disabled and pos is
                    // cleared to match.
                    btn.setEnabled(false);
                    btn.setBackgroundResource(R.color.color_cccccc);
                    pos = -1;
                    adapter.setNewData(users);
                }

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }
}
