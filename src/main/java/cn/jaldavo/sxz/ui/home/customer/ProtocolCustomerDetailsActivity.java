/*
 * Shows a protocol customer's details, loaded by customer code, by application id or by both, and
 * fetches them again whenever event 2001 arrives. Each successful response goes to handlerData. It
 * fills the header views, records the loaded code, picks a fragment by audit state and logs an
 * analytics event. Tapping the QR image opens the monthly send code page with the customer code
 * and name; when no code was passed in, it uses the loaded code instead.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.home.customer.fragment.ProtocolCustomerDetailsHZFragment;
import cn.jaldavo.sxz.ui.home.customer.fragment.ProtocolCustomerDetailsRefuseFragment;
import cn.jaldavo.sxz.ui.home.customer.fragment.ProtocolCustomerDetailsSHFragment;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.WeakHashMap;

import retrofit2.Call;

@Route(path = "/home/ProtocolCustomer/details")
public class ProtocolCustomerDetailsActivity extends MineBusinessActivity {
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_code)
    TextView tvCustomerCode;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_protocol_customer_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection runs first, but customerCode is then read again from the "code" extra, so the
        // injected "customerCode" value is overwritten, and is null when "code" is absent.
        ARouter.getInstance().inject(this);
        user = LoginUserManager.getInstance().getUser();
        customerCode = getIntent().getStringExtra(CUSTOMER_CODE_KEY);
        id = getIntent().getStringExtra(CUSTOMER_ID_KEY);
        getData();
    }

    /**
     * Extra keys used both to read this screen's arguments and to pass them on to the
     * MonthSendCode page.
     */
    public final static String CUSTOMER_ID_KEY = "id";
    public final static String CUSTOMER_CODE_KEY = "code";
    public final static String CUSTOMER_NAME = "name";
    @Autowired
    String customerCode;
    @Autowired
    String id;
    /**
     * Defaults to 0 when no source extra is given; it is only reported in the analytics event.
     */
    @Autowired
    int source = 0;
    private User user = null;
    /**
     * Code taken from the last response, used for the QR page when no code was passed in.
     */
    private String loadedCustomerCode;
    @OnClick({R.id.iv_qrCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qrCode:
                // The name comes from tvCustomer, so it is whatever handlerData last showed, or
                // the layout's text before any response.
                String name = CommonUtils.getTextString(tvCustomer);
                ARouter.getInstance()
                        .build("/home/MonthSendCode")
                        .withString(CUSTOMER_CODE_KEY, TextUtils.isEmpty(customerCode) ? loadedCustomerCode : customerCode)
                        .withString(CUSTOMER_NAME, CommonUtils.checkIsEmpty(name))
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Other event codes go only to the base class; 2001 reloads the same requests with the
        // current code and id.
        if (event.getCode() == EVENT_CODE) {
            getData();
        }
    }
    public   static final int EVENT_CODE=2001;


    @Override
    public void setListener() {
        super.setListener();
    }
    private void getData() {
        // The two checks are independent: with both a code and an id, two requests run and
        // whichever responds last decides the screen.
        if (!TextUtils.isEmpty(customerCode)) {
            getMyCustomerDetailsByCode();
        }
        if (!TextUtils.isEmpty(id)) {
            getMyCustomerApplyDetails();
        }
    }

    /**
     * 我的客户申请审核详情
     */
    private void getMyCustomerApplyDetails() {
        HomeApi api = ApiFactory.getApiService(HomeApi.class);
        Call<HttpResult<ProtocolCustomer>> call = api.getMyCustomerApplyDetails(id);
        showLoadingProgress("");
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<ProtocolCustomer>>() {
            @Override
            public void onSuccess(HttpResult<ProtocolCustomer> result) {
                hideLoadingProgress();

                // The progress is hidden first either way; handlerData runs only when
                // HttpResultHandler returns true for the result.
                if (HttpResultHandler.handler(getContext(), result)) {
                    handlerData(result.data);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(errorCode + "：" + msg);
            }
        });

    }
    /**
     * 我的客户页面详情
     */
    private void getMyCustomerDetailsByCode() {
        HomeApi api = ApiFactory.getApiService(HomeApi.class);
        Call<HttpResult<ProtocolCustomer>> call = api.getMyProtocolCustomerDetail(customerCode);
        showLoadingProgress("");
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<ProtocolCustomer>>() {
            @Override
            public void onSuccess(HttpResult<ProtocolCustomer> result) {
                hideLoadingProgress();

                if (HttpResultHandler.handler(getContext(), result)) {
                    handlerData(result.data);
                }

            }
            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(errorCode + "：" + msg);
            }
        });

    }

    private void handlerData(ProtocolCustomer data) {
        // A null payload leaves every view as it was.
        if (data!=null){

            String customerName=data.getCustomerName();
            if (customerName!=null ){
                // The label keeps the first four characters on two lines, e.g. "ABCDEF" gives
                // "AB", a newline, then "CD"; shorter names are shown whole, and a null name
                // leaves the label untouched.
                if (customerName.length()>=4){
                    String label=data.getCustomerName().substring(0,4);
                    tvLabel.setText(label.substring(0,2)+"\n"+label.substring(2));
                }else {
                    tvLabel.setText(customerName);
                }
            }
            tvCustomer.setText(customerName);
            // These views are only ever made visible here, so after a reload with empty values
            // they keep the earlier text.
            if(!TextUtils.isEmpty(data.getCustomerFullName())) {
                tvCustomerName.setVisibility(View.VISIBLE);
                tvCustomerName.setText(data.getCustomerFullName());
            }
            if(!TextUtils.isEmpty(data.getCustomerCode())){
                tvCustomerCode.setVisibility(View.VISIBLE);
                tvCustomerCode.setText(data.getCustomerCode());
                loadedCustomerCode = data.getCustomerCode();
            }
            Fragment fragment;
             String state =data.getAuditState();
            // State "0" shows the refusal fragment and hides the QR image; "2" shows the SH
            // fragment without changing the QR visibility; any other value, null included, shows
            // the HZ fragment and the QR image.
            if(TextUtils.equals(state,"0")){ //拒绝
                fragment = ProtocolCustomerDetailsRefuseFragment.newInstance(data);
                ivQrCode.setVisibility(View.GONE);
            }else if(TextUtils.equals(state,"2")){
                fragment = ProtocolCustomerDetailsSHFragment.newInstance(data);
            }else {
                fragment = ProtocolCustomerDetailsHZFragment.newInstance(data);
                ivQrCode.setVisibility(View.VISIBLE);
            }
            // Responses arrive asynchronously, possibly after state is saved, so the commit allows
            // state loss instead of throwing.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl, fragment).commitAllowingStateLoss();
            BuriedPoint(data);
        }
    }
    /**
     * 客户解析埋点
     */
    private void BuriedPoint(ProtocolCustomer data) {
        WeakHashMap<String, String> hashMap = new WeakHashMap<>();
        String userId = "";
        // userId is empty when no user is logged in or the user has no code.
        if (user != null && !TextUtils.isEmpty(user.getCode())) {
            userId = user.getCode();
        }
        hashMap.put("userId", userId);
        hashMap.put("updateTime", DateUtils.getCurrentDate("yyyyMMdd HH:mm:ss"));
        // The reported state comes from getStatus, not the audit state used above, and is an empty
        // string when unset.
        hashMap.put("auditState", TextUtils.isEmpty(data.getStatus()) ? "" : data.getStatus());
        hashMap.put("source", String.valueOf(source));
        MobclickAgent.onEvent(getContext(), "c3-mke-mkePage", hashMap);
    }
}
