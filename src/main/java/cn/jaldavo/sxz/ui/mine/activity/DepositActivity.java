/*
 * Takes a recharge amount typed through an on-screen keyboard, lets the user pick one of two
 * Alipay channels in a bottom dialog, sends a recharge request, and on a usable response either
 * starts in-app payment or opens a QR code screen. Clicks go from onViewClicked to
 * showSwitchDialog to accountRecharge to accountRechargeSuccess, with the chosen channel code
 * passed along the way. The amount is read from etMoney again at each step rather than stored.
 * init must run first because it installs the input filter and the text watcher and loads the user
 * that requests need.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.ConvertUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.android.view.inputfilter.CashierInputFilter;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.KeyBoardHelper;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.RespRechargeBean;
import cn.jaldavo.sxz.ui.mine.tools.ConstUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.pay.PayUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.WeakHashMap;

/**
 * @description 充值金额
 */
@Route(path = "/user/pay/Deposit")
public class DepositActivity extends MineBusinessActivity {

    @BindView(R.id.keyboard_view)
    InputKeyBoard keyBoardView;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.clearAction)
    RelativeLayout clearAction;
    @BindView(R.id.depositAction)
    Button depositAction;

    /**
     * Loaded once in init; accountRecharge reads its id, so it must be set before any deposit
     * option is chosen.
     */
    User user;

    /**
     * Rebuilt for every recharge request, so no entries carry over from an earlier attempt.
     */
    WeakHashMap<String, Object> params;
    /**
     * Built on the first deposit click and reused after that; its options read the amount only
     * when tapped, so reuse does not send a stale value.
     */
    private BottomDialog mDialog;
    TextWatcher textWatcher;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        InputFilter[] filters = {new CashierInputFilter()};
        // setFilters replaces the field's whole filter array, so CashierInputFilter is its only
        // filter from here on.
        etMoney.setFilters(filters);
        // The helper is not kept in a field; it is created only for what it does with the keyboard
        // view and the amount field.
        new KeyBoardHelper(keyBoardView, etMoney);
        user = LoginUserManager.getInstance().getUser();

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has text, so it disappears as soon
                // as the field is emptied.
                clearAction.setVisibility(TextUtils.isEmpty(etMoney.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The deposit button is enabled only while the field has text; onViewClicked still
                // checks for empty text on its own.
                if (!TextUtils.isEmpty(etMoney.getText().toString())) {
                    depositAction.setEnabled(true);
                } else {
                    depositAction.setEnabled(false);
                }
            }
        };
        etMoney.addTextChangedListener(textWatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    public String getRouterUrl() {
        // Must match the path in the @Route annotation on this class.
        return "/user/pay/Deposit";
    }

    @OnClick({R.id.clearAction, R.id.depositAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearAction:
                // Setting empty text fires the watcher, which hides the clear button and disables
                // the deposit button.
                etMoney.setText("");
                break;
            case R.id.depositAction:
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    MyToastUtils.showWarnToast("请输入金额");
                    return;
                }
                // Any amount that parses to zero stops here with no message. For example, "0.00"
                // parses to 0.0 and returns before the dialog opens.
                if (Double.parseDouble(etMoney.getText().toString()) == 0) {
                    return;
                }
                showSwitchDialog();
                break;
        }
    }

    /**
     * 充值方式选择dialog
     */
    private void showSwitchDialog() {
        if (mDialog == null) {
            mDialog = new BottomDialog.Builder(this)
                    .setItemHeight(49)
                    .setLayoutId(R.layout.item_bottom_dialog_layout2)
                    .addOption("支付宝快捷支付", Color.parseColor("#333333"),R.drawable.alipay,R.drawable.item_back, () -> {
                        // Each option passes its own channel code to accountRecharge;
                        // accountRechargeSuccess switches on the same strings, so both places must
                        // stay in step.
                        if (!ViewClickUtils.isFastClick()) {
                            accountRecharge("ALIPAY_APP");
                        }
                    })
                    .addOption("支付宝扫描支付", Color.parseColor("#333333"),R.drawable.alipay_scan,R.drawable.item_back, () -> {
                        if (!ViewClickUtils.isFastClick()) {
                            accountRecharge("ALIPAY_QR");
                        }
                    })
                    .create();
        }
        mDialog.show();
    }

    /**
     * 账户充值参数
     */
    private void accountRecharge(String payChannel) {
        params = new WeakHashMap<>();
        // The amount is sent as a double parsed from the field's current text. For example, "12.5"
        // is sent as 12.5.
        params.put("totalAmount", Double.parseDouble(etMoney.getText().toString()));
        params.put("payChannel", payChannel);
        params.put("userId", user.getId());
        params.put("userType", "EMPLOYEE");
        // The loading indicator is hidden in both callbacks, so it does not stay up after success,
        // a rejected result or a failure.
        showLoadingProgress("");
        PayRemoteRequest.accountRecharge(params, new BaseResultCallBack<HttpResult<RespRechargeBean>>() {
            @Override
            public void onSuccess(HttpResult<RespRechargeBean> result) {
                // The response is acted on only if HttpResultHandler accepts it; the loading
                // indicator is hidden either way.
                if (HttpResultHandler.handler(getApplicationContext(), result)) {
                    accountRechargeSuccess(result.data, payChannel);
                }
                hideLoadingProgress();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                hideLoadingProgress();
            }
        });
    }

    /**
     * 充值后跳转支付
     *
     * @param data
     */
    public void accountRechargeSuccess(RespRechargeBean data, String payChannel) {
        // A null response or an empty body ends the flow with no message, and the user stays on
        // this screen.
        if (data != null && !TextUtils.isEmpty(data.getBody())) {
            // One formatted amount string is used for both the success page and the QR page, taken
            // from the field as it reads now.
            String sMoney = ConvertUtils.fmtMicrometer(etMoney.getText().toString());
            // Any channel code other than the two cases does nothing.
            switch (payChannel) {
                case "ALIPAY_APP":
                    // The payment result comes back through the listener, not from the return of
                    // zfbPay.
                    PayUtil.getInstance().zfbPay(DepositActivity.this, data.getBody(), false, data.getOutTradeNo(), new PayUtil.SuccessListener() {
                        @Override
                        public void success() {
                            // On success the deposit is recorded, the success page opens with the
                            // formatted amount, and this activity finishes so back does not return
                            // to it.
                            ConstUtils.totalDeposit(DepositActivity.this, sMoney);
                            ARouter.getInstance().build("/user/pay/PaySuccess")
                                    .withString("title", "充值成功")
                                    .withString("money", sMoney)
                                    .withString("status", "充值成功")
                                    .withString("description", "详情可前往账单记录中查看")
                                    .navigation();
                            finish();
                        }

                        @Override
                        public void failed() {
                            // On failure only a toast is shown, and the screen stays open so the
                            // user can try again.
                            MyToastUtils.showErrorToast("充值失败");
                        }
                    });
                    break;
                case "ALIPAY_QR":
                    // The whole response bean goes to the QR screen as a parcelable, and this
                    // activity stays open beneath it.
                    ARouter.getInstance().build("/user/pay/AliPayCode").withString("money",sMoney).withParcelable("respRechargeBean",data).navigation();
                    break;
            }

        }
    }

}
