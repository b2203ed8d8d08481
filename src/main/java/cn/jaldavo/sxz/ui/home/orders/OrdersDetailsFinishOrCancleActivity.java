/*
 * Shows one completed or cancelled order and lets the courier collect its fee. init loads the
 * order through getOrderList, which stores it in item and paints every view through fillData.
 * fillData also seeds prince with the stored freight. To collect, the amount can be changed on a
 * keypad (showDialog) and a method is picked in a bottom sheet that stores its index in click.
 * updateOrder then saves the amount as realFee and, only on success, branches on click to a QR
 * page, waybill issuing, a cash page or UnionPay. Event-bus code 24 reloads the order, and a close
 * constant finishes the screen.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqAlipayOrdersBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.unionpay.UnionpayCallback;
import cn.jaldavo.sxz.ui.business.utils.unionpay.UnionpayUtils;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.view.PayBottomSheetDialog;
import cn.jaldavo.sxz.ui.home.view.keyboard.KeyBoardHelper;
import cn.jaldavo.sxz.ui.home.view.keyboard.OnKeyClickListener;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.internal.LinkedTreeMap;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Opened by this route path; callers pass the order id as the "orderId" extra, which the matching
 * ISyringe copies into orderId.
 */
@Route(path = "/home/ReceiveOrdersDetailsFinishOrCancle")
public class OrdersDetailsFinishOrCancleActivity extends MineBusinessActivity {


    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_paymentStatus)
    TextView tvPaymentStatus;
    @BindView(R.id.iv_waybillNo)
    ImageView ivWaybillNo;
    @BindView(R.id.tv_waybillNo)
    TextView tvWaybillNo;
    @BindView(R.id.ll_waybillNo)
    LinearLayout llWaybillNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_sender_name)
    TextView tvSenderName;
    @BindView(R.id.tv_sender_phone)
    TextView tvSenderPhone;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_sender_address)
    TextView tvSenderAddress;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_goodsType)
    TextView tvGoodsType;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_final_pay_way_channel)
    TextView tvFinalPayWayChannel;
    @BindView(R.id.iv_collection)
    FrameLayout ivCollection;
    @BindView(R.id.fl_rightIcon)
    FrameLayout flRightIcon;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    /**
     * init loads details only when this is non-empty; updateOrder, getTradeNo and unionpay also
     * send it to the server.
     */
    @Autowired
    public String orderId;
    /**
     * Latest detail from getOrderList. It is null until the first accepted response, so most click
     * handlers return early while it is unset.
     */
    private OrderDetailRes item;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    /**
     * Assigned in init; getTradeNo sends its code as empCode, or an empty string while it is null.
     */
    private User loginUser = null;
    @BindView(R.id.ll_reprint)
    LinearLayout llReprint;
    /**
     * Index chosen in the payment bottom sheet, -1 until a choice is made; updateOrder branches on
     * it after the fee update succeeds.
     */
    private int click = -1;

    /**
     * Amount to charge without the reward, first from tranFee in fillData and then from keypad
     * input. Payment pages get it plus rewardPrice, e.g. 10.0 + 2.5 gives formatTwoDecimal(12.5).
     */
    private Double prince = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_orders_details_finish_or_cancle;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // With an empty orderId no request is sent and the views keep their layout defaults.
        if (!TextUtils.isEmpty(orderId)) {
            getOrderList(orderId);
        }
        longClickCopy();
        flRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.mipmap.more_three3x);
        // Assigned after the request has started, which is why getOrderList reads the user on its
        // own.
        loginUser = LoginUserManager.getInstance(getApplicationContext()).getUser();
    }

    private void longClickCopy() {
        // Hands the order number and the sender and receiver contact views to CommonUtils.copy.
        CommonUtils.copy(tvOrderNum);
        CommonUtils.copy(tvSenderName);
        CommonUtils.copy(tvReceiverName);
        CommonUtils.copy(tvReceiverPhone);
        CommonUtils.copy(tvSenderPhone);
    }

    @OnClick({R.id.fl_rightIcon, R.id.iv_copy, R.id.ll_call, R.id.ll_waybillNo, R.id.iv_collection, R.id.ll_collection, R.id.ll_reprint})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.fl_rightIcon:
                showPopupWindow();
                break;
            case R.id.iv_collection:
                showDialog();
                break;
            case R.id.iv_copy:
                // Copies whatever tvOrderNum currently shows, so it does not depend on item being
                // loaded.
                ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(CommonUtils.getTextString(tvOrderNum));
                MyToastUtils.showSuccessToast("已复制");
                break;
            case R.id.ll_call:
                if (item == null) {
                    return;
                }
                CommonUtils.dialPhone(CommonUtils.checkIsEmpty(item.getSendMobile()));
                break;
            case R.id.ll_collection:
                if (item == null) {
                    return;
                }
                showBottomDialog(item);
                break;
            //重打
            case R.id.ll_reprint:
                // Logs the analytics event, then passes item as a Parcelable under "order_detail"
                // to the print-confirm page.
                MobclickAgent.onEvent(getContext(), "c1_ho_006_026");
                Bundle bundle = new Bundle();
                bundle.putParcelable("order_detail", item);
                ARouter.getInstance().build("/business/order/PrintConfirm").with(bundle).navigation();
                break;
            case R.id.ll_waybillNo:
                if (item == null) {
                    return;
                }
                // The waybill page opens only when a bill code exists; otherwise the tap does
                // nothing.
                if (!TextUtils.isEmpty(item.getBillCode())) {
                    ARouter.getInstance().build("/business/order/WaybillDetails").withString("waybillNo", item.getBillCode()).navigation();
                }
                break;
        }
    }


    /**
     * 收款方式选择
     */
    private void showBottomDialog(OrderDetailRes item) {
        // The boolean tells the sheet whether the order source is "kdzs". The chosen index is
        // stored in click before updateOrder runs, because updateOrder reads the field rather than
        // a parameter.
        new PayBottomSheetDialog(getContext(), TextUtils.equals("kdzs", item.getOrderSource())).builder().setOnSelectPayListener((click) -> {
            this.click = click;
            updateOrder();
        });
    }


    private void showDialog() {
        // A new keypad is built on each tap and stored in the field so onConfirmClick can hide
        // this instance.
        keyBoardHelper = new KeyBoardHelper(this, "输入金额", false);
        keyBoardHelper.limit();
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String money) {
                // Empty input or a value <= 0 keeps the keypad open with a warning. A positive
                // entry such as "8.5" closes it, shows "运费：8.5元" and stores 8.5 in prince.
                if (!TextUtils.isEmpty(money)) {
                    if (!(Double.parseDouble(money) <= 0)) {
                        keyBoardHelper.hideDialog();
                        tvFreight.setText("运费：" + money + "元");
                        prince = Double.parseDouble(money);
                        return;
                    } else {
                        MyToastUtils.showWarnToast("支付金额不能小于等于0");
                    }

                } else {
                    MyToastUtils.showWarnToast("请输入金额");
                }
            }
        });
    }

    private KeyBoardHelper keyBoardHelper;

    private void updateOrder() {
        // prince comes from tranFee or the keypad; without a positive value no request is sent.
        if (prince == null || prince <= 0) {
            MyToastUtils.showWarnToast("支付金额不能为0");
            return;
        }
        showLoadingProgress("");
        // Request body is orderId plus realFee set to prince, and it is saved before any payment
        // step starts.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderId", orderId);
        map.put("realFee", prince);
        HomeRemoteRequest.updateRealFeeByOrderId(getRequestId(), map, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                // Only a fee update the server accepts moves the flow on. Index 0 goes to scanPay,
                // 1 to the waybill path, 2 to cashPay, 4 to getTradeNo and 5 to the QrcodeCmb
                // page; any other index does nothing.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (OrdersDetailsFinishOrCancleActivity.this.click == 0) {
                        scanPay();
                    } else if (OrdersDetailsFinishOrCancleActivity.this.click == 1) {
                        // billStatus "1" goes straight to the reminder dialog; any other value
                        // issues the waybill first.
                        if ("1".equals(item.getBillStatus())) {
                                /*
                                  运单已发放
                                 */
                            next();
                        } else {
                            sendBill();
                        }

                    } else if (click == 2) {
                        cashPay();
                    } else if (click == 4) {
                        getTradeNo();
                    } else if (click == 5) {
                        if (item != null) {
                            // Same amount and order id as scanPay, but sent to the QrcodeCmb
                            // route.
                            ARouter.getInstance().build("/business/pay/QrcodeCmb").withString("orderId", item.getOrderId()).withString("realPrice", CommonUtils.formatTwoDecimal(prince + item.getRewardPrice())).navigation();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /*
     发放运单
   */
    private void sendBill() {
        // The analytics event is logged even when item is null and nothing else happens.
        MobclickAgent.onEvent(getContext(), "c1_ho_006_013");
        if (item == null) {
            return;
        }
        showLoadingProgress("");
        // On success this shows the same reminder dialog as the path for a waybill that is already
        // issued.
        HomeRemoteRequest.sendBill(getRequestId(), item.getOrderId(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    next();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });

    }

    /**
     * Set to true when the reminder dialog's finish button is pressed.
     */
    private boolean isNext = false;

    private void next() {
        // The dialog shows only its finish button, and its listener just records isNext.
        new RemindDialog(this).builder().setOnFinishListener(new RemindDialog.OnFinishListener() {
            @Override
            public void onClick() {

                isNext = true;
            }
        }).hideCancelBtn().create();
    }


    private void scanPay() {
        // Sends the order id and the formatted sum of prince and rewardPrice, e.g. 10.0 and 2.0
        // give formatTwoDecimal(12.0).
        if (item != null) {
            ARouter.getInstance().build("/business/pay/QrcodeReceipts").withString("orderId", item.getOrderId()).withString("realPrice", CommonUtils.formatTwoDecimal(prince + item.getRewardPrice())).navigation();
        }
    }

    private void cashPay() {
        MobclickAgent.onEvent(getContext(), "c1_ho_006_014");
        if (item != null) {
            // Passing this activity to navigation starts the cash page from this activity's
            // context.
            ARouter.getInstance().build("/business/pay/CashReceipts").withString("orderId", item.getOrderId()).withString("realPrice", CommonUtils.formatTwoDecimal(prince + item.getRewardPrice())).navigation(OrdersDetailsFinishOrCancleActivity.this);
        }
    }

    /**
     * 获取交易流水号id
     */
    private void getTradeNo() {
        // Builds one payment order. Its amount is prince plus rewardPrice through
        // BigDecimalUtils.add and String.valueOf, or an empty string with no item, and it passes
        // through SendUtils.checkIsEmpty.
        showLoadingProgress("");
        String realAmount = item != null ? String.valueOf(BigDecimalUtils.add(prince, item.getRewardPrice())) : "";
        List<ReqAlipayOrdersBean> payOrders = new ArrayList<>();
        ReqAlipayOrdersBean bean = new ReqAlipayOrdersBean();
        bean.setTotalAmount(SendUtils.checkIsEmpty(realAmount));//下单金额
        bean.setTitle("寄件");// 订单标题（商品概要信息）
        bean.setOrderNo(SendUtils.checkIsEmpty(orderId));// 物流订单编号
        bean.setPayChannel("UNIONPAY_QUICK_PASS");// 支付渠道
        bean.setSystemCode("APP");// 来源
        bean.setPayerType("USER");// 支付者类型：USER:用户标志
        bean.setEmpCode(loginUser == null ? "" : loginUser.getCode());
        payOrders.add(bean);
        Map<String, Object> params = new HashMap<>();
        // The request carries one entry, wrapped as a list under "payOrders".
        params.put("payOrders", payOrders);
        // When a trade number arrives the progress indicator is not hidden here; the unionpayInit
        // callbacks hide it.
        PayRemoteRequest.ordersPay(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data == null) {
                        hideLoadingProgress();
                        return;
                    }
                    Logger.i("hbp："+ GsonUtils.toJson(result.data));
                    String tn = "";
                    // Gson turns an Object-typed payload into a LinkedTreeMap, so the trade number
                    // is read from its "body" key. Any other shape leaves tn empty.
                    if (result.data instanceof LinkedTreeMap) {
                        tn = (String) ((LinkedTreeMap) result.data).get("body");
                    }
                    if (!TextUtils.isEmpty(tn)) {
                        unionpayInit(tn);
                        return;
                    }
                }
                // Reached when the handler rejects the result or no trade number is found, so the
                // still-open progress is hidden here.
                hideLoadingProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * 为'银联支付'准备数据
     */
    private void unionpayInit(String outTradeNo) {
        // The SDK is initialised first, and only its success starts the quick pay; every callback
        // ends the progress begun in getTradeNo.
        UnionpayUtils.initSDK(this, new UnionpayCallback() {
            @Override
            public void onSuccess(String message) {
                hideLoadingProgress();
                OrdersDetailsFinishOrCancleActivity.this.unionpay(outTradeNo);
            }

            @Override
            public void onFail(String message) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(message);
            }

            @Override
            public void onError(String message) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(message);
            }
        });
    }

    private void unionpay(String outTradeNo) {
        // Recomputes the same amount as getTradeNo, and the trade number travels in the "memo"
        // entry of desc.
        String realAmount = item != null ? String.valueOf(BigDecimalUtils.add(prince, item.getRewardPrice())) : "";
        ContentValues desc = new ContentValues();
        desc.put("memo", outTradeNo);
        UnionpayUtils.quickPay("88", orderId, realAmount, desc, new UnionpayCallback() {
            @Override
            public void onSuccess(String message) {
                MyToastUtils.showSuccessToast(message);
                // A successful payment reloads the detail so fillData repaints the payment status.
                getOrderList(orderId);
            }

            @Override
            public void onFail(String message) {
                MyToastUtils.showErrorToast(message);
            }

            @Override
            public void onError(String message) {
                MyToastUtils.showErrorToast(message);
            }
        });
    }

    /**
     * Holds the two popup text views, which ButterKnife binds from the inflated popup layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_once_more)
        TextView tvOnceMore;
        @BindView(R.id.tv_look)
        TextView tvLook;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void showPopupWindow() {
        View view = View.inflate(this, R.layout.popupwindow_orderde_finsh_tails, null);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Dims the window to half opacity; the dismiss listener restores 1.0, so every way of
        // closing must go through dismiss.
        CommonUtils.setBackgroundAlpha(0.5f);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // Anchored top-right, 16dp from the right edge and just below the toolbar's measured
        // height.
        pop.showAtLocation(flRightIcon, Gravity.TOP | Gravity.RIGHT, CommonUtils.dp2px(16), toolbar.getMeasuredHeight());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setBackgroundAlpha(1.0f);
            }
        });
        ViewHolder holder = new ViewHolder(view);
        if (item != null) {
            // The look option is shown for completed orders and hidden for cancelled ones. Any
            // other status, or no item, keeps the layout default.
            if ("已完成".equals(item.getStatus())) {
                holder.tvLook.setVisibility(View.VISIBLE);
            } else if ("已取消".equals(item.getStatus())) {
                holder.tvLook.setVisibility(View.GONE);
            }
        }
        holder.tvOnceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first so the dim is cleared even when item is null.
                pop.dismiss();
                if (item == null) {
                    return;
                }
                // Opens order creation prefilled from this order, with notJump set to true.
                ARouter.getInstance().build("/business/order/CreateOrder").withBoolean("notJump", true).withParcelable("orderDetailRes", item).navigation();
            }
        });
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    ARouter.getInstance().build("/home/BottomList").withParcelable("orderDetailRes", item).navigation();
                }
                pop.dismiss();
            }
        });
    }


    private void getOrderList(String orderId) {
        showLoadingProgress("");
        // init calls this before it assigns the loginUser field, so the user is read again here.
        User loginUser = LoginUserManager.getInstance(getApplicationContext()).getUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", loginUser.getCode());// 快递员工号
        params.put("orderId", orderId);
        HomeRemoteRequest.getOrderDetail(getRequestId(), params, new BaseResultCallBack<HttpResult<OrderDetailRes>>() {
            @Override
            public void onSuccess(HttpResult<OrderDetailRes> result) {
                hideLoadingProgress();
                // Only an accepted, non-null result replaces item; otherwise the previous item and
                // views stay.
                if (HttpResultHandler.handler(getContext(), result) && result.data != null) {
                    item = result.data;
                    fillData(item);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    protected boolean useEventBus() {
        // Turns on delivery of bus events to onEventBusCome.
        return true;
    }

    @Override
    public void onEventBusCome(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                // Code 24 reloads the current order, the close constant finishes the screen, and
                // other codes are ignored.
                case 24:
                    getOrderList(orderId);
                    break;
                case TypeConstant.CLOSE_RECEIVE_ORDERS_DETAILS_ACTIVITY:
                    finish();
                    break;
            }
        }
    }

    private void fillData(OrderDetailRes item1) {
        // An empty bill code shows "客户已取消" instead of a number.
        if (!TextUtils.isEmpty(item1.getBillCode())) {
            tvWaybillNo.setText(CommonUtils.checkIsEmpty(item1.getBillCode()));
        } else {
            tvWaybillNo.setText("客户已取消");
        }
        // Completed orders show the finish time and the bottom bar; cancelled ones show the cancel
        // time and hide the waybill icon and the bottom bar.
        if ("已完成".equals(item1.getStatus())) {
            tvTime.setText("完成时间：" + CommonUtils.checkIsEmpty(item1.getBindBillCodeDate()));
            ivWaybillNo.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        } else if ("已取消".equals(item1.getStatus())) {
            tvTime.setText("取消时间：" + CommonUtils.checkIsEmpty(item1.getCancelDate()));
            ivWaybillNo.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.GONE);
        }
        tvOrderNum.setText(CommonUtils.checkIsEmpty(item1.getOrderId()));
        tvSenderName.setText(CommonUtils.checkIsEmpty(item1.getSendName()));
        tvSenderPhone.setText(CommonUtils.checkIsEmpty(item1.getSendMobile()));
        tvSenderAddress.setText("发件地址：" + getDetailSenderAddress(item1));

        tvReceiverName.setText(CommonUtils.checkIsEmpty(item1.getRecName()));
        tvReceiverPhone.setText(CommonUtils.checkIsEmpty(item1.getRecMobile()));
        tvReceiverAddress.setText("收件地址：" + getDetailReceiverAddress(item1));

        tvGoodsType.setText("物品类型：" + CommonUtils.checkIsEmpty(item1.getGoodsType()));

        // Volume weight is used when it is positive, e.g. volume 3.2 and weight 2 shows "3.2kg";
        // otherwise the plain weight is shown through checkIsNull.
        if (item1.getVolumeWeight() != null && item1.getVolumeWeight() > 0) {
            tvWeight.setText("物品重量：" + item1.getVolumeWeight() + "kg");
        } else {
            tvWeight.setText("物品重量：" + CommonUtils.checkIsNull(item1.getWeight()) + "kg");
        }

        tvPayWay.setText("付款方式：" + CommonUtils.checkIsEmpty(item1.getPayType()) + "运费");
        // The reward row appears only for a positive reward price.
        if (item1.getRewardPrice() != null && item1.getRewardPrice() > 0) {
            tvReward.setText(item1.getRewardPrice() + "元");
            llReward.setVisibility(View.VISIBLE);
        } else {
            llReward.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item1.getCustomerMessage())) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注：" + CommonUtils.checkIsEmpty(item1.getCustomerMessage()));
        }
        // Seeds prince with the stored freight so updateOrder has an amount without the keypad.
        // Any reload, such as event 24, replaces a typed amount.
        prince = CommonUtils.checkIsNull(item1.getTranFee());
        tvFreight.setText("运费：" + CommonUtils.checkIsNull(item1.getTranFee()) + "元");
        // Cancelled orders hide every collection control. Completed cash orders ("现付") show them
        // only when payStatus is not "1". Completed monthly orders ("月结") hide them, and other pay
        // types leave them unchanged.
        if ("已取消".equals(CommonUtils.checkIsEmpty(item1.getStatus()))) {
            tvPaymentStatus.setText("（已取消）");
            tvFinalPayWayChannel.setVisibility(View.GONE);
            ivCollection.setVisibility(View.GONE);
            llCollection.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else if ("已完成".equals(CommonUtils.checkIsEmpty(item1.getStatus()))) {
            if ("现付".equals(CommonUtils.checkIsEmpty(item1.getPayType()))) {
                //（现付）
                if ("1".equals(CommonUtils.checkIsEmpty(item1.getPayStatus()))) {
                    //已支付
                    tvPaymentStatus.setText("（已支付）");
                    tvFinalPayWayChannel.setVisibility(View.VISIBLE);
                    tvFinalPayWayChannel.setText("付款渠道：" + CommonUtils.checkIsEmpty(item1.getPayChannel()));
                    ivCollection.setVisibility(View.GONE);
                    llCollection.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                } else {
                    tvPaymentStatus.setText("（未支付）");
                    tvFinalPayWayChannel.setVisibility(View.GONE);
                    ivCollection.setVisibility(View.VISIBLE);
                    llCollection.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }
            } else if ("月结".equals(CommonUtils.checkIsEmpty(item1.getPayType()))) {
                tvFinalPayWayChannel.setVisibility(View.GONE);
                ivCollection.setVisibility(View.GONE);
                llCollection.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Joins province, city, area, town and street with no separators, each passed through
     * checkIsEmpty.
     */
    private String getDetailSenderAddress(OrderDetailRes item) {
        String p = CommonUtils.checkIsEmpty(item.getSendProv());
        String c = CommonUtils.checkIsEmpty(item.getSendCity());
        String a = CommonUtils.checkIsEmpty(item.getSendArea());
        String t = CommonUtils.checkIsEmpty(item.getSendTown());
        String ad = CommonUtils.checkIsEmpty(item.getSendAddress());
        return p + c + a + t + ad;
    }


    /**
     * Same concatenation as the sender address, built from the receiver fields.
     */
    private String getDetailReceiverAddress(OrderDetailRes item) {
        String p = CommonUtils.checkIsEmpty(item.getRecProv());
        String c = CommonUtils.checkIsEmpty(item.getRecCity());
        String a = CommonUtils.checkIsEmpty(item.getRecArea());
        String t = CommonUtils.checkIsEmpty(item.getRecTown());
        String ad = CommonUtils.checkIsEmpty(item.getRecAddress());
        return p + c + a + t + ad;
    }
}
