/*
 * Collects a shipping order (sender, one or more receivers, goods type, weight, discount and pay
 * mode) and submits it as one request in createOrders. Addresses come from other routed screens
 * through onReciverEvent and onActivityResult, or from the server when an order id is passed in at
 * launch. receiverList is the shared state. With one entry, the screen uses its own weight,
 * discount and goods-type widgets. With several, each entry carries its own values and is shown in
 * a list. Nearly every change then re-runs refreshStatus, validate for the submit button, and
 * getFreightLimitation for the freight estimate.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.android.view.keyboard.KeyBoardHelper;
import cn.jaldavo.android.view.keyboard.OnKeyClickListener;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.bean.req.CommonCustomerReq;
import cn.jaldavo.bean.req.ReceiverBean;
import cn.jaldavo.bean.req.ReqFreightListBean;
import cn.jaldavo.bean.req.ReqSendOrdersBean;
import cn.jaldavo.bean.resp.RespFreightListBean;
import cn.jaldavo.bean.resp.RespOrderDetailBean;
import cn.jaldavo.bean.resp.RespRealnameBean;
import cn.jaldavo.bean.resp.RespSendOrdersBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.helper.createorder.GoodsTypeDialogHelper;
import cn.jaldavo.sxz.ui.business.utils.EditTextWatchUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.home.entity.res.CommonCustomerRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/business/order/CreateOrder")
public class CreateOrderActivity extends FBusinessActivity {


    /**
     * Request code for the order result page when notJump is true. A RESULT_OK return under this
     * code makes onActivityResult set this screen's result, post events 33 and 32, and finish.
     */
    private static final int REQUEST_CODE_JUMP = 0x42;

    /**
     * 付款方式:1-寄件人支付(默认); 2-月结;
     */
    public static final String PAYMODE_1 = "1";
    public static final String PAYMODE_2 = "2";
    public static final String PAYMODE_3 = "3";
    /**
     * Status codes for setWeightStatus. 1 disables the plus button, 2 disables the minus button,
     * and 3 (or any other value) enables both.
     */
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;

    /**
     * When true, createOrders opens the result page for a result, and this screen closes when it
     * returns. When false, it opens the page without a result and finishes itself only if no order
     * failed.
     */
    @Autowired
    public boolean notJump;
    @Autowired
    public OrderRes orderRes;//物流订单信息
    @Autowired
    public OrderDetailRes orderDetailRes;//物流订单信息

    /**
     * A new helper replaces this one each time the weight or money field changes focus, so confirm
     * and cancel act on whichever field was bound last.
     */
    private KeyBoardHelper keyBoardHelper;

    @BindView(R.id.iv_weight_add)
    ImageView iv_weight_add;
    @BindView(R.id.iv_money_add)
    ImageView iv_money_add;
    @BindView(R.id.iv_weight_minus)
    ImageView iv_weight_minus;
    @BindView(R.id.iv_money_minus)
    ImageView iv_money_minus;
    @BindView(R.id.rv_receiver)
    RecyclerView recyclerView;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etWeight)
    EditText etWeight;
    /**
     * One keyboard view serves both the weight and the money fields. keyBoardHelper decides which
     * field it types into.
     */
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.et_month_number)
    EditText mEtMonthNumber;
    @BindView(R.id.tv_realname_status)
    TextView tv_realname_status;
    @BindView(R.id.tv_receiver_text1)
    TextView tv_receiver_text1;//收件人信息
    @BindView(R.id.tv_receiver_text2)
    TextView tv_receiver_text2;//收件人详细地址
    @BindView(R.id.ll_more_receiver)
    LinearLayout ll_more_receiver;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_to)
    LinearLayout ll_to;
    @BindView(R.id.tv_sender_text1)//寄件人信息
            TextView tv_sender_text1;
    @BindView(R.id.tv_sender_text2)//寄件人信息
            TextView tv_sender_text2;
    @BindView(R.id.tv_place_order_immediately)
    TextView mPlaceOrder;
    @BindView(R.id.tv_freight_forecas)
    TextView mFreightForecas;
    @BindView(R.id.tv_goodstype)
    TextView tv_goodstype;
    @BindView(R.id.rlPaidByShipper)
    RelativeLayout rlPaidByShipper;
    @BindView(R.id.rlMonthlyStatement)
    RelativeLayout rlMonthlyStatement;
    @BindView(R.id.iconPaidByShipper)
    ImageView iconPaidByShipper;
    @BindView(R.id.iconMonthlyStatement)
    ImageView iconMonthlyStatement;


    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    /**
     * Block of single-receiver fields (weight, discount, goods type). refreshStatus shows it for
     * one receiver and hides it for several. validate and the submit click use its visibility to
     * tell which mode is active.
     */
    @BindView(R.id.ll_create_order_itemtype)
    LinearLayout ll_create_order_itemtype;

    @BindView(R.id.textPaidByShipper)
    TextView textPaidByShipper;

    @BindView(R.id.textMonthlyStatement)
    TextView textMonthlyStatement;


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_order;
    }

    private String mPayMode = PAYMODE_1; // 付款方式:1-寄件人支付(默认); 2-月结;
    private LabelType mLabelType = null;//物品类型
    private AddressBookReq senderBook = null;//寄件人
    private AddressBookReq mAddressBookReq = null; //收件人
    /**
     * Receivers in entry order, and also the adapter's backing list. Entry 0 is the receiver in
     * single-receiver mode. It is created once in init and never replaced, only cleared, appended
     * to, edited or removed from.
     */
    private List<AddressBookReq> receiverList = null;
    private BaseQuickAdapter mAdapter = null;
    private List<LabelType> mGoodsTypeList = null;
    /**
     * Logged-in user, read once in init. createOrders takes the site and employee codes and names
     * from it.
     */
    private User loginUser = null;
    /**
     * Cap on receivers. The add-receiver click refuses once receiverList holds this many.
     */
    private static final int MAX = 20;

    /**
     * Upper bound for the discount in showToastMoney and calcMoney. The single-receiver freight
     * response sets it. In multi-receiver mode, getFreightLimitation sets it to the sum of every
     * receiver's freight.
     */
    private double mFreight = 0;
    /**
     * Order to pre-fill from. It stays empty when neither order extra is given, and then
     * getBasicOrderInfo is not called.
     */
    private String orderId = "";

    @Override
    public String getRouterUrl() {
        return "/business/order/CreateOrder";
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);

        // Must run before orderRes and orderDetailRes are read below, because it is what sets them
        // from the Intent extras.
        ARouter.getInstance().inject(this);

        // Created before setMoreRV so the adapter wraps this same list, and before
        // getBasicOrderInfo can append the loaded receiver to it.
        receiverList = new ArrayList<>();
        loginUser = LoginUserManager.getInstance(getApplicationContext()).getUser();
        initGoodsTypeData();
        mPayMode = PAYMODE_1;
        setRadioButtonChecked();
        // Only the month-number field re-runs validate while typing. The weight and money fields
        // get EditTextWatchUtils watchers instead, and their changes re-validate through
        // calcWeight and calcMoney.
        mEtMonthNumber.addTextChangedListener(textWatcher);

        etWeight.addTextChangedListener(new EditTextWatchUtils());
        etMoney.addTextChangedListener(new EditTextWatchUtils());
        initKeyBoard();
        setMoreRV();
        // Either extra supplies only the order id. The rest of the order is fetched by
        // getBasicOrderInfo.
        if (orderRes != null) {
            orderId = orderRes.getOrderId();
        }

        // Checked after orderRes, so when both extras are present the order id comes from
        // orderDetailRes.
        if (orderDetailRes != null) {
            orderId = orderDetailRes.getOrderId();
        }

        // Without an order id, the screen starts empty with shipper-pays selected, and no request
        // is sent from here.
        if (!TextUtils.isEmpty(orderId)) {
            getBasicOrderInfo();
        }
    }

    /**
     * 获取订单基础信息
     */
    private void getBasicOrderInfo() {
        // Loads the order, shows its sender and receiver, and settles the real-name status. It
        // then runs refreshStatus, validate and getFreightLimitation in that order, so the layout
        // mode is set before the submit check and the freight request read it.
        showLoadingProgress("");
        BusinessRemoteRequest.getBasicOrderInfo(getRequestId(), orderId, new BaseResultCallBack<HttpResult<RespOrderDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<RespOrderDetailBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    RespOrderDetailBean data = result.data;
                    if (data == null) return;
                    Logger.i("下单信息：" + GsonUtils.toJson(data));
                    // 寄件人信息
                    senderBook = SendUtils.convert2Sender(data);
                    if (senderBook != null) {
                        Logger.i("寄件人信息：" + GsonUtils.toJson(senderBook));
                        tv_sender_text1.setText(SendUtils.convert2NameAndPhone(senderBook));
                        tv_sender_text2.setVisibility(View.VISIBLE);
                        tv_sender_text2.setText(SendUtils.convert2Address(senderBook));
                    }
                    // The receiver is appended rather than replacing existing entries, so it
                    // becomes entry 0 only if the list was still empty.
                    mAddressBookReq = SendUtils.convert2Receiver(data);
                    // 收件人信息
                    if (mAddressBookReq != null) {
                        Logger.i("收件人信息：" + GsonUtils.toJson(mAddressBookReq));
                        receiverList.add(mAddressBookReq);
                        tv_receiver_text1.setText(SendUtils.convert2NameAndPhone(mAddressBookReq));
                        tv_receiver_text2.setVisibility(View.VISIBLE);
                        tv_receiver_text2.setText(SendUtils.convert2Address(mAddressBookReq));
                    }
                    // 身份证是否需要实名认证
                    if (TextUtils.isEmpty(data.getCustomerNo())) {//为空需要实名认证
                        // 判断当前寄件人是否实名
                        checkRealAuth(senderBook);
                    } else {
                        // A non-empty customer number on the order is shown as verified without
                        // any lookup. An empty one triggers a query on the sender's phone in
                        // checkRealAuth.
                        tv_realname_status.setText(getString(R.string.string_realname));
                    }
                    //此处需刷新物品类型布局显示
                    refreshStatus();
                    // validate runs after refreshStatus because it reads the single-receiver
                    // block's visibility, which refreshStatus has just set.
                    mPlaceOrder.setEnabled(validate(false));
                    // 请求计算当前寄件人和收件人之间的运费
                    getFreightLimitation(true);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(error);
            }

            @Override
            public void onFinish() {
                hideLoadingProgress();
            }
        });
    }

    /**
     * Focus handlers for the two numeric fields. They bind the shared keyboard to the field and
     * run its range check whenever focus moves.
     */
    private void initKeyBoard() {
        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Scrolling happens only when focus is gained. The keyboard rebind and the value
                // check also run when focus is lost, so leaving the field normalises its text and
                // requests freight again.
                if (hasFocus) {
                    scrollToBottom();
                }
                showWeightKeyBoard();
                showToastWeight();

            }
        });

        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollToBottom();
                }
                showMoneyKeyBoard();
                showToastMoney();
            }
        });
    }

    private void scrollToBottom() {
        ViewTreeObserver vto2 = ll_content.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the scroll runs once per focus gain, on the next layout pass,
                // rather than on every later layout.
                ll_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int rootHeight = mScrollView.getRootView().getHeight();
                int contentHeight = ll_content.getHeight();
                // If the root view is taller than the content, it scrolls to a y equal to the
                // scroll view's height; otherwise it scrolls back to the top. Example: root 1920
                // px and content 1500 px give 420 > 0, so it scrolls down.
                if (rootHeight - contentHeight > 0) {
                    mScrollView.smoothScrollTo(0, mScrollView.getHeight());
                } else {
                    mScrollView.smoothScrollTo(0, 0);
                }
            }
        });
    }

    /**
     * 显示金额键盘
     */
    private void showMoneyKeyBoard() {
        // Binds the shared keyboard to etMoney. Confirm and cancel both re-check the discount with
        // showToastMoney, and confirm also hides the keyboard.
        keyBoardHelper = new KeyBoardHelper(keyboardView, etMoney);
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String data) {
                keyBoardHelper.hideKeyboard();
                showToastMoney();
            }

            @Override
            protected void onCancelClick(String data) {
                super.onCancelClick(data);
                showToastMoney();
            }
        });
    }

    /**
     * 显示重量键盘
     */
    private void showWeightKeyBoard() {
        // Same wiring as showMoneyKeyBoard, but for etWeight and showToastWeight.
        keyBoardHelper = new KeyBoardHelper(keyboardView, etWeight);
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String data) {
                keyBoardHelper.hideKeyboard();
                showToastWeight();
            }

            @Override
            protected void onCancelClick(String data) {
                super.onCancelClick(data);
                showToastWeight();
            }
        });
    }

    /**
     * 优惠金额显示
     */
    private void showToastMoney() {

        // Normalises the discount against mFreight and sets the money plus and minus icons. Empty,
        // zero, negative, or above-mFreight values become 0.00 with minus disabled. Example: with
        // mFreight 12, text 15 resets to 0.00 with a warning, while text 5 is kept and both
        // buttons are enabled.
        String moneyText = etMoney.getText().toString();
        if (TextUtils.isEmpty(moneyText)) {
            etMoney.setText("0.00");
            etMoney.setSelection(etMoney.getText().length());
            setWeightStatus(iv_money_add, iv_money_minus, 2);
        } else {
            double money = Double.parseDouble(moneyText);
            // Until a freight value has been received, mFreight is 0, so every positive discount
            // is rejected here.
            if (money > mFreight) {
                etMoney.setText("0.00");
                etMoney.setSelection(etMoney.getText().length());
                MyToastUtils.showWarnToast("优惠金额不能大于运费金额");
                setWeightStatus(iv_money_add, iv_money_minus, 2);
            } else {
                if (money <= 0) {
                    etMoney.setText("0.00");
                    etMoney.setSelection(etMoney.getText().length());
                    setWeightStatus(iv_money_add, iv_money_minus, 2);
                } else {
                    setWeightStatus(iv_money_add, iv_money_minus, 3);
                }
            }
        }
        // Runs on every path, so the freight estimate is recomputed with the normalised discount.
        getFreightLimitation(true);
    }

    /**
     * 处理下单时重量
     */
    private void showToastWeight() {
        // Clamps weight to 0..100 kg and sets the weight buttons. Example: 150 becomes 100.00 with
        // plus disabled, and -1 or 0 becomes 0.00 with minus disabled. Empty text becomes 0.00
        // without touching the buttons.
        String weightText = etWeight.getText().toString();
        if (TextUtils.isEmpty(weightText)) {
            etWeight.setText("0.00");
            etWeight.setSelection(etWeight.getText().length());
        } else {
            double weight = Double.parseDouble(weightText);
            if (weight > 100) {
                etWeight.setText("100.00");
                etWeight.setSelection(etWeight.getText().length());
                MyToastUtils.showWarnToast("重量最大为100kg");
                setWeightStatus(iv_weight_add, iv_weight_minus, 1);
            } else {
                // Zero and negative values both snap to 0.00 with minus disabled. Values in (0,
                // 100] keep their text, and both buttons are enabled.
                if (weight <= 0) {
                    etWeight.setText("0.00");
                    etWeight.setSelection(etWeight.getText().length());
                    setWeightStatus(iv_weight_add, iv_weight_minus, 2);
                } else {
                    setWeightStatus(iv_weight_add, iv_weight_minus, 3);
                }
            }
        }

        // In single-receiver mode the weight feeds the freight request, so every check here
        // triggers a new getFreightLimitation.
        getFreightLimitation(true);
    }

    /**
     * +，-按钮的状态处理
     *
     * @param statuCode 1-最大状态; 2-最小状态; 其他-都可用
     */
    private void setWeightStatus(ImageView iv_opea, ImageView iv_minus, int statuCode) {
        // iv_opea is the plus button and iv_minus the minus button, for either the weight pair or
        // the money pair.
        if (statuCode == STATUS_1) {//表示最大状态
            iv_opea.setImageResource(R.drawable.add_disabled);
            iv_opea.setEnabled(false);
            iv_minus.setImageResource(R.drawable.list_reduce3x);
            iv_minus.setEnabled(true);
        } else if (statuCode == STATUS_2) {
            iv_minus.setImageResource(R.drawable.list_reduce_gray3x);
            iv_minus.setEnabled(false);
            iv_opea.setImageResource(R.drawable.list_add3x);
            iv_opea.setEnabled(true);
        } else {
            iv_opea.setImageResource(R.drawable.list_add3x);
            iv_opea.setEnabled(true);
            iv_minus.setImageResource(R.drawable.list_reduce3x);
            iv_minus.setEnabled(true);
        }

    }

    /**
     * Builds the goods-type choices once, one LabelType per GoodsTypeEnum value in enum order, for
     * the goods-type dialog.
     */
    private void initGoodsTypeData() {
        mGoodsTypeList = new ArrayList<>();
        for (CommonEnum.GoodsTypeEnum goodsTypeEnum : CommonEnum.GoodsTypeEnum.values()) {
            mGoodsTypeList.add(new LabelType(goodsTypeEnum.getName(), goodsTypeEnum.getCode()));
        }
    }

    @OnClick({R.id.ll_from,
            R.id.ll_to,
            R.id.ll_add_receiver,
            R.id.ll_goodstype,
            R.id.tv_place_order_immediately,
            R.id.iv_money_add,
            R.id.iv_weight_add,
            R.id.iv_money_minus,
            R.id.iv_weight_minus,
            R.id.tv_from_address,
            R.id.rlPaidByShipper,
            R.id.rlMonthlyStatement,
            R.id.ll_realname_auth,
            2131297326})
    public void clickListener(View view) {
        // Of the request codes used below (0, 50, 1, 7, 49), only 50 and 49 have a case in this
        // class's onActivityResult.
        switch (view.getId()) {
            case R.id.ll_from:
                ARouter.getInstance().build("/business/order/AddSenderOrReceiver")
                        .withString("from", "china_sender")
                        .withParcelable("address_data", senderBook)
                        .navigation(this, 0);
                break;

            case R.id.tv_from_address:
                //常用客户
                ARouter.getInstance().build("/home/CommonCustomer")
                        .withBoolean("choose", true)
                        .navigation(this, 50);
                break;

            case R.id.ll_to:
                ARouter.getInstance()
                        .build("/business/order/AddSenderOrReceiver")
                        .withString("from", "china_receiver")
                        .withParcelable("address_data", mAddressBookReq)
                        .navigation(this, 1);
                break;
            // 增加收件人
            case R.id.ll_add_receiver:
                // The cap counts every receiver, so with 20 entries the add screen does not open.
                if (receiverList.size() >= MAX) {
                    MyToastUtils.showWarnToast("最多可添加20个收件人");
                    return;
                }
                ARouter.getInstance()
                        .build("/business/order/AddSenderOrReceiver")
                        .withString("from", "china_receiver_more")
                        .navigation(this, 7);
                MobclickAgent.onEvent(getContext(), "c1_ho_009");//埋点
                break;

            // 物品类型
            case R.id.ll_goodstype:
                setGoodsTypeDialog();
                break;

            // validate(true) shows a toast for the first missing item. In single-receiver mode the
            // weight must also be present and above zero, because createOrders then reads it from
            // etWeight.
            case R.id.tv_place_order_immediately: //立即下单
                if (validate(true)) {
                    if (ll_create_order_itemtype.getVisibility() == View.VISIBLE) {
                        String weight = etWeight.getText().toString();
                        if (TextUtils.isEmpty(weight)) {
                            MyToastUtils.showWarnToast("请输入重量");
                            return;
                        }
                        if (Double.parseDouble(weight) <= 0) {
                            MyToastUtils.showWarnToast("请输入重量");
                            return;
                        }
                    }

                    createOrders();
                }
                break;

            case R.id.iv_money_add:
                calcMoney("+");
                break;
            case R.id.iv_money_minus:
                calcMoney("-");

                break;
            case R.id.iv_weight_add:
                calcWeight("+");

                break;
            case R.id.iv_weight_minus:
                calcWeight("-");
                break;

            case R.id.ll_realname_auth: // 实名认证
                // Nothing to do if the status text already equals the verified string. Otherwise
                // the sender's phone and full address go to the real-name screen, whose result
                // returns as request 49.
                if (TextUtils.equals(getString(R.string.string_realname), tv_realname_status.getText().toString()))
                    return;
                if (senderBook == null) {
                    MyToastUtils.showWarnToast("请输入寄件人信息");
                    return;
                }
                ARouter.getInstance().build("/sto/real_name/sender")
                        .withString("mobile", SendUtils.checkIsEmpty(senderBook.getPhone()))
                        .withString("address", SendUtils.convert2AddressNoEmpty(senderBook))
                        .navigation(this, 49);
                break;

            case R.id.rlPaidByShipper:
                mPayMode = PAYMODE_1;
                setRadioButtonChecked();
                break;
            // Only shows a notice and leaves mPayMode unchanged.
            case R.id.rlMonthlyStatement:
                MyToastUtils.showInfoToast("此功能暂未开通");
                break;
        }
    }

    /**
     * 设置radio选中状态
     */
    private void setRadioButtonChecked() {
        // Any mode other than PAYMODE_2 shows the shipper-pays state with the month-number row
        // hidden. Only PAYMODE_2 shows that row, and validate then requires it to be filled.
        if (TextUtils.equals(mPayMode, PAYMODE_1)) {
            iconPaidByShipper.setImageResource(R.drawable.list_rb);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb_gray);
            llMonth.setVisibility(View.GONE);
        } else if (TextUtils.equals(mPayMode, PAYMODE_2)) {
            iconPaidByShipper.setImageResource(R.drawable.list_rb_gray);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb);
            llMonth.setVisibility(View.VISIBLE);
        } else {
            iconPaidByShipper.setImageResource(R.drawable.list_rb);
            iconMonthlyStatement.setImageResource(R.drawable.list_rb_gray);
            llMonth.setVisibility(View.GONE);
        }
        mPlaceOrder.setEnabled(validate(false));
    }

    /**
     * 选择物品类型
     */
    private void setGoodsTypeDialog() {
        // The dialog receives the current selection. Picking an item replaces mLabelType, shows
        // its name, and re-checks the submit button.
        GoodsTypeDialogHelper goodsTypeHelper = new GoodsTypeDialogHelper(getContext(), mGoodsTypeList, mLabelType);
        goodsTypeHelper.setGridLayoutManager(3, 16);
        // The lambda parameter shadows the field, so the field is assigned through
        // CreateOrderActivity.this.
        goodsTypeHelper.setOnMyItemClickListener(mLabelType -> {
            CreateOrderActivity.this.mLabelType = mLabelType;
            tv_goodstype.setText(mLabelType.getTypeName());
            mPlaceOrder.setEnabled(validate(false));
        });
    }

    /**
     * @param eventType 计算重量
     */
    private void calcWeight(String eventType) {
        // Steps the weight by 1 kg from the current text, with empty counting as 0. Example: 99.5
        // plus gives 100.5, which is over 100, so a warning shows and nothing changes. 0.5 minus
        // gives -0.5, which is clamped to 0 with minus disabled.
        double weight = 0.00;
        String weightText = etWeight.getText().toString().trim();
        if (!TextUtils.isEmpty(weightText)) {
            weight = Double.parseDouble(weightText);
        }
        switch (eventType) {
            case "+":
                weight++;
                if (weight > 100) {
                    MyToastUtils.showWarnToast("最大重量100kg");
                    return;
                }
                break;
            case "-":
                weight--;
                if (weight < 0) {
                    weight = 0;
                }
                break;
            default:
                break;
        }

        // After the plus guard the weight is at most 100 here, so exactly 100 gets status 3 with
        // both buttons enabled.
        if (weight > 100) {
            setWeightStatus(iv_weight_add, iv_weight_minus, 1);
        } else {
            if (weight <= 0) {
                setWeightStatus(iv_weight_add, iv_weight_minus, 2);
            } else {
                setWeightStatus(iv_weight_add, iv_weight_minus, 3);
            }
        }
        // The text goes through getFormatterNum and the cursor is placed after it; then freight
        // and submit state are refreshed.
        etWeight.setText(SendUtils.getFormatterNum(weight));
        etWeight.setSelection(SendUtils.getFormatterNum(weight).length());
        getFreightLimitation(true);
        mPlaceOrder.setEnabled(validate(false));
    }

    /**
     * 计算金额
     *
     * @param eventType "+" 或 "-"
     */
    private void calcMoney(String eventType) {
        // Steps the discount by 1, limited by mFreight. Example: with mFreight 12 and text 11.5,
        // plus gives 12.5 > 12, so a warning shows and the text is kept. With text 0, minus
        // returns at once.
        double money = 0.00;
        String moneyText = etMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(moneyText)) {
            money = Double.parseDouble(moneyText);
        }
        switch (eventType) {
            case "+":
                money++;
                if (money > mFreight) {
                    MyToastUtils.showWarnToast("优惠金额不能大于运费金额");
                    return;
                }

                break;
            case "-":
                if (money <= 0) {
                    return;
                }
                money--;
                if (money < 0) {
                    money = 0;
                }
                break;
            default:
                break;
        }
        // Plus has already returned if the value went above mFreight, so status 1 here only
        // follows a minus from a value that was above it. Example: text 20 with mFreight 12 gives
        // 19, which disables plus.
        if (money > mFreight) {
            setWeightStatus(iv_money_add, iv_money_minus, 1);
        } else {
            if (money <= 0) {
                setWeightStatus(iv_money_add, iv_money_minus, 2);
            } else {
                setWeightStatus(iv_money_add, iv_money_minus, 3);
            }
        }
        etMoney.setText(SendUtils.getFormatterNum(money));
        etMoney.setSelection(SendUtils.getFormatterNum(money).length());
        mPlaceOrder.setEnabled(validate(false));
        getFreightLimitation(true);
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only non-empty text re-runs validate, so clearing the month number leaves the button
            // state as it was until another action calls validate.
            if (!TextUtils.isEmpty(s)) {
                mPlaceOrder.setEnabled(validate(false));
            }

        }
    };

    /**
     * 校验是否可以立即下单
     *
     * @return 是否可以下单
     */
    private boolean validate(boolean isClick) {
        // isClick decides whether the first failed check also shows a toast; the returned value
        // alone sets the submit button's enabled state. Checks stop at the first failure, in this
        // order: sender, then either the single-receiver fields or every list receiver.
        AddressBookReq senderBook = CreateOrderActivity.this.senderBook;
        if (senderBook == null) {
            if (isClick) {
                MyToastUtils.showWarnToast("请输入您的寄件地址");
            }
            return false;
        }
        // Visibility of the single-receiver block acts as the mode switch. Visible means one
        // receiver, using this screen's own goods type, pay mode and month number.
        if (ll_create_order_itemtype.getVisibility() == View.VISIBLE) {
            if (receiverList == null || receiverList.size() <= 0) {
                if (isClick) {
                    MyToastUtils.showWarnToast("请输入您的收件地址");
                }
                return false;
            }

            if (mLabelType == null) {
                if (isClick) {
                    MyToastUtils.showWarnToast("请选择物品类型");
                }
                return false;
            }
            if (TextUtils.isEmpty(mPayMode)) {
                if (isClick) {
                    MyToastUtils.showWarnToast("请选择付费方式");
                }
                return false;
            }
            if (PAYMODE_2.equals(mPayMode)) {
                if (TextUtils.isEmpty(mEtMonthNumber.getText().toString())) {
                    if (isClick) {
                        MyToastUtils.showWarnToast("请输入月结编码");
                    }
                    return false;
                }
            }

        } else {
            // With several receivers, each one needs its own goods type code and pay mode.
            // Example: three receivers where the second lacks a pay mode fail here.
            for (AddressBookReq req : receiverList) {
                if (TextUtils.isEmpty(req.getGoodsTypeCode()) || TextUtils.isEmpty(req.getPayMode())) {
                    if (isClick) {
                        MyToastUtils.showWarnToast("请添加物流信息/包裹信息");
                    }
                    return false;
                }
            }
        }
        return true;
    }

    private void setMoreRV() {

        // Receiver list for multi-receiver mode, backed by receiverList, so changes to that list
        // appear after notifyDataSetChanged.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerSpace(1, SendUtils.getColor(R.color.color_D8D8D8)));
        recyclerView.setNestedScrollingEnabled(false);
        // Rows are bound from item_addreceiver. Each row's parts open the receiver editor (ll_top)
        // or the goods and weight screen (ll_bottom), both with request code 7, or delete the
        // entry (fl_delete).
        mAdapter = new BaseQuickAdapter<AddressBookReq, BaseViewHolder>(R.layout.item_addreceiver, receiverList) {
            @Override
            protected void convert(BaseViewHolder helper, AddressBookReq item) {
                helper.setText(R.id.tv_receiver_name_phone, SendUtils.convert2NameAndPhone(item));
                helper.setText(R.id.tv_receiver_address, SendUtils.stringBuilderAddress(item));

                // The divider is hidden on the last row only.
                if (helper.getLayoutPosition() == receiverList.size() - 1) {
                    helper.setVisible(R.id.item_line, false);
                } else {
                    helper.setVisible(R.id.item_line, true);
                }

                StringBuilder goodsType = new StringBuilder();
                // With no goods name, weight or discount, the row shows a red not-added tag.
                // Otherwise it joins the goods name, the weight in kg when above 0, and freight
                // minus discount in yuan when above 0. Example: name A, weight 2, freight 10 and
                // discount 3 give A/2kg/7.0元.
                if (TextUtils.isEmpty(item.getGoodsTypeName())
                        && TextUtils.isEmpty(item.getWeight())
                        && TextUtils.isEmpty(item.getPrice())) {
                    helper.setVisible(R.id.tv_add_info, true);
                    helper.setText(R.id.tv_add_info, "未添加");
                    helper.setTextColor(R.id.tv_add_info, SendUtils.getColor(R.color.color_FF6868));
                    goodsType.append("物流信息/包裹信息");
                } else {
                    helper.setVisible(R.id.tv_add_info, false);
                    helper.setTextColor(R.id.tv_add_info, SendUtils.getColor(R.color.color_666666));
                    if (!TextUtils.isEmpty(item.getGoodsTypeName())) {
                        goodsType.append(item.getGoodsTypeName());
                    }
                    if (!TextUtils.isEmpty(item.getWeight()) && Double.parseDouble(item.getWeight()) > 0) {
                        goodsType.append("/");
                        goodsType.append(item.getWeight() + "kg");
                    }
                    double freight = 0;
                    String freightStr = item.getFreight();
                    if (!TextUtils.isEmpty(freightStr)) {
                        freight = Double.parseDouble(freightStr);
                    }
                    double preferShiping = 0;
                    String preferShipingStr = item.getPrice();
                    if (!TextUtils.isEmpty(preferShipingStr)) {
                        preferShiping = Double.parseDouble(preferShipingStr);
                    }
                    // Row text uses the receiver's own stored freight, not the estimate field, so
                    // each row shows its own amount.
                    double resultPrice = BigDecimalUtils.subtract(freight, preferShiping);
                    if (resultPrice > 0) {
                        goodsType.append("/");
                        goodsType.append(resultPrice + "元");
                    }
                }
                helper.setText(R.id.tv_details, goodsType.toString());

                helper.getView(R.id.ll_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's position is stored as myId before editing. Case 2 of
                        // onReciverEvent uses it as the index at which to replace the edited
                        // receiver.
                        item.setMyId(helper.getLayoutPosition() + "");
                        ARouter.getInstance().build("/business/order/AddSenderOrReceiver")
                                .withString("from", "china_receiver_more")
                                .withParcelable("address_data", item)
                                .navigation(getContext(), 7);
                    }
                });
                helper.getView(R.id.ll_bottom).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (senderBook == null) {
                            MyToastUtils.showWarnToast("请先添加寄件人信息");
                            return;
                        }
                        item.setMyId(helper.getLayoutPosition() + "");
                        // A local variable that shadows the field. It holds the current estimate
                        // text and is passed on as the mFreight extra, together with both address
                        // books; a sender must already exist.
                        String mFreight = mFreightForecas.getText().toString().trim();
                        ARouter.getInstance().build("/business/order/GoodsTypeForecastWeight")
                                .withString("mFreight",mFreight)
                                .withParcelable("receiverBook", item)
                                .withParcelable("senderBook", senderBook)
                                .navigation(getContext(), 7);

                    }
                });

                helper.getView(R.id.fl_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removal runs the same refresh chain as adding. When the last receiver is
                        // removed, refreshStatus and getFreightLimitation both return at once on
                        // the empty list.
                        receiverList.remove(item);
                        notifyDataSetChanged();
                        refreshStatus();
                        mPlaceOrder.setEnabled(validate(false));
                        getFreightLimitation(true);
                    }
                });

            }
        };
        recyclerView.setAdapter(mAdapter);

    }


    private void refreshStatus() {
        // Switches mode by list size. An empty list leaves the screen as it is.
        if (receiverList == null || receiverList.isEmpty()) return;
        int size = receiverList.size();
        // Several receivers: hide the single block, disable the single-receiver picker, and show a
        // count. Example: 3 receivers show 已添加3位收件人.
        if (size > 1) {
            ll_more_receiver.setVisibility(View.VISIBLE);
            ll_create_order_itemtype.setVisibility(View.GONE);
            ll_to.setEnabled(false);
            tv_receiver_text1.setText(String.format("已添加%d位收件人", size));
            tv_receiver_text2.setVisibility(View.GONE);
            tv_receiver_text2.setText("");

        } else {
            // One receiver: copy its weight, discount and goods type into this screen's widgets.
            // showToastWeight then clamps the weight and asks for freight.
            AddressBookReq item = receiverList.get(0);
            ll_more_receiver.setVisibility(View.GONE);
            ll_create_order_itemtype.setVisibility(View.VISIBLE);
            ll_to.setEnabled(true);
            tv_receiver_text1.setText(SendUtils.convert2NameAndPhone(item));
            tv_receiver_text2.setVisibility(View.VISIBLE);
            tv_receiver_text2.setText(SendUtils.convert2Address(receiverList.get(0)));
            // A missing weight or discount on the item shows 0.00 instead of keeping the values
            // from the previous receiver.
            etWeight.setText(TextUtils.isEmpty(receiverList.get(0).getWeight()) ? "0.00" : receiverList.get(0).getWeight());

            etMoney.setText(TextUtils.isEmpty(receiverList.get(0).getPrice()) ? "0.00" : receiverList.get(0).getPrice());
            // mLabelType is replaced only when both the item's goods name and code are set;
            // otherwise the previous selection stays.
            if (!TextUtils.isEmpty(item.getGoodsTypeName()) && !TextUtils.isEmpty(item.getGoodsTypeCode())) {
                mLabelType = new LabelType();
                tv_goodstype.setText(SendUtils.checkIsEmpty(item.getGoodsTypeName()));
                mLabelType.setTypeName(SendUtils.checkIsEmpty(item.getGoodsTypeName()));
                mLabelType.setTypeCode(SendUtils.checkIsEmpty(item.getGoodsTypeCode()));
                mLabelType.setSelect(true);
            }
            showToastWeight();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReciverEvent(Event event) {
        // Handled event codes: 0 sets the sender, 1 replaces the single receiver, 2 adds or
        // updates a list receiver, and 52 reopens the sender editor. Other codes are ignored.
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 0:
                // A null payload clears senderBook, which then blocks validate and
                // getFreightLimitation.
                senderBook = (AddressBookReq) event.getData();

                if (senderBook != null) {
                    Logger.json(GsonUtils.toJson(senderBook));
                    tv_sender_text1.setText(SendUtils.convert2NameAndPhone(senderBook));
                    tv_sender_text2.setVisibility(View.VISIBLE);
                    tv_sender_text2.setText(SendUtils.convert2Address(senderBook));
                    refreshStatus();
                    mPlaceOrder.setEnabled(validate(false));
                    checkRealAuth(senderBook);
                }
                // Runs even when the event carried no sender, but getFreightLimitation returns at
                // once without one.
                getFreightLimitation(true);

                break;
            case 1:
                mAddressBookReq = (AddressBookReq) event.getData();
                if (mAddressBookReq != null) {
                    // 一个收件人直接覆盖
                    receiverList.clear();
                    // Case 1 clears the list first, so it always leaves exactly one receiver,
                    // dropping any others.
                    receiverList.add(mAddressBookReq);
                    Logger.json(GsonUtils.toJson(mAddressBookReq));
                    tv_receiver_text1.setText(SendUtils.convert2NameAndPhone(mAddressBookReq));
                    tv_receiver_text2.setVisibility(View.VISIBLE);
                    tv_receiver_text2.setText(SendUtils.convert2Address(mAddressBookReq));

                    refreshStatus();
                    mPlaceOrder.setEnabled(validate(false));
                }
                getFreightLimitation(true);

                break;
            case 2:

                mAddressBookReq = (AddressBookReq) event.getData();

                if (mAddressBookReq != null) {
                    // A non-empty myId is parsed as the row index, and the receiver is replaced in
                    // place; without it the receiver is appended. Example: myId 2 replaces the
                    // third entry.
                    if (!TextUtils.isEmpty(mAddressBookReq.getMyId())) {
                        int pos = Integer.parseInt(mAddressBookReq.getMyId());
                        receiverList.remove(pos);
                        receiverList.add(pos,mAddressBookReq);
                    }else {
                        receiverList.add(mAddressBookReq);
                    }

                    mAdapter.notifyDataSetChanged();
                    Logger.i("添加多个收件人：" + GsonUtils.toJson(receiverList));
                }
                // The refresh chain runs even for a null payload. Mode, submit state and freight
                // then follow the current list.
                refreshStatus();
                mPlaceOrder.setEnabled(validate(false));
                getFreightLimitation(true);

                break;
            // Reopens the sender editor with the current sender, the same navigation as tapping
            // the sender row.
            case 52: //常用客户修改寄件人信息
                ARouter.getInstance().build("/business/order/AddSenderOrReceiver")
                        .withString("from", "china_sender")
                        .withParcelable("address_data", senderBook)
                        .navigation(this, 0);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled screen changes nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 52://补录常用客户信息后返回

                    // Case 52 is the return from the completion screen opened by
                    // showCustoersDialog. The completed customer replaces the sender, and freight
                    // is requested again.
                    CommonCustomerReq commonCustomerReq = data.getParcelableExtra("commonCustomerReq");

                    if (commonCustomerReq != null) {
                        senderBook = SendUtils.convert2AddressBookReq(commonCustomerReq);
                        if (senderBook != null) {
                            Logger.json(GsonUtils.toJson(senderBook));
                            tv_sender_text1.setText(SendUtils.convert2NameAndPhone(senderBook));
                            tv_sender_text2.setVisibility(View.VISIBLE);
                            tv_sender_text2.setText(SendUtils.convert2Address(senderBook));
                            getFreightLimitation(true);
                        }
                    }
                    break;
                case 50:
                    // Case 50 is the return from the customer picker. An empty card number shows
                    // the sender as unverified. If getProvinceCityArea text or the street address
                    // is empty, the completion dialog opens and the method returns before
                    // refreshStatus and validate.
                    CommonCustomerRes.CommonCustomer customer = data.getParcelableExtra("data");
                    if (customer != null) {
                        senderBook = SendUtils.convert2AddressBookReq(customer);
                        if (TextUtils.isEmpty(customer.getCardNo())) {
                            tv_realname_status.setText(getString(R.string.string_un_realname));
                        } else {
                            tv_realname_status.setText(getString(R.string.string_realname));
                        }
                        if (senderBook != null) {
                            Logger.json(GsonUtils.toJson(senderBook));
                            tv_sender_text1.setText(SendUtils.convert2NameAndPhone(senderBook));
                            tv_sender_text2.setVisibility(View.VISIBLE);
                            tv_sender_text2.setText(SendUtils.convert2Address(senderBook));

                            String address = SendUtils.getProvinceCityArea(senderBook);
                            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(senderBook.getAddress())) {// 进入添加常用客户
                                showCustoersDialog(customer);
                                return;
                            } else {
                                // With a complete address, an empty card number triggers the phone
                                // lookup in checkRealAuth before freight is requested.
                                if (TextUtils.isEmpty(customer.getCardNo())) {
                                    checkRealAuth(senderBook);
                                }
                                getFreightLimitation(true);
                            }
                        }
                    } else {
                        tv_realname_status.setText(getString(R.string.string_un_realname));
                    }
                    // Runs for a complete address and for a null customer, so the submit button
                    // follows the new sender.
                    refreshStatus();
                    mPlaceOrder.setEnabled(validate(false));
                    break;
                //判断是否实名认证成功
                case 49:
                    // Case 49 is the real-name screen's return. A non-empty valididcardCode marks
                    // the sender verified and is stored as its id card, which createOrders sends
                    // as the customer number.
                    String valididcardCode = data.getStringExtra("valididcardCode");
                    if (!TextUtils.isEmpty(valididcardCode)) {
                        tv_realname_status.setText(getString(R.string.string_realname));
                        if (senderBook != null) {
                            senderBook.setIdCard(valididcardCode);
                        }
                    } else {
                        tv_realname_status.setText(getString(R.string.string_un_realname));
                    }
                    refreshStatus();
                    mPlaceOrder.setEnabled(validate(false));
                    break;
                //下单结果页返回
                case REQUEST_CODE_JUMP:
                    // Case REQUEST_CODE_JUMP is the return from the order result page opened when
                    // notJump was true.
                    setResult(RESULT_OK);
                    EventBusUtil.sendEvent(new Event<>(33));
                    EventBusUtil.sendEvent(new Event<>(32));
                    finish();
                    break;
            }
        }
    }

    private void showCustoersDialog(CommonCustomerRes.CommonCustomer customer) {
        // Shows nothing when mCustomDialogHelper or customer is null. The dialog's button opens
        // the completion screen with request code 52 and type 0.
        if (null != mCustomDialogHelper) {
            if (customer == null) return;
            mCustomDialogHelper.showCustomDialog("", "寄件人信息不全,请补录完整", "下一步", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {

                    ARouter.getInstance().build("/home/AddCustomerOrDetails").withParcelable("data", customer).withInt("type", 0).navigation(getContext(), 52);

                }
            });
        }
    }

    /**
     * 查询寄件人是否已实名
     *
     * @param senderBook 寄件人
     */
    private void checkRealAuth(AddressBookReq senderBook) {
        // Shows the verified state only when the server returns a non-empty valididcardCode for
        // this phone. A null body, a rejected result or a network failure all go through
        // resetIdCard(false). An empty phone returns without any change.
        String mobile = senderBook.getPhone();
        if (TextUtils.isEmpty(mobile)) return;
        showLoadingProgress("", true);
        BusinessRemoteRequest.findByMobile(getRequestId(), mobile, new BaseResultCallBack<HttpResult<RespRealnameBean>>() {
            @Override
            public void onSuccess(HttpResult<RespRealnameBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    RespRealnameBean data = result.data;
                    if (data == null) {
                        resetIdCard(false);
                        return;
                    }
                    String valididcardCode = data.getValididcardCode();
                    if (!TextUtils.isEmpty(valididcardCode)) {
                        resetIdCard(true);
                        // This senderBook is the parameter, not the field; the two are the same
                        // object when the field is what was passed in.
                        if (senderBook != null) {
                            senderBook.setIdCard(valididcardCode);
                        }
                    } else {
                        resetIdCard(false);
                    }
                } else {
                    resetIdCard(false);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoadingProgress();
                resetIdCard(false);
            }
        });
    }

    /**
     * On failure, the sender field's stored id card is cleared, because createOrders sends it as
     * the customer number.
     */
    private void resetIdCard(boolean isRealname) {
        if (isRealname) {
            tv_realname_status.setText(getString(R.string.string_realname));
        } else {
            tv_realname_status.setText(getString(R.string.string_un_realname));
            // Only the sender field is touched here, regardless of which object checkRealAuth was
            // given.
            if (senderBook != null && !TextUtils.isEmpty(senderBook.getIdCard())) {
                senderBook.setIdCard("");
            }
        }
    }

    /**
     * 处理运费显示
     */
    private void getFreightLimitation(boolean isShow) {

        // Needs a sender and at least one receiver; otherwise the estimate is left unchanged.
        // Several receivers sum their own stored freight locally, while one receiver asks the
        // server.
        if (senderBook == null || receiverList == null || receiverList.isEmpty())
            return;
        if (receiverList.size() > 1) {
            double price = 0;
            mFreight = 0;
            for (AddressBookReq addressBookReq : receiverList) {
                double receiverPrice = 0;
                String freight = addressBookReq.getFreight();
                if (!TextUtils.isEmpty(freight)) {
                    receiverPrice = Double.parseDouble(freight);
                    // mFreight becomes the total undiscounted freight, while price totals freight
                    // minus discount per receiver. Example: freights 10 and 8 with discounts 2 and
                    // none give mFreight 18 and an estimate of 16.0.
                    mFreight = BigDecimalUtils.add(mFreight, receiverPrice);
                }
                double preferShiping = 0;
                String preferShipingStr = addressBookReq.getPrice();
                if (!TextUtils.isEmpty(preferShipingStr)) {
                    preferShiping = Double.parseDouble(preferShipingStr);
                }
                double resultPrice = BigDecimalUtils.subtract(receiverPrice, preferShiping);
                price = BigDecimalUtils.add(price, resultPrice);
            }
            // No request is made in this mode, so isShow has no effect.
            mFreightForecas.setText(String.valueOf(price));
        } else {
            requestCalcFreight(isShow);
        }
    }

    private void requestCalcFreight(boolean isShow) {
        // Sends one route, from the sender's province, city and district to receiver 0's, with the
        // weight text as entered.
        ReqFreightListBean req = new ReqFreightListBean();
        req.setOriginProvince(SendUtils.checkIsEmpty(senderBook.getProv()));
        req.setOriginCity(SendUtils.checkIsEmpty(senderBook.getCity()));
        req.setOriginDistrict(SendUtils.checkIsEmpty(senderBook.getArea()));
        List<ReqFreightListBean.ListBean> list = new ArrayList<>();
        // Only receiver 0 is priced, which fits single-receiver mode, where the list holds one
        // entry.
        AddressBookReq receiverBook = receiverList.get(0);
        ReqFreightListBean.ListBean bean = new ReqFreightListBean.ListBean();
        bean.setDestinationProvince(SendUtils.checkIsEmpty(receiverBook.getProv()));
        bean.setDestinationCity(SendUtils.checkIsEmpty(receiverBook.getCity()));
        bean.setDestinationDistrict(SendUtils.checkIsEmpty(receiverBook.getArea()));
        String weight = etWeight.getText().toString();
        weight = TextUtils.isEmpty(weight) ? "" : weight;
        bean.setYkg(weight);
        list.add(bean);
        req.setList(list);
        // isShow only controls the loading indicator; every call in this class passes true.
        if (isShow) {
            showLoadingProgress("");
        }
        BusinessRemoteRequest.freightLimitationList(getRequestId(), req, new BaseResultCallBack<HttpResult<RespFreightListBean>>() {
            @Override
            public void onSuccess(HttpResult<RespFreightListBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    RespFreightListBean data = result.data;
                    // A null body returns without touching the estimate, so the previous text
                    // stays.
                    if (data == null) return;
                    String price = data.getPrice();
                    double receiverPrice = 0;
                    if (!TextUtils.isEmpty(price)) {
                        // mFreight changes only when the response has a price, so an empty price
                        // keeps the old limit. The estimate is the price minus the current
                        // discount text, floored at 0.00. Example: price 12.5 with discount 2
                        // shows 10.5, and with discount 15 shows 0.00.
                        receiverPrice = Double.parseDouble(price);
                        mFreight = receiverPrice;
                    }
                    double preferShiping = 0;
                    String preferShipingStr = etMoney.getText().toString();
                    if (!TextUtils.isEmpty(preferShipingStr)) {
                        preferShiping = Double.parseDouble(preferShipingStr);
                    }
                    double resultPrice = BigDecimalUtils.subtract(receiverPrice, preferShiping);
                    if (resultPrice > 0) {
                        mFreightForecas.setText(String.valueOf(resultPrice));
                    } else {
                        mFreightForecas.setText("0.00");
                    }
                } else {
                    // A result the handler rejects shows 0.00, the same as a network failure.
                    mFreightForecas.setText("0.00");
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // A failed request shows 0.00 but leaves mFreight unchanged.
                mFreightForecas.setText("0.00");
                hideLoadingProgress();
            }
        });
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setListener() {

    }

    /**
     * 下单物流请求
     */
    private void createOrders() {
        // Relies on validate having passed: senderBook is read without a null check, and in single
        // mode mLabelType too. The overall estimate is parsed back from the displayed text, for
        // example 16.0.
        ReqSendOrdersBean bean = new ReqSendOrdersBean();
        bean.setSenderName(SendUtils.checkIsEmpty(senderBook.getName()));
        bean.setSenderAddress(SendUtils.checkIsEmpty(senderBook.getAddress()));
        bean.setSenderMobile(SendUtils.checkIsEmpty(senderBook.getPhone()));
        bean.setSenderProv(SendUtils.checkIsEmpty(senderBook.getProv()));
        bean.setSenderProvCode(SendUtils.checkIsEmpty(senderBook.getProvCode()));
        bean.setSenderCity(SendUtils.checkIsEmpty(senderBook.getCity()));
        bean.setSenderCityCode(SendUtils.checkIsEmpty(senderBook.getCityCode()));
        bean.setSenderArea(SendUtils.checkIsEmpty(senderBook.getArea()));
        bean.setSenderAreaCode(SendUtils.checkIsEmpty(senderBook.getAreaCode()));
        bean.setSenderTown(SendUtils.checkIsEmpty(senderBook.getTown()));
        bean.setSenderTownCode(SendUtils.checkIsEmpty(senderBook.getTownCode()));
        bean.setEstimatePrice(Double.parseDouble(mFreightForecas.getText().toString()));
        // Site and employee fields come from the logged-in account, not from the sender.
        bean.setSiteCode(SendUtils.checkIsEmpty(loginUser.getCompanyCode()));
        bean.setSiteName(SendUtils.checkIsEmpty(loginUser.getCompanyName()));
        bean.setEmpCode(SendUtils.checkIsEmpty(loginUser.getCode()));
        bean.setEmpName(SendUtils.checkIsEmpty(loginUser.getRealName()));
        bean.setOrderSource("sxz");
        bean.setCustomerNo(SendUtils.checkIsEmpty(senderBook.getIdCard()));

        List<ReceiverBean> receiverBeanList = new ArrayList<>();
        // Several receivers: each entry sends its own goods type, weight, pay mode and customer
        // code, with a new random receiver id. Its estimate is freight minus discount, floored at
        // 0.00.
        if (receiverList != null && receiverList.size() > 1) {
            for (AddressBookReq addressBookReq : receiverList) {
                ReceiverBean bean1 = new ReceiverBean();
                bean1.setReceiverId(UUID.randomUUID().toString());
                bean1.setReceiverName(SendUtils.checkIsEmpty(addressBookReq.getName()));
                bean1.setReceiverAddress(SendUtils.checkIsEmpty(addressBookReq.getAddress()));
                bean1.setReceiverMobile(SendUtils.checkIsEmpty(addressBookReq.getPhone()));
                bean1.setReceiverProv(SendUtils.checkIsEmpty(addressBookReq.getProv()));
                bean1.setReceiverProvCode(SendUtils.checkIsEmpty(addressBookReq.getProvCode()));
                bean1.setReceiverCity(SendUtils.checkIsEmpty(addressBookReq.getCity()));
                bean1.setReceiverCityCode(SendUtils.checkIsEmpty(addressBookReq.getCityCode()));
                bean1.setReceiverArea(SendUtils.checkIsEmpty(addressBookReq.getArea()));
                bean1.setReceiverAreaCode(SendUtils.checkIsEmpty(addressBookReq.getAreaCode()));
                bean1.setReceiverTown(SendUtils.checkIsEmpty(addressBookReq.getTown()));
                bean1.setReceiverTownCode(SendUtils.checkIsEmpty(addressBookReq.getTownCode()));
                // For the ADDBANKCARD goods type, the goods name is sent in place of the code;
                // every other type sends its code.
                bean1.setGoodsTypeCode(SendUtils.checkIsEmpty(CommonEnum.GoodsTypeEnum.ADDBANKCARD.getCode().equals(addressBookReq.getGoodsTypeCode()) ? addressBookReq.getGoodsTypeName() : addressBookReq.getGoodsTypeCode()));
                bean1.setWeight(SendUtils.checkIsEmpty(addressBookReq.getWeight()));

                double freight = 0;
                String freightStr = addressBookReq.getFreight();
                if (!TextUtils.isEmpty(freightStr)) {
                    freight = Double.parseDouble(freightStr);
                }
                double price = 0;
                String priceStr = addressBookReq.getPrice();
                if (!TextUtils.isEmpty(priceStr)) {
                    price = Double.parseDouble(priceStr);
                }
                double resultPrice = BigDecimalUtils.subtract(freight, price);
                // Example: freight 10 and discount 12 give -2, which is sent as 0.00.
                bean1.setEstimatePrice(resultPrice > 0 ? String.valueOf(resultPrice) : "0.00");

                bean1.setPayMode(SendUtils.checkIsEmpty(addressBookReq.getPayMode()));
                bean1.setCustomerCode(SendUtils.checkIsEmpty(addressBookReq.getCustomerCode()));
                receiverBeanList.add(bean1);
            }
        } else if (receiverList != null && receiverList.size() == 1) {
            // One receiver: the address comes from the list entry, but goods type, weight,
            // estimate, pay mode and month number come from this screen's own widgets and fields.
            AddressBookReq addressBookReq = receiverList.get(0);
            ReceiverBean bean1 = new ReceiverBean();
            bean1.setReceiverId(UUID.randomUUID().toString());
            bean1.setReceiverName(SendUtils.checkIsEmpty(addressBookReq.getName()));
            bean1.setReceiverAddress(SendUtils.checkIsEmpty(addressBookReq.getAddress()));
            bean1.setReceiverMobile(SendUtils.checkIsEmpty(addressBookReq.getPhone()));
            bean1.setReceiverProv(SendUtils.checkIsEmpty(addressBookReq.getProv()));
            bean1.setReceiverProvCode(SendUtils.checkIsEmpty(addressBookReq.getProvCode()));
            bean1.setReceiverCity(SendUtils.checkIsEmpty(addressBookReq.getCity()));
            bean1.setReceiverCityCode(SendUtils.checkIsEmpty(addressBookReq.getCityCode()));
            bean1.setReceiverArea(SendUtils.checkIsEmpty(addressBookReq.getArea()));
            bean1.setReceiverAreaCode(SendUtils.checkIsEmpty(addressBookReq.getAreaCode()));
            bean1.setReceiverTown(SendUtils.checkIsEmpty(addressBookReq.getTown()));
            bean1.setReceiverTownCode(SendUtils.checkIsEmpty(addressBookReq.getTownCode()));
            bean1.setGoodsTypeCode(SendUtils.checkIsEmpty(CommonEnum.GoodsTypeEnum.ADDBANKCARD.getCode().equals(mLabelType.getTypeCode()) ? mLabelType.getTypeName() : String.valueOf(mLabelType.getTypeCode())));
            // Weight and estimate are sent as the displayed text, for example 2.00 and 10.5.
            bean1.setWeight(etWeight.getText().toString());
            bean1.setEstimatePrice(mFreightForecas.getText().toString());
            bean1.setPayMode(mPayMode);
            bean1.setCustomerCode(mEtMonthNumber.getText().toString());
            receiverBeanList.add(bean1);
        }
        Logger.i("----设置多个收件人信息----" + GsonUtils.toJson(receiverBeanList));
        // Receivers are sent as one JSON string inside the order request.
        bean.setReceiver(GsonUtils.toJson(receiverBeanList));
        Logger.i("----下单提交数据----" + GsonUtils.toJson(bean));
        showLoadingProgress("");
        // If the handler accepts the result and the body is present, the result page opens
        // whatever the fail count. A failed call only shows an error toast, and the form is kept.
        BusinessRemoteRequest.createOrders(bean, new BaseResultCallBack<HttpResult<RespSendOrdersBean>>() {
            @Override
            public void onSuccess(HttpResult<RespSendOrdersBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    RespSendOrdersBean data = result.data;
                    if (data == null) return;
                    // Counts of failed and succeeded orders from the response, passed on to the
                    // result page.
                    int fail = data.getFail();
                    int success = data.getSuccess();
                    if (notJump) {
                        ARouter.getInstance().build("/business/order/OrderResult")
                                .withBoolean("notJump", notJump)
                                .withInt("fail", fail)
                                .withInt("success", success)
                                .navigation(CreateOrderActivity.this, REQUEST_CODE_JUMP);
                    } else {
                        ARouter.getInstance().build("/business/order/OrderResult")
                                .withInt("fail", fail)
                                .withInt("success", success)
                                .navigation();

                        // Without notJump, this screen closes only when no order failed.
                        if (fail == 0) {
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(error);
            }
        });

    }


}
