/*
 * Shows the detail of a cancelled or finished order and lets the user take payment for it. init
 * loads the detail for orderId into item, and fillData renders it and seeds prince, the freight
 * amount that the keyboard dialog can later change. A tap in the bottom sheet on QR, cash or
 * send-bill sets click; updateAndsendBill then saves prince as the real fee and, on success,
 * dispatches on click. The bank option skips the fee update: it requests a trade number,
 * initialises the union pay SDK and pays. Most actions read item, so until the detail request
 * succeeds they do nothing or skip steps.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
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
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.unionpay.UnionpayCallback;
import cn.jaldavo.sxz.ui.business.utils.unionpay.UnionpayUtils;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.view.keyboard.KeyBoardHelper;
import cn.jaldavo.sxz.ui.home.view.keyboard.OnKeyClickListener;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
 * 收件中-（已取消，已完成，）详情
 */
@Deprecated
public class ReceiveOrdersDetailsFinishOrCancleActivity extends MineBusinessActivity {

    @BindView(R.id.tv_waybillNo)
    TextView tvWaybillNo;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sender_name)
    TextView tvSenderName;
    @BindView(R.id.tv_sender_phone)
    TextView tvSenderPhone;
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
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.fl_rightIcon)
    FrameLayout flRightIcon;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_paymentStatus)
    TextView tvPaymentStatus;
    @BindView(R.id.tv_final_pay_way_channel)
    TextView tvFinalPayWayChannel;
    @BindView(R.id.iv_collection)
    FrameLayout ivCollection;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.iv_waybillNo)
    ImageView ivWaybillNo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_reprint)
    LinearLayout llReprint;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.ll_waybillNo)
    LinearLayout llWaybillNo;


    /**
     * ARouter injects this from the orderId Intent extra. init loads the detail only when it is
     * non-empty, while the fee update and payment requests send it as it is.
     */
    @Autowired
    public String orderId;

    /**
     * Set in init and read only for the employee code in the bank payment request. getOrderList
     * reads its own copy of the user.
     */
    private User loginUser = null;

    /**
     * Returning true makes the base class deliver events to onEventBusCome, which reloads the
     * detail.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_orders_details_finish_or_cancle;
    }

    /**
     * 底部弹框
     */
    static class BottomViewHolder {
        @BindView(R.id.tv_scan_pay)
        TextView tvScanPay;
        @BindView(R.id.tv_cash)
        TextView tvCash;
        @BindView(R.id.iv_pay)
        ImageView ivPay;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R.id.rl_scan_pay)
        RelativeLayout rlScanPay;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_send_bill)
        TextView tvSendBill;
        @BindView(R.id.tv_unionpay)
        TextView tvUnionpay;
        @BindView(R.id.line)
        View line;

        /**
         * ButterKnife fills the annotated fields from the inflated order_bottom_pay view, so the
         * fields are usable as soon as the constructor returns.
         */
        BottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 弹出框
     */
    static class ViewHolder {
        @BindView(R.id.tv_once_more)
        TextView tvOnceMore;
        @BindView(R.id.tv_look)
        TextView tvLook;

        /**
         * Binds tvOnceMore and tvLook from the inflated popup view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // With an empty orderId no request is sent; item then stays null and most click handlers
        // return early.
        if (!TextUtils.isEmpty(orderId)) {
            getOrderList(orderId);
        }
        longClickCopy();
        flRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.mipmap.more_three3x);

        // The detail request is asynchronous, so this assignment is not tied to its result. The
        // bank payment path falls back to an empty employee code when the user is null.
        loginUser = LoginUserManager.getInstance(getApplicationContext()).getUser();
    }

    /**
     * Registers CommonUtils.copy on the order number, the two names and the two phone numbers. The
     * order number can also be copied with the iv_copy button.
     */
    private void longClickCopy() {
        CommonUtils.copy(tvOrderNum);
        CommonUtils.copy(tvSenderName);
        CommonUtils.copy(tvReceiverName);
        CommonUtils.copy(tvReceiverPhone);
        CommonUtils.copy(tvSenderPhone);
    }


    /**
     * One handler serves the seven annotated ids. Cases that need the loaded detail check item
     * first, so a tap before the detail arrives does nothing.
     */
    @OnClick({R.id.iv_copy, R.id.iv_collection, R.id.ll_reprint, R.id.fl_rightIcon, R.id.ll_call, R.id.ll_collection, R.id.ll_waybillNo})
    public void bindView(View v) {
        switch (v.getId()) {
            case R.id.ll_waybillNo:
                if (item == null) return;
                // A cancelled order without a bill code shows placeholder text from fillData, and
                // tapping it opens nothing.
                if (!TextUtils.isEmpty(item.getBillCode())) {
                    ARouter.getInstance().build("/business/order/WaybillDetails")
                            .withString("waybillNo", item.getBillCode())
                            .navigation();
                }
                break;
            case R.id.ll_call:
                if (item != null) {
                    CommonUtils.dialPhone(CommonUtils.checkIsEmpty(item.getSendMobile()));
                }
                break;
            case R.id.ll_collection:
                if (item != null) {
                    showBottomDialog(item);
                }
                break;
            case R.id.iv_collection:
                // Opens the amount keyboard. A confirmed value changes only prince and the freight
                // text; the server receives it later in updateAndsendBill.
                showDialog();
                break;
            case R.id.ll_reprint: {
                MobclickAgent.onEvent(getContext(),"c1_ho_006_026");
                //详情重打
                Bundle bundle = new Bundle();
                // Passes the whole loaded detail under order_detail to the print confirmation
                // screen.
                bundle.putParcelable("order_detail", item);
                ARouter.getInstance().build("/business/order/PrintConfirm").with(bundle).navigation();
                break;
            }
            case R.id.iv_copy:
                ClipboardManager cmb = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(CommonUtils.getTextString(tvOrderNum)); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                MyToastUtils.showSuccessToast("已复制");
                break;
            case R.id.fl_rightIcon:
                showPopupWindow();
                break;
        }

    }

    /**
     * These are the payment choices stored in click between the bottom sheet tap and the fee
     * update callback; -1 means no choice yet.
     */
    private static final int SCAN_PAY = 0;
    private static final int SEND_BILL = 1;
    private static final int CASH = 2;
    private int click = -1;

    /**
     * 控制底部pop
     *
     * @param item
     */
    @SuppressLint("MissingPermission")
    private void showBottomDialog(OrderDetailRes item) {
        // A new sheet and holder are built on every call, so each listener captures this dialog
        // and dismisses it before it acts.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = View.inflate(getContext(), R.layout.order_bottom_pay, null);
        BottomViewHolder holder = new BottomViewHolder(view);
        // The send-bill option appears only for orders whose source is kdzs; the divider is
        // visible in both branches.
        if ("kdzs".equals(item.getOrderSource())) {
            holder.tvSendBill.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.tvSendBill.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }
        // The whole QR row is the click target, not only its text.
        holder.rlScanPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //扫码支付
                dialog.dismiss();
                clickScanPay();
            }
        });

        holder.tvSendBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发单
                dialog.dismiss();
                clickSendBill();
            }
        });


        holder.tvCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //现金支付
                dialog.dismiss();
                clickCash();
            }
        });


        // Unlike the other three options, bank payment does not save the fee first; it builds the
        // pay order from the current prince.
        holder.tvUnionpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getContext(),"c2_ho_ljrw_003");
                //银行聚合
                dialog.dismiss();
                getTradeNo();
            }
        });

        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 扫码支付
     */
    private void clickScanPay() {
        // Each of the three choices records itself in click and then runs the same fee update.
        click = SCAN_PAY;
        updateAndsendBill();
    }

    /**
     * 发单支付
     */
    private void clickSendBill() {
        click = SEND_BILL;
        updateAndsendBill();
    }

    /**
     * 现金支付
     */
    private void clickCash() {
        click = CASH;
        updateAndsendBill();
    }

    /**
     * The freight amount in use. fillData sets it from the order's tranFee, and the keyboard
     * dialog overwrites it; it stays null until a detail loads, which makes updateAndsendBill
     * refuse.
     */
    private Double prince = null;

    private KeyBoardHelper keyBoardHelper;

    /**
     * 显示运费Dialog
     */
    private void showDialog() {
        // The helper is created again on every call; the listener reads the field to hide it.
        keyBoardHelper = new KeyBoardHelper(this, "输入金额", false);
        keyBoardHelper.limit();
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String price) {
                // Empty input warns. A value of zero or less warns and keeps the dialog open. For
                // example, "12.5" hides the dialog, shows 运费：12.5元 and sets prince to 12.5.
                if (!TextUtils.isEmpty(price)) {
                    if (Double.parseDouble(price) <= 0) {
                        MyToastUtils.showWarnToast("支付金额不能小于等于0");
                        return;
                    }

                    keyBoardHelper.hideDialog();
                    tvFreight.setText("运费：" + price + "元");
                    prince = Double.parseDouble(price);
                } else {
                    MyToastUtils.showWarnToast("请输入金额");
                }
            }
        });
    }

    /**
     * 修改支付金额及发单
     */
    private void updateAndsendBill() {
        // Only a positive prince proceeds; null or 0 shows the warning. The chosen payment step
        // runs only after the server accepts the new fee.
        if (prince != null && !(prince <= 0)) {
            showLoadingProgress("");
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            param.put("orderId", orderId);
            param.put("realFee", prince);
            // Sends the activity's orderId together with prince as realFee.
            HomeRemoteRequest.updateRealFeeByOrderId(getRequestId(), param, new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    hideLoadingProgress();
                    if (HttpResultHandler.handler(getContext(), result)) {
                        // click is read when the response arrives, so the choice made at tap time
                        // decides the step. A value of -1 matches no branch, and nothing follows.
                        if (click == SCAN_PAY) {
                            //扫码支付
                            scanPay();
                        } else if (click == SEND_BILL) {
                            //发单
                            if ("1".equals(item.getBillStatus())) {
                                // A billStatus of "1" skips the send request and goes straight to
                                // the reminder dialog.
                                next();
                            } else {
                                sendBill();
                            }
                        } else if (click == CASH) {
                            //现金支付
                            cashPay();
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    hideLoadingProgress();
                    MyToastUtils.showErrorToast(msg);
                }
            });
        } else {
            MyToastUtils.showWarnToast("支付金额不能为0");
        }
    }

    /**
     * 发单
     */
    private void sendBill() {
        MobclickAgent.onEvent(getContext(),"c1_ho_006_013");
        // The analytics event is logged even when item is null, before the request is skipped.
        if (item == null) return;
        showLoadingProgress("");
        HomeRemoteRequest.sendBill(getRequestId(), item.getOrderId(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    // The reminder is shown only when the result handler accepts the response.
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

    private boolean isNext = false;

    /**
     * 跳转下一步
     */
    private void next() {
        // Shows a reminder dialog without a cancel button; its finish listener only sets isNext.
        new RemindDialog(ReceiveOrdersDetailsFinishOrCancleActivity.this).builder().setOnFinishListener(new RemindDialog.OnFinishListener() {
            @Override
            public void onClick() {
                isNext = true;
            }
        }).hideCancelBtn().create();
    }

    /**
     * 扫码支付
     */
    private void scanPay() {
        if (item != null) {
            // The real price is prince plus the reward price, with both unboxed, so each must be
            // non-null. For example, freight 10 and reward 2 pass the two-decimal form of 12.
            ARouter.getInstance().build("/business/pay/QrcodeReceipts")
                    .withString("orderId", item.getOrderId())
                    .withString("realPrice", CommonUtils.formatTwoDecimal(prince + item.getRewardPrice()))
                    .navigation();
        }
    }

    /**
     * 现金支付
     */
    private void cashPay() {
        MobclickAgent.onEvent(getContext(),"c1_ho_006_014");
        if (item != null) {
            // Same price rule as scanPay, but navigation is given this activity as its context.
            ARouter.getInstance().build("/business/pay/CashReceipts")
                    .withString("orderId", item.getOrderId())
                    .withString("realPrice", CommonUtils.formatTwoDecimal(prince + item.getRewardPrice()))
                    .navigation(this);
        }
    }

    /**
     * 聚合app支付
     */
    private void getTradeNo() {
        // Adds prince and the reward through BigDecimalUtils. It becomes an empty string when item
        // is null, and SendUtils.checkIsEmpty then guards it.
        String realPrice = item != null ? String.valueOf(BigDecimalUtils.add(prince, item.getRewardPrice())) : "";
        List<ReqAlipayOrdersBean> reqAlipayOrdersBeanList = new ArrayList<>();
        ReqAlipayOrdersBean bean = new ReqAlipayOrdersBean();
        bean.setTotalAmount(SendUtils.checkIsEmpty(realPrice));
        bean.setTitle("寄件");
        bean.setOrderNo(SendUtils.checkIsEmpty(orderId));
        // A single payOrders entry is sent; its order number is the activity's orderId, not
        // item's.
        bean.setPayChannel("UNIONPAY_QUICK_PASS");
        bean.setSystemCode("APP");
        bean.setPayerType("USER");
        bean.setEmpCode(loginUser == null ? "" : loginUser.getCode());

        reqAlipayOrdersBeanList.add(bean);
        Map<String, Object> requestPayParam = new HashMap<>();
        requestPayParam.put("payOrders", reqAlipayOrdersBeanList);
        showLoadingProgress("");
        PayRemoteRequest.ordersPay(getRequestId(), requestPayParam, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    // When the data is a JSON object, Gson yields a LinkedTreeMap, and the trade
                    // number is its body entry. Any other shape, or an empty body, ends the flow
                    // without a message.
                    if (result.data == null) return;
                    Logger.i("hbp：" + GsonUtils.toJson(result.data));
                    String outTradeNo = "";
                    if (result.data instanceof LinkedTreeMap) {
                        outTradeNo = (String) ((LinkedTreeMap) result.data).get("body");
                    }
                    if (!TextUtils.isEmpty(outTradeNo)) {
                        unionpayInit(outTradeNo);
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

    /**
     * 聚合app初始化
     */
    private void unionpayInit(final String outTradeNo) {
        // The SDK is initialised before every payment, and quickPay is called only from the init
        // success callback.
        showLoadingProgress("");
        UnionpayUtils.initSDK(this, new UnionpayCallback() {
            @Override
            public void onSuccess(String message) {
                hideLoadingProgress();
                unionpay(outTradeNo);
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

    /**
     * 聚合app支付
     */
    private void unionpay(final String memo) {
        // The price is recomputed from prince at pay time, and the memo carries the trade number
        // returned by getTradeNo.
        String realPrice = item != null ? String.valueOf(BigDecimalUtils.add(prince, item.getRewardPrice())) : "";
        ContentValues tradeData = new ContentValues();
        tradeData.put("memo", memo);
        UnionpayUtils.quickPay("88", orderId, realPrice, tradeData, new UnionpayCallback() {
            @Override
            public void onSuccess(String message) {
                MyToastUtils.showSuccessToast(message);
                // After a successful payment the detail is reloaded, so fillData refreshes the pay
                // status and channel.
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
     * 控制右上角弹框
     */
    private void showPopupWindow() {
        View view = View.inflate(this, R.layout.popupwindow_orderde_finsh_tails, null);
        // The popup has a new view and holder on every call; the background is dimmed to 0.5 while
        // it shows.
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        //设置背景，点击其他区域会消失
        CommonUtils.setBackgroundAlpha(0.5f);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // dismiss the popup, and the dismiss listener restores full alpha.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // Anchored at the top right, 16dp from the right edge, and pushed down by the toolbar's
        // measured height so it opens below the toolbar.
        pop.showAtLocation(flRightIcon, Gravity.RIGHT | Gravity.TOP, CommonUtils.dp2px(16), toolbar.getMeasuredHeight());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setBackgroundAlpha(1);
            }
        });

        ViewHolder holder = new ViewHolder(view);
        // tvLook shows for finished orders and hides for cancelled ones; any other status keeps
        // the layout's default visibility.
        if (item != null) {
            if ("已完成".equals(item.getStatus())) {
                holder.tvLook.setVisibility(View.VISIBLE);
            } else if ("已取消".equals(item.getStatus())) {
                holder.tvLook.setVisibility(View.GONE);
            }
        }

        holder.tvOnceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //再来一次操作，跳转到在手下单界面，携带当前的订单详情
                pop.dismiss();
                // The popup is dismissed even when item is null.
                if (item == null) return;
                ARouter.getInstance().build("/business/order/CreateOrder")
                        .withParcelable("orderDetailRes", item)
                        .navigation();
            }
        });

        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null) {
                    ARouter.getInstance().build("/home/BottomList")
                            .withParcelable("orderDetailRes", item)
                            .navigation();
                }
                // Dismissed after navigating, whether or not item exists.
                pop.dismiss();
            }
        });
    }

    /**
     * The last order detail that loaded; null until getOrderList succeeds with data, and replaced
     * on each reload.
     */
    private OrderDetailRes item;

    /**
     * 获取订单详情
     */
    private void getOrderList(String orderId) {
        showLoadingProgress("");
        // Reads the logged-in user again for the employee code, separately from the loginUser
        // field.
        User loginUser = LoginUserManager.getInstance(getApplicationContext()).getUser();

        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("empCode", loginUser.getCode());
        param.put("orderId", orderId);

        HomeRemoteRequest.getOrderDetail(getRequestId(), param, new BaseResultCallBack<HttpResult<OrderDetailRes>>() {
            @Override
            public void onSuccess(HttpResult<OrderDetailRes> result) {
                hideLoadingProgress();
                // A rejected response, or one with null data, keeps the previous item and screen.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        item = result.data;
                        fillData(item);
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

    @Override
    public void onEventBusCome(Event event) {
        // Only event code 24 reloads the detail; every other code is ignored.
        if (event == null) return;
        switch (event.getCode()) {
            case 24://订单修改成功
                getOrderList(orderId);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void fillData(OrderDetailRes item) {
        // An empty bill code shows 客户已取消 in place of a waybill number.
        tvWaybillNo.setText(!TextUtils.isEmpty(item.getBillCode()) ? CommonUtils.checkIsEmpty(item.getBillCode()) : "客户已取消");
        // Finished orders show the completion time and the bottom bar; cancelled orders show the
        // cancel time and hide them. Any other status leaves both as they were.
        if ("已完成".equals(item.getStatus())) {
            tvTime.setText("完成时间：" + CommonUtils.checkIsEmpty(item.getBindBillCodeDate()));
            ivWaybillNo.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        } else if ("已取消".equals(item.getStatus())) {
            tvTime.setText("取消时间：" + CommonUtils.checkIsEmpty(item.getCancelDate()));
            ivWaybillNo.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.GONE);
        }
        tvOrderNum.setText(CommonUtils.checkIsEmpty(item.getOrderId()));
        tvSenderName.setText(CommonUtils.checkIsEmpty(item.getSendName()));
        tvSenderPhone.setText(CommonUtils.checkIsEmpty(item.getSendMobile()));
        tvSenderAddress.setText("发件地址：" + getDetailSenderAddress(item));
        tvReceiverName.setText(CommonUtils.checkIsEmpty(item.getRecName()));
        tvReceiverPhone.setText(CommonUtils.checkIsEmpty(item.getRecMobile()));
        tvReceiverAddress.setText("收件地址：" + getDetailReceiverAddress(item));
        tvGoodsType.setText("物品类型：" + CommonUtils.checkIsEmpty(item.getGoodsType()));
        // Volume weight is used when it is present and positive, otherwise the plain weight. For
        // example, a volume weight of 3.0 gives 物品重量：3.0kg, while null or 0 falls back to the
        // weight.
        tvWeight.setText("物品重量：" + (item.getVolumeWeight() != null && item.getVolumeWeight() > 0 ?
                item.getVolumeWeight() : CommonUtils.checkIsNull(item.getWeight())) + "kg");
        tvPayWay.setText("付款方式：" + CommonUtils.checkIsEmpty(item.getPayType()) + "运费");
        // The reward row appears only for a positive reward; a null or zero reward hides it.
        if (item.getRewardPrice() != null && item.getRewardPrice() > 0) {
            tvReward.setText(item.getRewardPrice() + "元");
            llReward.setVisibility(View.VISIBLE);
        } else {
            llReward.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getCustomerMessage())) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注：" + CommonUtils.checkIsEmpty(item.getCustomerMessage()));
        }
        //给prince赋值初始值
        prince = CommonUtils.checkIsNull(item.getTranFee());
        tvFreight.setText("运费：" + CommonUtils.checkIsNull(item.getTranFee()) + "元");

        //已取消
        if ("已取消".equals(CommonUtils.checkIsEmpty(item.getStatus()))) {
            tvPaymentStatus.setText("（已取消）");
            tvFinalPayWayChannel.setVisibility(View.GONE);
            ivCollection.setVisibility(View.GONE);
            llCollection.setVisibility(View.GONE);

            llBottom.setVisibility(View.GONE);
        } else if ("已完成".equals(CommonUtils.checkIsEmpty(item.getStatus()))) {
            // For finished orders with pay type 现付, a payStatus other than "1" shows unpaid with
            // the collection controls, and "1" shows paid with its channel. 月结 hides the controls
            // and leaves the status text as it was; any other pay type changes nothing here.
            if ("现付".equals(CommonUtils.checkIsEmpty(item.getPayType()))) {
                //已完成
                if (!"1".equals(CommonUtils.checkIsEmpty(item.getPayStatus()))) {
                    //未支付
                    tvPaymentStatus.setText("（未支付）");
                    tvFinalPayWayChannel.setVisibility(View.GONE);
                    ivCollection.setVisibility(View.VISIBLE);
                    llCollection.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    //已支付
                    tvPaymentStatus.setText("（已支付）");
                    tvFinalPayWayChannel.setVisibility(View.VISIBLE);
                    tvFinalPayWayChannel.setText("付款渠道：" + CommonUtils.checkIsEmpty(item.getPayChannel()));
                    ivCollection.setVisibility(View.GONE);
                    llCollection.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            } else if ("月结".equals(CommonUtils.checkIsEmpty(item.getPayType()))) {
                tvFinalPayWayChannel.setVisibility(View.GONE);
                ivCollection.setVisibility(View.GONE);
                llCollection.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }
    }

    private String getDetailSenderAddress(OrderDetailRes data) {
        // Joins province, city, area, town and street with no separators, each passed through
        // checkIsEmpty.
        return (CommonUtils.checkIsEmpty(data.getSendProv()) + CommonUtils.checkIsEmpty(data.getSendCity()) +
                CommonUtils.checkIsEmpty(data.getSendArea()) + CommonUtils.checkIsEmpty(data.getSendTown()) +
                CommonUtils.checkIsEmpty(data.getSendAddress()));
    }

    private String getDetailReceiverAddress(OrderDetailRes data) {
        // Built the same way as the sender address, from the receiver fields.
        return (CommonUtils.checkIsEmpty(data.getRecProv()) + CommonUtils.checkIsEmpty(data.getRecCity()) +
                CommonUtils.checkIsEmpty(data.getRecArea()) + CommonUtils.checkIsEmpty(data.getRecTown()) +
                CommonUtils.checkIsEmpty(data.getRecAddress()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity once super.onCreate
        // has run.
        ButterKnife.bind(this);
    }
}
