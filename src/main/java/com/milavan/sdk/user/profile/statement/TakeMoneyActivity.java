/*
 * Screen for withdrawing money from the courier's balance. It reads the withdrawable total and a
 * daily-limit tip from the launching intent, shows a masked copy of the bound account, and limits
 * the amount field to two decimals and ten characters. The text watcher enables the confirm button
 * only while there is input, the user is logged in and an account id is bound. Tapping the button
 * validates the amount, then sends at most one uncached Volley request at a time through the SDK
 * queue. On success it posts a refresh mail to the statement screen and closes; the
 * progress-dialog overrides switch the button off and on around the request.
 */
package com.milavan.sdk.user.profile.statement;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.base.LightToolbarActivity;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.util.HideSensitiveInfoUtil;
import com.milavan.sdk.common.util.Keyboards;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.user.R;

import java.util.TreeMap;

import me.drakeet.mailotto.Mail;
import me.drakeet.mailotto.Mailbox;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeMoneyActivity extends LightToolbarActivity {
    private TextView alipayAccount;
    private EditText moneyInput;
    private Button takeMoneyButton;
    private JsonObjectRequest mTakeMoneyRequest;
    /**
     * Upper bound checked in takeMoney. It stays 0 when the intent carries no total, so every
     * amount of 1 or more is then rejected as out of range.
     */
    private double canTakeMoney = 0d;
    /**
     * Intent extra keys, both read as strings: the withdrawable total, parsed as a double into
     * canTakeMoney, and the text put into the daily-limit tip.
     */
    public static final String TOTAL_DEPOSIT = "total_deposit";
    public static final String DAILY_WITHDRAW_LIMIT = "daily_withdraw_limit";
    /**
     * Most digits allowed after the decimal point by the input filter.
     */
    private static final int DECIMAL_DIGITS = 2;
    private TextView dailyWithdrawLimitTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takeMoneyButton = (Button) findViewById(R.id.cn_take_money_btn);
        dailyWithdrawLimitTip = ((TextView) findViewById(R.id.daily_withdraw_limit_tip));
        // Records a statistics hit under this page's name before validating and submitting.
        takeMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CNStatisticHelper.customHit(getPageName(), "comfirm");
                takeMoney();
            }
        });
        // Starts disabled; only the text watcher or dismissProgressDialog turn it back on.
        takeMoneyButton.setEnabled(false);
        alipayAccount = (TextView) findViewById(R.id.alipay_account);
        // Without a login or a bound account id, a prompt replaces the account text, and the
        // button stays off because the watcher checks the same two conditions.
        if (!CourierSDK.instance().accountService().isLogin() || StringUtil.isEmpty(userInfo().getAlipayId())) {
            alipayAccount.setText("您还没有绑定支付宝账号，请去绑定");
            takeMoneyButton.setEnabled(false);
        } else {
            String account = userInfo().getAlipayAccount();
            // The account is shown only in masked form.
            alipayAccount.setText(HideSensitiveInfoUtil.hideAlipayAccount(account));
        }
        String tipText = getIntent().getStringExtra(DAILY_WITHDRAW_LIMIT);
        // The tip is formatted into the string resource only when the extra is present; otherwise
        // the layout's own text stays.
        if (!TextUtils.isEmpty(tipText)) {
            dailyWithdrawLimitTip.setText(String.format(getString(R.string.cn_tip_daily_withdraw_limit), tipText));
        }
        setupMoneyInput();


    }

    private void setupMoneyInput() {
        moneyInput = (EditText) findViewById(R.id.cn_take_money_num);
        String totalDeposit = getIntent().getStringExtra(TOTAL_DEPOSIT);
        if (!TextUtils.isEmpty(totalDeposit)) {
            moneyInput.setHint("当前可提现" + getIntent().getStringExtra(TOTAL_DEPOSIT) + "元");
            // Parsed from the same extra as the hint, so the hint and the limit agree.
            canTakeMoney = Double.valueOf(getIntent().getStringExtra(TOTAL_DEPOSIT));
        }

        moneyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    CNStatisticHelper.customHit(getPageName(), "inputMoney");
                }
            }
        });
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit, so clearing the field or losing the login disables
                // the button again.
                if (s.length() > 0 && CourierSDK.instance().accountService().isLogin()
                        && !StringUtil.isEmpty(userInfo().getAlipayId())) {
                    takeMoneyButton.setEnabled(true);
                } else {
                    takeMoneyButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Looks at the text as it would be after the edit. If its fraction would have more than 2
        // digits the edit is rejected; otherwise it is kept, wherever it is inserted.
        InputFilter digitalLengthFilter = new InputFilter() {// 小数位不能超过2
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                CharSequence tem = null;

                // An empty source is a deletion; it returns null and is always accepted, so
                // removing digits is never blocked.
                if (!"".equals(source.toString())) {
                    // Builds the text as it would look after the edit: the kept prefix, then the
                    // inserted part, then the kept suffix.
                    String destText = dest.subSequence(0, dstart).toString()
                            + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                    // Trailing empty pieces are dropped, so "12." gives one piece and passes.
                    // "12.345" gives fraction "345" and index 1, so returning "" rejects the edit;
                    // "12.34" gives index 0, so returning null keeps it.
                    String[] split = destText.split("\\.");
                    if (split.length > 1) {
                        String s1 = split[1];
                        int index = s1.length() - DECIMAL_DIGITS;
                        if (index > 0) {
                            tem = "";
                        }
                    }
                }
                return tem;
            }
        };

        // Filters run in order, and the length filter caps the field at 10 characters.
        moneyInput.setFilters(new InputFilter[]{digitalLengthFilter,
                new InputFilter.LengthFilter(10)});
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.cn_take_money_layout;
    }

    @Override
    public String getPageName() {
        // Page name passed to every statistics hit on this screen.
        return "Page_CNDTakingSDK_WithDraw";
    }

    /**
     * True when the field text parses as a double, false on any parse exception, such as for empty
     * text or "1.2.3".
     */
    private boolean checkNum() {
        try {
            double d = Double.parseDouble(moneyInput.getText().toString());
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    private void takeMoney() {
        // Checks run in order: empty field, below 1, above canTakeMoney, unparsable text. For
        // example, with 50.00 withdrawable, "60" stops at the range check and "0.5" stops at the
        // minimum.
        if (TextUtils.isEmpty(moneyInput.getText())) {
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_LONG).show();
            return;
        } else {
            try {
                if (Double.valueOf(moneyInput.getText().toString()) < 1) {
                    Toast.makeText(this, "提现金额必须大于或等于1元", Toast.LENGTH_LONG).show();
                    return;
                } else if (Double.valueOf(moneyInput.getText().toString()) > canTakeMoney) {
                    Toast.makeText(this, "超过可提现范围", Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(this, "请输入一个正确金额", Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (!checkNum()) {
            Toast.makeText(this, "请输入一个正确金额", Toast.LENGTH_LONG).show();
            return;
        }
        // A request already in flight blocks a second submit; both callbacks reset this field to
        // null.
        if (mTakeMoneyRequest != null) {
            return;
        }

        showProgressDialog("提现中...");
        mTakeMoneyRequest = CPJsonObjectRequest.generatorLKJsonObjectRequest(
                "milavan_guoguo_accout_cash_response", getTakeMonetParams(), new CPJsonObjectRequest.RequestHandler() {
                    @Override
                    public void onResponseSuccess(JSONObject json) {

                        if (json.has("result")) {
                            try {
                                // Only an explicit true counts as success: the statement screen is
                                // mailed to refresh its balance and this screen closes.
                                if (json.getBoolean("result")) {
                                    Mail mail = new Mail("Should refresh balance",StatementActivity.class);
                                    Mailbox.getInstance().post(mail);
                                    Toast.makeText(TakeMoneyActivity.this, "提现成功", Toast.LENGTH_LONG).show();
                                    TakeMoneyActivity.this.finish();
                                } else {
                                    // A false result keeps the screen open and appends the
                                    // server's error message when one is present.
                                    Toast.makeText(TakeMoneyActivity.this, "提现失败" + (json.has("cash_error_message") ? ":" + json.getString("cash_error_message") : ""), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs whatever came back, including a missing result key or a JSON error,
                        // so the keyboard is hidden and the request slot freed every time.
                        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                        manager.hideSoftInputFromWindow(moneyInput.getWindowToken(), 0);
                        mTakeMoneyRequest = null;
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFailed(SimpleMsg respObj) {
                        // This path does not hide the keyboard; it only reports the message and
                        // frees the request slot.
                        Toast.makeText(TakeMoneyActivity.this, "提现失败:" + respObj.getMsg(), Toast.LENGTH_LONG).show();
                        mTakeMoneyRequest = null;
                        dismissProgressDialog();
                    }
                }
        );
        // Caching is off, so each submit reaches the server.
        mTakeMoneyRequest.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(mTakeMoneyRequest);
    }

    private TreeMap<String, String> getTakeMonetParams() {
        // TreeMap keeps the keys in sorted order; the amount is sent exactly as typed, for example
        // "12.5".
        TreeMap<String, String> n = new TreeMap<String, String>();
        n.put("method", "milavan.guoguo.accout.cash");
        n.put("money", moneyInput.getText().toString());
        return n;
    }

    @Override
    public void showProgressDialog(String msg) {
        // Disabled while the dialog shows, so the button cannot be tapped during a request.
        takeMoneyButton.setEnabled(false);
        super.showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        // Re-enabled when either callback dismisses the dialog.
        takeMoneyButton.setEnabled(true);
        super.dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the soft keyboard after the default back handling runs.
        Keyboards.hide(moneyInput);
    }
}
