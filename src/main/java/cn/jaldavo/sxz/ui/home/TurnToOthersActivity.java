/*
 * Lets the user pick one employee from a paged list read from the local employee table and submit
 * the order given by the "orderId" and "reason" extras as a transfer to that employee. init reads
 * the extras and sets up the refresh layout and the list. onResume, pull-to-refresh and load-more
 * all lead to getEmployeeList, which queries one page off the main thread and either replaces or
 * appends the adapter data depending on pageNum. The fields pageNum and pos are shared by these
 * paths: pos holds the adapter index of the one checked row and goes with the submit button's
 * enabled state. A transfer can also start from an event with code 35 carrying an Employee. Both
 * routes end in transferAdd, whose success dialog closes this screen.
 */
package cn.jaldavo.sxz.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

/**
 * 模块：首页--转给他人
 */
@Route(path = "/home/TurnToOthers")
public class TurnToOthersActivity extends MineBusinessActivity {

    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;

        /**
         * Order number from the "orderId" extra. It is sent as orderNo and shown in the success
         * dialog, and is null if the extra was absent.
         */
        private String orderId;
    private String reason;
    private BaseQuickAdapter<Employee, BaseViewHolder> adapter;
    /**
     * Page index passed to queryByPage. The value 0 means the result replaces the list rather than
     * being appended.
     */
    private int pageNum = 0;
    private int pageSize = 20;
    /**
     * Fixed at 1 and sent as the "type" request parameter. No shown code changes it.
     */
    private int type = 1;
    /**
     * Adapter position of the checked row, or -1 when none is chosen. Every reset to -1 here is
     * paired with disabling the submit button.
     */
    private int pos = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_turn_to_others;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Shows the search icon, whose click is routed through bindView.
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.mipmap.search_gray3x);
        // getStringExtra gives null for a missing extra, so orderId and reason may be null in the
        // request.
        orderId = getIntent().getStringExtra("orderId");
        reason = getIntent().getStringExtra("reason");
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads page 0 on every resume, which replaces the list.
        pageNum = 0;
        getEmployeeList();
    }

    @OnClick({R.id.iv_rightIcon, R.id.btn})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.iv_rightIcon:
                ARouter.getInstance().build("/home/SearchEmp").navigation();
                break;

            case R.id.btn:
                // Uses the row recorded by the item click listener. The button is only enabled
                // after such a click sets pos.
                Employee employee = adapter.getItem(pos);
                transferAdd(employee.getEmpCode(),employee.getId());
                break;

            default:
                break;
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                // Code 35 carries an Employee as its data. A non-null one is submitted at once,
                // without using pos or the list. Other codes are ignored.
                case 35:
                    Employee employee = (Employee) event.getData();
                    if (employee != null) {
                        transferAdd(employee.getEmpCode(),employee.getId());
                    }
                    break;
            }
        }
    }

    private void getEmployeeList() {
        // The page query runs on an io thread because of subscribeOn, and results come back on the
        // main thread. pageNum is read when the callable runs, not when the chain is built.
        Observable.fromCallable(new Callable<List<Employee>>() {
                    @Override
                    public List<Employee> call() {
                        return DbEngineUtils.getCommonDbEngine(EmployeeDbEngine.class)
                                .queryByPage(pageNum, pageSize);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new BaseResultCallBack<List<Employee>>() {

                    @Override
                    public void onSuccess(List<Employee> employees) {
                        // Both indicators are closed whichever gesture started the load, since one
                        // callback serves refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if (employees != null) {
                            for (Employee employee : employees) {
                                // Clears checked flags on the fresh rows so no row shows as
                                // selected when nothing was clicked.
                                employee.setChecked(false);
                            }
                            // Page 0 replaces the data and clears the selection. Later pages
                            // append, so load-more from page 0 to page 1 adds up to 20 rows after
                            // the first 20 and keeps the current selection.
                            if (pageNum == 0) {
                                pos = -1;
                                btn.setEnabled(false);
                                btn.setBackgroundResource(R.color.color_cccccc);
                                adapter.setNewData(employees);
                            } else {
                                adapter.addData(employees);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum is advanced before the query. An empty page appends nothing, but the
                // counter stays advanced, so the next load-more asks for the page after it.
                pageNum++;
                getEmployeeList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets the selection and disables the button before reloading, so the button
                // cannot be used while page 0 is loading.
                pageNum = 0;
                pos = -1;
                btn.setEnabled(false);
                btn.setBackgroundResource(R.color.color_cccccc);
                getEmployeeList();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; getEmployeeList fills it. Each row's checkbox mirrors the
        // Employee's checked flag, so selection lives in the model, not in the views.
        adapter = new BaseQuickAdapter<Employee, BaseViewHolder>(R.layout.item_turn_to_others, null) {
            @Override
            protected void convert(BaseViewHolder helper, Employee item) {
                helper.setText(R.id.tv_name, item.getEmpName());
                helper.setText(R.id.tv_empcode, item.getEmpCode());
                helper.setChecked(R.id.checkbox, item.isChecked());
            }
        };
        recyclerView.setAdapter(adapter);

        // Shown by the adapter while it has no rows, for example when the employee table is empty.
        View view = View.inflate(getContext(), R.layout.no_view_data_layout, null);
        adapter.setEmptyView(view);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection by toggling the previous row off before toggling the
                // new one. Clicking row 2 then row 5 unchecks 2 and checks 5. Clicking row 2 twice
                // toggles it off and then on again, so it stays checked.
                if (pos != -1) {
                    ((Employee) adapter.getItem(pos)).setChecked(!((Employee) adapter.getItem(pos)).isChecked());
                }

                pos = position;
                ((Employee) adapter.getItem(position)).setChecked(!((Employee) adapter.getItem(position)).isChecked());
                // A full refresh redraws both the old and the new row.
                adapter.notifyDataSetChanged();
                // Any click leaves a row checked, so the submit button is enabled with the
                // highlight color.
                btn.setEnabled(true);
                btn.setBackgroundResource(R.color.color_FE7621);
            }
        });
    }

    /**
     * 提交转单
     */
    private void transferAdd(String empcode,String id) {
        //umeng统计
        WeakHashMap<String, String> map = new WeakHashMap<>();
        // Records an analytics event labelled with the transfer type before the request is sent.
        map.put("type", "转给他人");
        MobclickAgent.onEvent(getContext(), "c1_ho_006_011", map);
        // The logged-in user supplies the creator code and the company code. The same company code
        // is sent as both the target and the creating site.
        User loginUser = LoginUserManager.getInstance().getUser();
        // The progress indicator is hidden in both the success and failure callbacks.
        showLoadingProgress("");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderNo", orderId);
        params.put("type", type);
        params.put("toEmployeeId", id);//员工id
        params.put("createUserCode", loginUser.getCode());
        params.put("toEmployeeCode", empcode);//工号
        params.put("toSiteCode", loginUser.getCompanyCode());//转给他人站点编码
        params.put("createSiteCode", loginUser.getCompanyCode());//操作人所在站点编码
        params.put("reason", reason);//转单原因
        HomeRemoteRequest.transferAdd(getRequestId(), params, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                hideLoadingProgress();
                // The dialog is shown only when HttpResultHandler.handler accepts the result.
                if (HttpResultHandler.handler(getContext(), stringHttpResult)) {
                    new RemindDialog(getContext()).builder()
                            .hideCancelBtn()
                            .setConfirmBtn("我知道了")
                            .setTitile("提交成功")
                            .setContent("订单编号：" + orderId + " 转单提交成<br>功，稍后请至<font color=\"#0077FF\"> 转单记录</font>查看", true)
                            .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    // Sends the close event before finishing this screen. The
                                    // content-click path first opens the transfer record screen,
                                    // then does the same.
                                    EventBusUtil.sendEvent(new Event<>(TypeConstant.CLOSE_RECEIVE_ABNORMAL_REASON));
                                    finish();
                                }

                                @Override
                                public void onClickContent() {
                                    ARouter.getInstance().build("/home/TurnRecord").navigation();
                                    EventBusUtil.sendEvent(new Event<>(TypeConstant.CLOSE_RECEIVE_ABNORMAL_REASON));
                                    finish();
                                }
                            })
                            .setCancelable(false)
                            .create();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Shows the server or network message; the screen stays open so the user can pick
                // again and resubmit.
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }
}
