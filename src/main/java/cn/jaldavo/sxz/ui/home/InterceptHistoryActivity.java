/*
 * Shows the logged-in user's intercepted-waybill records from the local database as a list, with
 * one row per record showing waybill number, time, remark and a fixed success status. init first
 * checks for a user, then queries records by the user's code and hands that same list to the
 * adapter. The row binder also reads from that list to decide whether a row starts a new day, so
 * the date header appears above the first row and wherever the day differs from the row above.
 */
package cn.jaldavo.sxz.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.date.utils.TimeUtil;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.InterceptExpressRecordDbEngine;
import cn.jaldavo.db.table.InterceptExpressRecord;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@Route(path = "/home/InterceptHistory")
public class InterceptHistoryActivity extends MineBusinessActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercept_history;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("已拦截记录");
        User user = LoginUserManager.getInstance().getUser();
        // Without a logged-in user there is no code to query by, so the screen warns, opens the
        // login route and returns before the list or adapter is set up.
        if (user == null) {
            MyToastUtils.showWarnToast("获取用户信息失败，请重新登录");
            ARouter.getInstance().build("/user/Login").navigation();
            return;
        }
        InterceptExpressRecordDbEngine recordDbEngine = DbEngineUtils.getCommonDbEngine(InterceptExpressRecordDbEngine.class);
        List<InterceptExpressRecord> recordList = recordDbEngine.queryAllByUserCode(user.getCode());

        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // recordList is both the adapter's data and the list the binder looks back into, so
        // positions line up only while the adapter keeps using this same list.
        BaseQuickAdapter<InterceptExpressRecord, BaseViewHolder> adapter = new BaseQuickAdapter<InterceptExpressRecord, BaseViewHolder>(R.layout.item_pda_intercept_history, recordList) {
            @Override
            protected void convert(BaseViewHolder helper, InterceptExpressRecord item) {
                long time = item.getTime();
                int position = helper.getLayoutPosition();
                TextView tvDate = helper.getView(R.id.tvDate);
                tvDate.setText(TimeUtil.getStringByFormat(time, "yyyy-MM-dd"));
                // The header starts hidden on every bind because row views are recycled; without
                // this, a header shown for one row would stay on a reused view.
                tvDate.setVisibility(View.GONE);
                helper.setText(R.id.tvWayBillNo, item.getWaybillNo());
                helper.setText(R.id.tvTime, TimeUtil.getStringByFormat(time, "HH:mm"));
                String remark = item.getRemark();
                helper.setText(R.id.tvRemark, "备注:" + (TextUtils.isEmpty(remark) ? "无" : remark));
                helper.setText(R.id.tvInterceptStatus, "拦截成功");

                // Example: for three rows, row 0 always gets the header, and rows 1 and 2 each
                // show it only when getOffectDay, comparing against the row just above, reports 1
                // or more.
                if (position > 0) {
                    int lastPos = position - 1;
                    // Keeps get from reading past the end of recordList.
                    if (lastPos < recordList.size()) {
                        InterceptExpressRecord lastRecord = recordList.get(lastPos);
                        long lastRecordTime = lastRecord.getTime();
                        int offectDay = TimeUtil.getOffectDay(lastRecordTime, time);
                        if (offectDay >= 1) {
                            tvDate.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    tvDate.setVisibility(View.VISIBLE);
                }
            }
        };
        // Shown in place of rows when recordList is empty.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.no_view_data_layout, null));
        rvHistory.setAdapter(adapter);
    }
}
