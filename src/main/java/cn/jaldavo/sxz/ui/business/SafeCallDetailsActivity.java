package cn.jaldavo.sxz.ui.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.home.entity.res.CallDetailRes;
import cn.jaldavo.sxz.ui.home.orders.OrderHelper;
import cn.jaldavo.sxz.ui.home.view.SafeCallSeekBar;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One safe call record (route extra "id"): who was called, the address, and a player row for each
 * recorded call; the call button and the number row call again through the safe number.
 */
@Route(path = "/home/SafeCallDetails")
public class SafeCallDetailsActivity extends MineBusinessActivity {

    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_billCode)
    TextView tvBillCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_jump)
    ImageView ivJump;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;

    private CallDetailRes detail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_call_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showLoadingProgress("");
        HttpManager.getInstance().execute(ApiFactory.getApiService(BusinessApi.class).getCallDetail(getIntent().getStringExtra("id")), getRequestId(), new BaseResultCallBack<HttpResult<CallDetailRes>>() {
            @Override
            public void onSuccess(HttpResult<CallDetailRes> result) {
                hideLoadingProgress();
                if (result != null && result.data != null) {
                    show(result.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * Waybill calls ("0") went to the receiver, order calls to the sender; each call of each
     * group gets a player row.
     */
    private void show(CallDetailRes res) {
        detail = res;
        boolean waybill = TextUtils.equals("0", res.getCallType());
        tvBillCode.setText(waybill ? "运单号：" + CommonUtils.checkIsEmpty(res.getBillCode()) : "订单号：" + CommonUtils.checkIsEmpty(res.getOrderNo()));
        tvName.setText(CommonUtils.checkIsEmpty(res.getCalledName()));
        tvAddress.setText(CommonUtils.checkIsEmpty(waybill ? res.getReceiverAddress() : res.getSenderAddress()));
        List<CallDetailRes.Calls> calls = new ArrayList<>();
        if (res.getCalls() != null) {
            for (List<CallDetailRes.Calls> group : res.getCalls()) {
                calls.addAll(group);
            }
        }
        recyclerView.setAdapter(new BaseQuickAdapter<CallDetailRes.Calls, BaseViewHolder>(R.layout.item_safe_call_detail, calls) {
            @Override
            protected void convert(BaseViewHolder helper, CallDetailRes.Calls item) {
                ((SafeCallSeekBar) helper.getView(R.id.safeCallSeekBar)).setCalls(item);
            }
        });
    }

    @OnClick({R.id.iv_call, R.id.ll_number})
    public void bindView(View view) {
        if (detail != null) {
            Map<String, String> map = new HashMap<>();
            map.put("source", "5");
            OrderHelper.showCallDialog(detail.getOrderNo(), detail.getBillCode(), detail.getCallType(), detail.getRealNo(), map);
        }
    }
}
