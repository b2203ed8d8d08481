/*
 * Shows a search field and a refreshable list for address lookup, and opens the screen for adding
 * a sender or receiver address. init only reads the intent's from extra, and the add button is the
 * single bound click.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/business/order/DirectoryInquiries")
public class DirectoryInquiriesActivity extends FBusinessActivity {
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.icon_search)
    AppCompatImageView iconSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_add_address)
    AppCompatButton btnAddAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_directory_inquiries;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getIntentData();
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.btn_add_address})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
                //添加地址
                Intent intent = new Intent(this, AddSenderOrReceiverActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads the from extra and compares it with china_sender and china_receiver. Every branch, the
     * default included, only breaks, so the value changes nothing on this screen. A missing intent
     * or an empty value skips the switch.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("from");
            if (!TextUtils.isEmpty(from)) {
                switch (from) {
                    case "china_sender":
                        break;
                    case "china_receiver":
                        break;
                    default:
                        break;
                }
            }
        }
    }


}
