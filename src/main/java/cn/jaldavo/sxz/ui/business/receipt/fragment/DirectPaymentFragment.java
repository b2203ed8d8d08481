/*
 * Lets the user type an amount on a custom keypad, choose a collection type and open the matching
 * collection screen. init registers for events, sets the input filter, hooks the keypad confirm
 * key and a text watcher, then restores the saved type through handlerPayment. The confirm button
 * and confirm key both go through doDirectPayment, which checks type and amount before
 * jumpActivity routes by type. handlerPayment is where the type is stored and the selector rows
 * are redrawn, called on start and from the choice dialog; an event with code 24 empties the
 * amount.
 */
package cn.jaldavo.sxz.ui.business.receipt.fragment;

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

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.android.view.inputfilter.CashierInputFilter;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.KeyBoardHelper;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.helper.dialog.ChoosePaymentDialog;
import cn.jaldavo.sxz.ui.business.utils.ReadLocalCacheUtils;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  直接收款
 */

public class DirectPaymentFragment extends MineBusinessFragment {

    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    @BindView(R.id.clearAction)
    RelativeLayout clearAction;
    @BindView(R.id.choosePaymentAction)
    ArrowCommonView choosePaymentAction;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rl_cmb_layout)
    RelativeLayout rlCmblayout;

    /**
     * Per-collection limit: above it the text watcher disables the button and doDirectPayment
     * shows the tip dialog instead of navigating.
     */
    private final double MAX_MONEY = 10000;

    /**
     * 选择收款方式
     */
    private String choosePaymentType = "";

    public static DirectPaymentFragment newInstance() {
        DirectPaymentFragment fragment = new DirectPaymentFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_direct_payment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Paired with the unregister call in onDestroyView.
        EventBusUtil.register(this);
        // setFilters replaces any filters the field already had, so only CashierInputFilter
        // applies.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new CashierInputFilter();
        etMoney.setFilters(filters);
        KeyBoardHelper keyBoardHelper = new KeyBoardHelper(keyboardView, etMoney);
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String text) {
                // The keypad path does not check btnConfirm's enabled state, so amounts over the
                // limit still reach doDirectPayment.
                if (!ViewClickUtils.isFastClick()) {
                    doDirectPayment();
                }
            }
        });
        etMoney.addTextChangedListener(textWatcher);

        // Reads the value handlerPayment saved earlier; an empty value leaves the selector as laid
        // out, since handlerPayment ignores empty types.
        String type = ReadLocalCacheUtils.getInstance().getString("choosePaymentType");
        handlerPayment(type);
    }


    @OnClick({R.id.btn_confirm, R.id.clearAction, R.id.choosePaymentAction, R.id.rl_cmb_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (!ViewClickUtils.isFastClick()) {
                    doDirectPayment();
                }
                break;
            case R.id.clearAction:
                etMoney.setText("");
                break;
            // Both the general selector row and the rl_cmb_layout row open the same choice dialog.
            case R.id.choosePaymentAction:
                if (!ViewClickUtils.isFastClick()) {
                    showBottomDialog();
                }
                break;
            case R.id.rl_cmb_layout:
                if (!ViewClickUtils.isFastClick()) {
                    showBottomDialog();
                }
                break;
        }
    }


    private void showBottomDialog() {
        // Each call builds a new dialog kept in mChoosePaymentDialog; the chosen type goes
        // straight into handlerPayment.
        mChoosePaymentDialog = new ChoosePaymentDialog(getContext(), new ChoosePaymentDialog.OnMyClickListener() {
            @Override
            public void onResult(String type) {
                handlerPayment(type);
            }

            @Override
            public void onDismiss() {

            }
        });
        mChoosePaymentDialog.show();
    }

    /**
     * 不能输入大于固定值的金额
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button is shown only while the field holds text.
            clearAction.setVisibility(TextUtils.isEmpty(etMoney.getText().toString()) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field or a lone "." disables the button before parseDouble is reached;
            // otherwise "10000" enables it and "10000.01" disables it.
            if (TextUtils.isEmpty(etMoney.getText().toString().trim())
                    || TextUtils.equals(etMoney.getText().toString().trim(),".")) {
                btnConfirm.setEnabled(false);
            } else {
                if (Double.parseDouble(s.toString()) > MAX_MONEY) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }
            }
        }
    };

    private void handlerPayment(String type) {
        /**
         * 先判断之前是否选择过收款方式
         */
        if (!TextUtils.isEmpty(type)) {

            //2:当type = 2 时，表示当前选择的是招商卡;这个type不保存在本地缓存
            choosePaymentType = type;

            // The saved value is what init passes back in here next time. Type "2" is saved as
            // empty, so init never restores it on a later launch.
            ReadLocalCacheUtils.getInstance().putString("choosePaymentType", TextUtils.equals(type, "2") ? "" : type);

            // Every accepted type first resets to the general selector row; only case "2" swaps in
            // the rl_cmb_layout row.
            rlCmblayout.setVisibility(View.GONE);
            choosePaymentAction.setVisibility(View.VISIBLE);

            switch (choosePaymentType) {
                case "0":
                    choosePaymentAction.setDesText(getContext().getString(R.string.string_cash_receipt));
                    choosePaymentAction.setDesTextColor(getContext().getResources().getColor(R.color.color_333333));
                    choosePaymentAction.setStatusImage(getResources().getDrawable(R.mipmap.icon_yellow_cash));
                    break;
                case "1":
                    choosePaymentAction.setDesText(getContext().getString(R.string.string_alipay_receipt));
                    choosePaymentAction.setDesTextColor(getContext().getResources().getColor(R.color.color_333333));
                    choosePaymentAction.setStatusImage(getResources().getDrawable(R.drawable.icon_ali_pay));
                    break;
                case "2":
                    // The general row is hidden for "2" but still receives the text and icon
                    // below.
                    rlCmblayout.setVisibility(View.VISIBLE);
                    choosePaymentAction.setVisibility(View.GONE);

                    choosePaymentAction.setDesText(getContext().getString(R.string.string_cmb_receipt));
                    choosePaymentAction.setDesTextColor(getContext().getResources().getColor(R.color.color_333333));
                    choosePaymentAction.setStatusImage(getResources().getDrawable(R.mipmap.zhaoshang3x));
                    break;
                // Any other non-empty type shows the grey prompt, yet choosePaymentType is still
                // set, so doDirectPayment passes its first check and jumpActivity matches no
                // route.
                default:
                    choosePaymentAction.setDesText(getContext().getString(R.string.string_choose_receipt));
                    choosePaymentAction.setDesTextColor(getContext().getResources().getColor(R.color.color_BBBBBB));
                    choosePaymentAction.setStatusImage(getResources().getDrawable(R.drawable.text_add));
                    break;
            }
        }
    }

    /**
     * 直接收款(跳转计算收款页面)
     */
    private void doDirectPayment() {
        // Checks run in order: type chosen, amount text present, then numeric range.
        if (TextUtils.isEmpty(choosePaymentType)) {
            MyToastUtils.showInfoToast("请选择收款方式");
            return;
        }
        String sMoney = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(sMoney) || TextUtils.equals(sMoney, ".")) {
            MyToastUtils.showInfoToast("请输入收款金额");
            return;
        }
        double money = Double.parseDouble(sMoney);

        // An amount such as "0" or "0.00" parses to 0 and returns with no toast.
        if (money == 0) {
            return;
        } else if (money > MAX_MONEY) {
            showTipDialog();

        } else {
            // Passes the trimmed text rather than the parsed number, so "8.5" reaches the next
            // screen as typed.
            jumpActivity(sMoney);
        }
    }

    /**
     * 根据不同的收款方式跳转
     */
    private void jumpActivity(String sMoney) {
        // Each route gets NoOrderNo 1 and the amount as realPrice; a type matching no case opens
        // nothing.
        switch (choosePaymentType) {
            case "0":
                //现金收款
                ARouter.getInstance().build("/business/pay/CashReceipts")
                        .withInt("NoOrderNo", 1)
                        .withString("realPrice", sMoney)
                        .navigation();
                break;
            case "1":
                //二维码收款
                ARouter.getInstance().build("/business/pay/QrcodeReceipts")
                        .withInt("NoOrderNo", 1)
                        .withString("realPrice", sMoney)
                        .navigation();
                break;
            case "2":
                //招商收款
                ARouter.getInstance().build("/business/pay/QrcodeCmb")
                        .withInt("NoOrderNo", 1)
                        .withString("realPrice", sMoney)
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 弹框提示
     */
    private void showTipDialog() {
        ScanDialog scanDialog = new ScanDialog(getContext());
        // MAX_MONEY is a double, so the concatenated content reads "10000.0".
        scanDialog.builder()
                .setTitile("提醒")
                .setContent("单笔收款金额上限为" + MAX_MONEY + "元")
                .setConfirmBtn("确定")
                .hideCancelBtn()
                .create();
    }


    /**
     * 收银选择
     */
    private ChoosePaymentDialog mChoosePaymentDialog = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in init, so events stop reaching this fragment once its
        // view is gone.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {
        // Only code 24 acts; setting empty text makes the text watcher hide the clear button and
        // disable confirm.
        if (null == event) return;

        switch (event.getCode()) {
            case 24:
                //清空金额
                etMoney.setText("");
                break;
        }
    }


}
