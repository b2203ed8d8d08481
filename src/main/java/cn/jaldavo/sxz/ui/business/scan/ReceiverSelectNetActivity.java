package cn.jaldavo.sxz.ui.business.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

/**
 * Picks an employee of the site from the base data (the collecting or dispatching courier); the
 * search row opens the keyword search. The choice goes back as "Employee" with RESULT_OK.
 */
@Route(path = "/business/scan/ReceiverSelectNet")
public class ReceiverSelectNetActivity extends FBusinessActivity {

    private static final int SEARCH_CODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiver_select_net;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        TextView tvTitle = findViewById(R.id.toolbar_title);
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<Employee, BaseViewHolder> adapter = new BaseQuickAdapter<Employee, BaseViewHolder>(R.layout.item_receiver_net_customers,
                DbEngineUtils.getCommonDbEngine(EmployeeDbEngine.class).queryAll()) {
            @Override
            protected void convert(BaseViewHolder helper, final Employee item) {
                helper.setText(R.id.item_netCode, item.getEmpCode());
                helper.setText(R.id.item_netName, item.getEmpName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(new Intent().putExtra("Employee", item));
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.no_view_data_layout);
    }

    @Override
    public void setListener() {
        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/business/scan/ReceiverSelectNetSearchActivity").navigation(ReceiverSelectNetActivity.this, SEARCH_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_CODE && resultCode == RESULT_OK && data != null) {
            choose(data);
        }
    }

    private void choose(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }
}
