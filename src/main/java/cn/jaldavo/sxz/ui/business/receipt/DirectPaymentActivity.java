/*
 * Lets the user type an amount for a collection with no order, and shapes the text as it is typed.
 * Once the amount passes the upper limit check, it opens the QR-code receipt screen with the
 * amount and the no-order marker. The on-screen keyboard's confirm key and btn_confirm both reach
 * the same validateMoney check and the same route, and both close this screen afterwards. The two
 * public constants form the extra that CashReceiptsActivity reads to choose its no-order request.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.KeyBoardHelper;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 直接收款
 */
@Route(path = "/business/pay/DirectPayment")
public class DirectPaymentActivity extends FBusinessActivity {
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;

    /**
     * Equals the "NoOrderNo" key that CashReceiptsActivity reads with getIntExtra.
     */
    public static final String NO_ORDERNO_KEY = "NoOrderNo";//无订单号标记Key
    public static final int NO_ORDERNO = 1;//无订单号标记值

    /**
     * Amounts above this are rejected and amounts equal to it pass, so "10000" is accepted and
     * "10000.01" is not.
     */
    private static final double MAX = 10000;//限制最大数

    @Override
    public int getLayoutId() {
        return R.layout.activity_direct_payment;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // 设置输入格式：保留2位小数
        setInputEditText();
        // Links the custom keyboard to etMoney; the confirm key hands over the field's current
        // text as money.
        KeyBoardHelper keyBoardHelper = new KeyBoardHelper(keyboardView, etMoney);
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String money) {
                // Empty text is ignored here without feedback, while the button path shows a
                // toast.
                if (!TextUtils.isEmpty(money)) {
                    if (validateMoney(money)) {
                        ARouter.getInstance()
                                .build("/business/pay/QrcodeReceipts")
                                .withInt(NO_ORDERNO_KEY, NO_ORDERNO)
                                .withString("realPrice", money)
                                .navigation();
                        finish();
                    }
                }
            }
        });

    }

    /**
     * 校验收款金额
     */
    private boolean validateMoney(String money) {
        // Returns false after showing a toast for empty text or a dialog for an amount over MAX.
        if (TextUtils.isEmpty(money)) {
            MyToastUtils.showErrorToast("请输入收款金额");
            return false;
        } else if (Double.parseDouble(money) > MAX) {
            showRepeatDialog("提醒", "单笔收款金额最高" + MAX + "元", "确定");
            return false;
        }
        return true;
    }

    /**
     * 限制输入金额格式
     */
    private void setInputEditText() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // The checks below read this snapshot. Each deletion on edt calls afterTextChanged
                // again on the shorter text.
                String temp = edt.toString();
                int posDot = temp.indexOf(".");
                // A leading dot is removed, so ".5" becomes "5".
                if (posDot == 0) {
                    edt.delete(0, 1);
                } else if (posDot > 0) {
                    // With more than two decimals, the character after the second decimal is
                    // deleted: "12.345" has posDot 2 and 6-2-1 = 3 > 2, so index 5 goes and the
                    // text becomes "12.34".
                    if (temp.length() - posDot - 1 > 2) {
                        edt.delete(posDot + 3, posDot + 4);
                    }
                } else {
                    // Without a dot the number is capped at 7 characters; typing an eighth digit,
                    // as in "12345678", drops the last one to give "1234567".
                    if (temp.length() > 7) {
                        edt.delete(temp.length() - 1, temp.length());
                    }
                }

                // 处理非法金额输入
                if (temp.length() > 1) {
                    // A leading 0 must be followed by "."; "05" loses index 1 and becomes "0",
                    // while "0.5" is kept.
                    if ("0".equals(temp.substring(0, 1))) { // 第1个字符输入了0，必须下一位是小数点，否则不允许输入
                        if (!".".equals(temp.substring(1, 2))) {
                            edt.delete(1, 2);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_confirm})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Unlike the keyboard path, empty text reaches validateMoney here and produces its
                // toast.
                String etString = etMoney.getText().toString();
                if (validateMoney(etString)) {
                    ARouter.getInstance()
                            .build("/business/pay/QrcodeReceipts")
                            .withInt(NO_ORDERNO_KEY, NO_ORDERNO)
                            .withString("realPrice", etString)
                            .navigation();
                    finish();
                }
                break;
        }
    }
}
