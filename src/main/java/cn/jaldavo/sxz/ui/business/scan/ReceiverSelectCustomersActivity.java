package cn.jaldavo.sxz.ui.business.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.CustomerBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.utils.EcCustomersCacheUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

/**
 * Picks the customer of a collection scan from the site's customers at the server, which are also
 * cached for the customer search; the choice goes back as "CustomerBean" with RESULT_OK.
 */
@Route(path = "/business/scan/ReceiverSelectCustomers")
public class ReceiverSelectCustomersActivity extends FBusinessActivity {

    private static final int SEARCH_CODE = 1;

    private final List<CustomerBean> customers = new ArrayList<>();
    private BaseQuickAdapter<CustomerBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiver_select_customers;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CustomerBean, BaseViewHolder>(R.layout.item_receiver_net_customers, customers) {
            @Override
            protected void convert(BaseViewHolder helper, final CustomerBean item) {
                helper.setText(R.id.item_netCode, item.getCustomerCode());
                helper.setText(R.id.item_netName, item.getCustomerName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(new Intent().putExtra("CustomerBean", item));
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.no_view_data_layout);
        User user = LoginUserManager.getInstance().getUser();
        BusinessRemoteRequest.getCustomer(user == null ? "" : user.getCompanyCode(), new BaseResultCallBack<HttpResult<List<CustomerBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CustomerBean>> result) {
                if (HttpResultHandler.handler(getContext(), result) && result.data != null) {
                    EcCustomersCacheUtils.getInstance().putStringList(result.data);
                    adapter.setNewData(result.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                adapter.setNewData(EcCustomersCacheUtils.getInstance().getStringList());
            }
        });
    }

    @Override
    public void setListener() {
        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/business/scan/ReceiverEcCustomersQuery").navigation(ReceiverSelectCustomersActivity.this, SEARCH_CODE);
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
