/*
 * Screen for rejecting a pending protocol customer: it shows the customer passed in the intent and
 * collects a refusal reason. The reason can be typed or built from preset tags, and a text watcher
 * keeps the counter and the submit button's enabled state in step with the input. On submit, the
 * customer is sent with audit state "0" and the reason. After an accepted response, an event is
 * posted for the details screen and this screen closes. If no customer arrives in the intent,
 * nothing is filled in and submitting does nothing.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.home.view.FlowTagLayout;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

@Route(path = "/home/ProtocolCustomerReject")
public class ProtocolCustomerRejectActivity extends MineBusinessActivity {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_code)
    TextView tvCustomerCode;
    @BindView(R.id.et_cause)
    EditText etCause;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ftl)
    FlowTagLayout ftl;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    public static final String PROTOCOL_CUSTOMER_KEY = "protocol_customer_key";
    private ProtocolCustomer data;
    private String isApplyElec;
    /**
     * Used for the counter's denominator and, plus five, as the cap on the cursor position after a
     * tag is appended.
     */
    private static final int INPUT_MAX = 25;
    public static final String[] CAUSE = {"重复提交", "超出运营范围", "信息出错", "客户订单量少", "客户联系方式错误",
            "客户超出本网点运营范围", "黑名单客户", "客户自己要求取消审核", "放弃使用", "客户重复提交",
            "客户地址错误", "不支持协议客户服务", "和客户没有达成业务合作"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol_customer_reject;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        data = getIntent().getParcelableExtra(PROTOCOL_CUSTOMER_KEY);
        // The e-contract flag comes from the caller as a separate extra and is sent back
        // unchanged.
        isApplyElec = getIntent().getStringExtra("isApplyElec");
        if (null != data) {
            handlerData();
            ftl.setTags(Arrays.asList(CAUSE), 10, 5);
        }
    }

    /**
     * Builds a two-line badge from the first four characters of the customer name, for example
     * "ABCDEF" gives "AB" over "CD". Shorter names are shown whole, and a null name leaves the
     * badge untouched. The full name and code views are made visible only when those values are
     * non-empty.
     */
    private void handlerData() {
        String customerName = data.getCustomerName();
        if (null != customerName) {
            if (customerName.length() >= 4) {
                String label = data.getCustomerName().substring(0, 4);
                tvLabel.setText(label.substring(0, 2) + "\n" + label.substring(2));
            } else {
                tvLabel.setText(customerName);
            }
        }
        tvCustomer.setText(customerName);
        if (!TextUtils.isEmpty(data.getCustomerFullName())) {
            tvCustomerName.setVisibility(View.VISIBLE);
            tvCustomerName.setText(data.getCustomerFullName());
        }
        if (!TextUtils.isEmpty(data.getCustomerCode())) {
            tvCustomerCode.setVisibility(View.VISIBLE);
            tvCustomerCode.setText(data.getCustomerCode());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        etCause.addTextChangedListener(textWatcher);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != data) {
                    handlerProtocolCustomer();
                }
            }
        });

        // Tapping a tag fills an empty reason with the tag text, or else appends it after two
        // spaces to the trimmed existing text.
        ftl.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position) {
                String tagText = ((TextView) view).getText().toString();
                String s = etCause.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    etCause.setText(tagText);
                    etCause.setSelection(tagText.length());
                } else {
                    s = s + "  " + tagText;
                    etCause.setText(s);
                    // The cursor goes to the end of the text but never past position 30. For
                    // example, 40 characters of text put the cursor at 30.
                    int max = s.length() <= INPUT_MAX + 5 ? s.length() : INPUT_MAX + 5;
                    etCause.setSelection(max);
                }
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Submit is enabled only while the reason has at least one character. The counter
            // shows the untrimmed length, so "abc " shows "4/25".
            if (s.toString().length() > 0) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
            tvCount.setText(s.toString().length() + "/" + INPUT_MAX);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The reason is trimmed before sending, and the settlement mode is taken from the passed
     * customer rather than chosen here.
     */
    private void handlerProtocolCustomer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", data.getId());
        params.put("balanceMode", data.getBalanceMode());
        params.put("isApplyElec", isApplyElec);
        params.put("auditState", "0");
        params.put("refuseReason", etCause.getText().toString().trim());
        HomeApi service = ApiFactory.getApiService(HomeApi.class);
        Call<HttpResult> call = service.handlerProtocolCustomer(ReqBodyWrapper.getReqBody((Object) params));
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    // Posts the details screen's event code before closing so that screen can
                    // react to the rejection.
                    EventBusUtil.sendEvent(new Event<>(ProtocolCustomerDetailsActivity.EVENT_CODE));
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                MyToastUtils.showErrorToast(message);
            }
        });
    }

}
