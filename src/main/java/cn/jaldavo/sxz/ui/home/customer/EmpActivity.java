/*
 * Lists employees read page by page from the local EmployeeDbEngine and lets the user pick one.
 * Each load queries a 20-row page on an io thread and binds the rows on the main thread. Refresh
 * restarts at page 0, and load-more moves to the next page. Tapping a row returns that employee
 * under "emp" and finishes. The search icon opens the search route for a result, and an OK reply
 * from it is passed back as this screen's own result.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

@Route(path = "/home/Emp")
public class EmpActivity extends MineBusinessActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<Employee, BaseViewHolder> adapter;
    /**
     * Zero-based page index passed to queryByPage; refresh sets it to 0 and load-more raises it.
     */
    private int pageNum = 0;
    private int pageSize = 20;
    /**
     * Request code for the search screen, matched in onActivityResult.
     */
    private static final int CHOICE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_emp;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The right icon becomes the search button handled by bindView.
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.mipmap.search_gray3x);
        initRefreshLayout();
        initRecyclerView();
        getEmployeeList();
    }

    private void getEmployeeList() {
        // Captured so the background query uses the page current at call time, even if pageNum
        // changes before it runs.
        final int page = pageNum;
        // fromCallable runs the database query only on subscription; subscribeOn puts it on the io
        // scheduler, and observeOn delivers the list on the main thread.
        Observable.fromCallable(new Callable<List<Employee>>() {
                    @Override
                    public List<Employee> call() throws Exception {
                        return DbEngineUtils.getCommonDbEngine(EmployeeDbEngine.class).queryByPage(page, pageSize);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new BaseResultCallBack<List<Employee>>() {
                    @Override
                    public void onSuccess(List<Employee> users) {
                        // Stops both indicators, since either a refresh or a load-more may have
                        // started this load.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (users != null) {
                            for (Employee employee : users) {
                                // Resets each row's checked flag before display.
                                employee.setChecked(false);
                            }
                            // Chooses replace or append from the live pageNum, not the captured
                            // page: page 0 replaces the list and later pages append.
                            if (pageNum == 0) {
                                adapter.setNewData(users);
                            } else {
                                adapter.addData(users);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }
                });

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances to the next page before querying it.
                pageNum++;
                getEmployeeList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarts from the first page and replaces the list.
                pageNum = 0;
                getEmployeeList();
            }
        });
    }

    @OnClick({R.id.iv_rightIcon})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.iv_rightIcon:
                // Passing an activity context with CHOICE makes ARouter start the search screen
                // for a result, which onActivityResult receives.
                ARouter.getInstance().build("/home/CustomerSearchEmp").navigation(getContext(), CHOICE);
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<Employee, BaseViewHolder>(R.layout.item_emp_activty, null) {
            @Override
            protected void convert(BaseViewHolder helper, Employee item) {
                helper.setText(R.id.tv_name, item.getEmpName());
                helper.setText(R.id.tv_empcode, item.getEmpCode());
            }
        };
        recyclerView.setAdapter(adapter);
        // Shown while the adapter holds no employees.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The chosen employee is returned under "emp", the same key used when forwarding a
                // search result.
                intent.putExtra("emp", ((Employee) adapter.getItem(position)));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void setListener() {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOICE:
                // Only an OK result with data is forwarded; a cancelled search leaves this list
                // open.
                if (resultCode == RESULT_OK && data != null) {
                    Intent intent = new Intent();
                    // The cast selects the Parcelable putExtra overload, so the employee is passed
                    // on under the same key.
                    intent.putExtra("emp", (Employee) data.getParcelableExtra("emp"));
                    setResult(RESULT_OK, intent);
                    finish();

                }
                break;
        }

    }
}
