/*
 * Drives entry of a six-digit pay password on a custom keypad, over one or two screens of this
 * same fragment. A first screen with an empty lastPw rejects sequential or repeated digits and
 * then opens a second instance that carries the entry as lastPw. That second screen compares the
 * new entry with lastPw and, on a match, sends it with the logged-in user's id to the set-password
 * request, then replaces itself with a success screen. In update mode with an empty lastPw and no
 * "1" in the title, the entry is first checked against the current password before a new-password
 * screen opens.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.PayPasswordInput;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.KeyBoardHelper;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.C;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import java.util.WeakHashMap;

public class SetPayPasswordFragment extends MineBusinessFragment {
    @BindView(R.id.payInput)
    PayPasswordInput payInput;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyBoardView;
    /**
     * Values for the type argument; SET_PAY_PW is the default when no type is passed.
     */
    public static final String SET_PAY_PW = "set_pay_pw";
    public static final String UPDATE_PAY_PW = "update_pay_pw";
    public static final String RESET_PAY_PW = "reset_pay_pw";

    WeakHashMap<String, Object> params;
    String title;
    /**
     * Null when the one-argument newInstance is used; TextUtils.isEmpty treats null as empty, but
     * the !"".equals test in doSetPayPW counts it as non-empty.
     */
    String lastPw = "";//上一次的密码
    /**
     * First entry captured by inputFinished on this screen.
     */
    String aginPw = "";

    String type = SET_PAY_PW;
    /**
     * True while this screen may submit an entry through inputFinished; cleared on submit and set
     * again when a weak password is rejected or a later entry differs.
     */
    boolean againSet = true;
    /**
     * Logged-in user, read in init; its id goes into both requests and its mobile number becomes
     * the title of the update flow's next screen.
     */
    User user;

    /**
     * Leaves lastPw null and type at SET_PAY_PW, so the screen behaves as a first-entry set
     * screen.
     */
    public static SetPayPasswordFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        SetPayPasswordFragment fragment = new SetPayPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-empty lastPw makes the new screen compare its entry against it instead of checking
     * password strength.
     */
    public static SetPayPasswordFragment newInstance(String title, String lastPw, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("lastPw", lastPw);
        bundle.putString("type", type);
        SetPayPasswordFragment fragment = new SetPayPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_pay_pw;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        title = arguments.getString("title");
        lastPw = arguments.getString("lastPw");
        type = arguments.getString("type", SET_PAY_PW);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A title containing "1" is embedded in a set-password prompt, and only the title's span
        // is enlarged to 18sp and coloured blue; any other title is shown unchanged.
        if (title != null && title.contains("1")) {
            String t1 = "请为账号 ";
            String t2 = title;
            String t3 = "，\n设置 6位数字支付密码";
            SpannableStringBuilder s = new SpannableStringBuilder(t1 + t2 + t3);
            s.setSpan(new AbsoluteSizeSpan(18, true), t1.length(), (t1 + t2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0077FF")), t1.length(), (t1 + t2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(s);

        } else
            tvTip.setText(title);
        // Must be loaded before any submit, because both requests read the user's id.
        user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();

        // The keypad's confirm key submits the current entry, and isFastClick filters out rapid
        // repeat presses.
        KeyBoardHelper keyBoardHelper = new KeyBoardHelper(keyBoardView, payInput);
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                if (!ViewClickUtils.isFastClick())
                    doSetPayPW();
            }
        });
        // Only first-entry screens (empty lastPw) in set or reset mode, or with a "1" title,
        // submit on their own when six digits are entered; confirmation screens and the update
        // validation screen wait for the confirm key.
        if ((SET_PAY_PW.equals(type) || RESET_PAY_PW.equals(type) || title.contains("1"))
                && TextUtils.isEmpty(lastPw)) {
            payInput.setComparePassword(aginPw, new PayPasswordInput.onPasswordListener() {

                @Override
                public void onDifference(String oldPsd, String newPsd) {
                    // After a submit, a differing entry clears the compare target, re-arms
                    // againSet and resubmits once six digits are present.
                    if (!againSet) {
                        payInput.setComparePassword("");
                        againSet = true;
                        if (newPsd.length() == 6)
                            inputFinished(newPsd);
                    }
                }

                @Override
                public void onEqual(String psd) {

                }

                @Override
                public void inputFinished(String inputPsd) {
                    // Lets one entry through; againSet then stays false until a rejection or a
                    // differing entry resets it, so the same input is not submitted twice.
                    if (againSet) {
                        againSet = false;
                        aginPw = inputPsd;
                        doSetPayPW();
                    }
                }

            });
        }

    }

    /**
     * Acts on the current entry according to lastPw and type, and ends in a toast, a new screen or
     * a server call.
     */
    private void doSetPayPW() {
        String password = payInput.getPasswordString();
        // Taken for set or reset mode, a "1" title, or any lastPw other than "" (null included);
        // only update mode with an empty lastPw and no "1" in the title falls through to the
        // validation branch.
        if ((SET_PAY_PW.equals(type) || RESET_PAY_PW.equals(type) || title.contains("1")) || !"".equals(lastPw)) {//添加密码
            if (!TextUtils.isEmpty(password) && password.length() >= 6) {
                if (TextUtils.isEmpty(lastPw)) {
                    //排除123456类型的
                    if ("01234567890".contains(password)||"09876543210".contains(password)) {
                        MyToastUtils.showErrorToast("不能是连续的数字");
                        payInput.setText("");
                        againSet = true;

                    }else if(password.matches("(\\d)*(\\w)\\2{5}")){
                        MyToastUtils.showErrorToast("不能是重复的数字。");
                        payInput.setText("");
                        againSet = true;
                    } else
                        showFragment(SetPayPasswordFragment.newInstance("再次输入支付密码", password, type));
                } else if (!password.equals(lastPw)) {
                    MyToastUtils.showErrorToast("两次输入密码不一致，请重新输入");
                    payInput.setText("");
                } else {
                    // The request body holds a fixed user type, the logged-in user's id and the
                    // entered password.
                    params = new WeakHashMap<>();
                    params.put("userType", "EMPLOYEE");
                    params.put("userId", user.getId());
                    params.put("password", password);
                    PayRemoteRequest.setPayPW(params, new BaseResultCallBack<HttpResult<String>>() {

                        @Override
                        public void onSuccess(HttpResult<String> result) {
                            if (HttpResultHandler.handler(getContext(), result)) {
                                //发送消息处理
                                EventBusUtil.sendEvent(new Event<>(C.EventCode.A));
                                // With a type that matches none of the three values, no success
                                // screen is shown even though the event was sent.
                                if (SET_PAY_PW.equals(type))
                                    replFragment(SuccessFragment.newInstance("支付密码设置成功", ""));
                                else if (UPDATE_PAY_PW.equals(type))
                                    replFragment(SuccessFragment.newInstance("支付密码修改成功", ""));
                                else if (RESET_PAY_PW.equals(type))
                                    replFragment(SuccessFragment.newInstance("重置支付密码成功", ""));
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String str) {
                            MyToastUtils.showErrorToast(str);
                        }
                    });
                }
            } else
                MyToastUtils.showErrorToast("请输入6位支付密码");
        } else if (UPDATE_PAY_PW.equals(type)) {//修改密码
            // Checks the entry as the current password; on success a new-password screen opens
            // with empty lastPw and UPDATE type, and it enters the set branch only if its
            // formatted-mobile title contains "1".
            if (!TextUtils.isEmpty(password) && password.length() >= 6) {
                params = new WeakHashMap<>();
                params.put("userType", "EMPLOYEE");
                params.put("userId", user.getId());
                params.put("password", password);
                PayRemoteRequest.validatePayPW(params, new BaseResultCallBack<HttpResult<String>>() {

                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        if (HttpResultHandler.handler(getContext(), result)) {
                            showFragment(SetPayPasswordFragment.newInstance(RegexUtils.getPhoneFormartNum(user.getMobile()), "", UPDATE_PAY_PW));
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String str) {
                        MyToastUtils.showErrorToast(str);
                    }
                });
            } else
                MyToastUtils.showErrorToast("请输入6位支付密码");
        }
    }

}
