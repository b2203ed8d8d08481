/*
 * Shows one unfinished pickup order, loaded by orderId through OrdersDetailsPresenter, and lets
 * the courier weigh it, price it, collect payment, print, bind a waybill number or navigate to the
 * sender. Results come back through the OrderDetailsContract.View methods. getOrderDetailRes fills
 * the common views, and setNowPay or setMonthPay picks the payment layout and state, then asks for
 * a freight quote. onGetFreightLimitationSuccess turns that quote into receivablePrice, price and
 * the price labels. Collect and print taps usually call updateOrder first, and
 * onUpdateOrderSuccess then runs the step stored in click. Screens started for a result report
 * back in onActivityResult, and the refresh flag decides whether leaving posts a list-refresh
 * event.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.view.BottomSheetDialogHelper;
import cn.jaldavo.android.view.CountView;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.req.ReqAlipayOrdersBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.third.JpushVO;
import cn.jaldavo.sxz.ui.business.helper.CustomDialogHelper;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.unionpay.UnionpayCallback;
import cn.jaldavo.sxz.ui.business.utils.unionpay.UnionpayUtils;
import cn.jaldavo.sxz.ui.home.entity.res.FreightLimitationRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.mvp.base.BaseMvpActivity;
import cn.jaldavo.sxz.ui.home.mvp.base.InjectPresenter;
import cn.jaldavo.sxz.ui.home.mvp.orders.OrderDetailsContract;
import cn.jaldavo.sxz.ui.home.mvp.orders.OrdersDetailsPresenter;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.ui.home.view.PayBottomSheetDialog;
import cn.jaldavo.sxz.ui.home.view.keyboard.KeyBoardHelper;
import cn.jaldavo.sxz.ui.home.view.keyboard.OnKeyClickListener;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.google.gson.internal.LinkedTreeMap;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收件-订单信息
 */
@Route(path = "/order/info")
public class OrdersDetailsUnFinishActivity extends BaseMvpActivity implements OnGetGeoCoderResultListener, OrderDetailsContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.ll_takecode)
    LinearLayout llTakecode;
    @BindView(R.id.tv_takecode)
    TextView tvTakecode;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_sender_name)
    TextView tvSenderName;
    @BindView(R.id.tv_sender_phone)
    TextView tvSenderPhone;
    @BindView(R.id.tv_sender_address)
    TextView tvSenderAddress;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_goodsType)
    TextView tvGoodsType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.countView_weight)
    CountView countViewWeight;
    @BindView(R.id.tv_weight_price)
    TextView tvWeightPrice;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_monthCustomer)
    TextView tvMonthCustomer;
    @BindView(R.id.tv_receivablePrice)
    TextView tvReceivablePrice;
    @BindView(R.id.tv_hand_input)
    TextView tvHandInput;
    @BindView(R.id.countView_discounts)
    CountView countViewDiscounts;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.ll_print)
    LinearLayout llPrint;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_isPay)
    LinearLayout llIsPay;
    @BindView(R.id.tv_paymentStatus)
    TextView tvPaymentStatus;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.ll_freight)
    LinearLayout llFreight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    /**
     * Filled from the "orderId" intent extra by the ARouter injector. When it is empty, init loads
     * nothing and orderDetailRes stays null.
     */
    @Autowired
    public String orderId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.fl_rightIcon)
    FrameLayout flRightIcon;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    /**
     * Geocoder created in initBaiduLocationAndNavi with this activity as its listener, and
     * released in onDestroy.
     */
    private GeoCoder mSearch;
    /**
     * Quoted freight in yuan. It comes from the freight-limit reply or from manual entry in
     * showDialog, the discount is clamped against it, and price is derived from it.
     */
    private Double receivablePrice = 0.0;
    /**
     * Latest order loaded by the presenter. It is null until the first reply, which is why most
     * handlers check it before acting.
     */
    private OrderDetailRes orderDetailRes;
    /**
     * One helper shared by the weight field, the discount field, the price dialog and the waybill
     * dialog; each of them replaces the previous instance.
     */
    private KeyBoardHelper keyBoardHelper;
    /**
     * Stays -1 until setNowPay or setMonthPay runs, then holds NOW_PAY, PAYED, MONTH_PAY or
     * MONTH_PAY_NOT_EDIT. onUpdateOrderSuccess acts only on NOW_PAY and MONTH_PAY.
     */
    private int state = -1;
    /**
     * Amount to collect: receivablePrice minus the discount, e.g. 12.00 - 2.00 = 10.00, which is
     * shown in tvRealPrice.
     */
    private double price = 0.00;
    /**
     * Set once the order has changed on this screen. When it is true, leaving through
     * refreshOrderFragment() posts the list-refresh event.
     */
    private boolean refresh = false;
    /**
     * Follow-up step for onUpdateOrderSuccess, set by the pay bottom sheet or to 3 by the print
     * tap. 0 is scan code, 1 waybill, 2 cash, 4 UnionPay and 5 QrcodeCmb; any other value prints.
     */
    private int click = -1;
    private static final int NOW_PAY = 0;
    private static final int PAYED = 3;
    private static final int MONTH_PAY = 4;
    private static final int MONTH_PAY_NOT_EDIT = 5;
    /**
     * Request codes matched in onActivityResult.
     */
    private static final int CHANGE_ORDER = 100;
    private static final int REALNAMEAUTH = 101;
    private static final int WAYBILLNO = 102;
    private static final int CERTIFICATE = 103;
    private static final int PRINT = 105;
    private static final int BAIDUMAP = 106;
    /**
     * Set when a quote comes back at 0 or less, and never cleared in this class. It is passed
     * along with every later freight request.
     */
    private boolean noPrice = false;
    /**
     * Logged-in user, read in init. Its code goes into UnionPay pay orders, or an empty string
     * when there is no user.
     */
    private User user;
    /**
     * Set by a push event so that the next setConmmonView shows the paid banner once; it is
     * cleared there.
     */
    private boolean show = false;

    @InjectPresenter
    OrdersDetailsPresenter mPresenter;
    /**
     * 标记是否初始化成功
     */
    private boolean hasInitSuccess = false;
    /**
     * 标记是否点击百度导航后被用户点出
     */
    private boolean first = true;
    /**
     * 选择弹出层
     */
    protected CustomDialogHelper mCustomDialogHelper = null;
    /**
     * Set only when the courier confirms the dialog in next(). setNowPay then replaces the edit
     * area with an unpaid freight line for orders whose billStatus is "1".
     */
    private boolean isNext = false;
    /**
     * True when an unpaid order comes from "kdzs", as set in setNowPay. It is passed to
     * PayBottomSheetDialog.
     */
    private boolean isKszs = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initBaiduLocationAndNavi();
        user = LoginUserManager.getInstance(getApplicationContext()).getUser();
        // Without an orderId no request is sent, so orderDetailRes stays null and the null-guarded
        // actions do nothing.
        if (!TextUtils.isEmpty(orderId)) {
            getOrder();
        }
        initKeyBoard();
        longClickCopy();
        // Long press on print opens the waybill bind keyboard. Returning true consumes the press,
        // so the ll_print click handler does not run when the finger lifts.
        llPrint.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bindWaybillNo();
                return true;
            }
        });
        // The right toolbar icon opens the presenter's popup, handled in bindView under
        // fl_rightIcon.
        flRightIcon.setVisibility(View.VISIBLE);
    }

    /**
     * @Description 初始化定位和导航
     */
    private void initBaiduLocationAndNavi() {
        // Navigation in onGetGeoCodeResult needs both pieces set up here: the geocoder for the
        // sender's coordinates, and hasInitSuccess from the navigation init callback.
        checkLocation();
        // 获取地理编码检索实例
        mSearch = GeoCoder.newInstance();
        // 添加地理编码检索监听者
        mSearch.setOnGetGeoCodeResultListener(this);
        //检测位置权限是否获取
        BaiduLocation.checkLocationPermission();
        //检测gps是否打开
        BaiduLocation.checkGpsState();
        //初始化导航
        BaiduLocation.initBaiduNavi(new BaiduLocation.InitNaviListener() {
            @Override
            public void initSuccess() {
                hasInitSuccess = true;
            }
        });
    }

    /**
     * @Description 长按复制
     */
    private void longClickCopy() {
        CommonUtils.copy(tvOrderNum);
        CommonUtils.copy(tvSenderName);
        CommonUtils.copy(tvReceiverName);
        CommonUtils.copy(tvReceiverPhone);
        CommonUtils.copy(tvSenderPhone);
    }

    /**
     * @Description 接收到用户成功支付快递费的推送
     */
    private void receivePushPay() {
        // Swaps the certification bar for the paid banner for 3000 ms, then swaps back. Tapping
        // iv_close swaps back early.
        llCertification.setVisibility(View.GONE);
        llPay.setVisibility(View.VISIBLE);
        if (orderDetailRes != null) {
            tvPush.setText("用户已成功支付快递费" + orderDetailRes.getTranFee() + "元");
        }
        new Handler().postDelayed(() -> {
            llCertification.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.GONE);
        }, 3000);
    }

    /**
     * @Description 弹出键盘相关
     */
    private void initKeyBoard() {
        // On focus, each CountView field gets a fresh KeyBoardHelper bound to that field.
        // Confirming, cancelling and losing focus all run the same validation, so the value is
        // checked on each of these three ways out.
        countViewWeight.getEditText().setOnFocusChangeListener(
                new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            keyBoardHelper = new KeyBoardHelper(keyboardView, countViewWeight.getEditText());
                            keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
                                @Override
                                protected void onConfirmClick(String context) {
                                    showToastWeight();
                                    keyBoardHelper.hideKeyboard();
                                }

                                @Override
                                protected void onCancelClick(String context) {
                                    super.onCancelClick(context);
                                    showToastWeight();
                                }
                            });
                        } else {
                            showToastWeight();
                        }
                    }
                });

        countViewDiscounts.getEditText().setOnFocusChangeListener(
                new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            keyBoardHelper = new KeyBoardHelper(keyboardView, countViewDiscounts.getEditText());
                            keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
                                @Override
                                protected void onConfirmClick(String context) {
                                    showToastDiscount();
                                    // The field is parsed again after showToastDiscount may have
                                    // clamped it, so the total uses the clamped value. For
                                    // example, a quote of 12 with 15 typed becomes 12 and gives a
                                    // price of 0.
                                    getTotalPrice(Double.parseDouble(countViewDiscounts.getCurrentNumber()));
                                    keyBoardHelper.hideKeyboard();
                                }

                                @Override
                                protected void onCancelClick(String context) {
                                    super.onCancelClick(context);
                                    showToastDiscount();
                                    getTotalPrice(Double.parseDouble(countViewDiscounts.getCurrentNumber()));
                                }
                            });
                        } else {
                            showToastDiscount();
                            getTotalPrice(Double.parseDouble(countViewDiscounts.getCurrentNumber()));
                        }
                    }
                });

        // Every weight change that CountView reports requests a new freight quote for that weight.
        countViewWeight.setOnChangeListener(new CountView.OnChangeListener() {
            @Override
            public void onChange(double number) {
                getFreightLimitation(orderDetailRes, number);
            }
        });

        // Discount changes are clamped and priced again at once on the device, with no request to
        // the server.
        countViewDiscounts.setOnChangeListener(new CountView.OnChangeListener() {
            @Override
            public void onChange(double number) {
                showToastDiscount();
                getTotalPrice(number);
            }
        });
    }

    /**
     * Sets price = receivablePrice - number even before an order is loaded. With a positive
     * reward, tvTotal shows price plus reward and tvRealPrice shows price: 10 - 2 with a reward of
     * 3 gives "11.00元" and "8.00元". Without a reward, only tvRealPrice is set, through
     * displayMoney.
     */
    private void getTotalPrice(double number) {
        price = BigDecimalUtils.subtract(receivablePrice, number);
        if (orderDetailRes == null) {
            return;
        }
        if (orderDetailRes.getRewardPrice() != null && orderDetailRes.getRewardPrice() > 0) {
            tvTotal.setText(CommonUtils.formatTwoDecimal(price + orderDetailRes.getRewardPrice().doubleValue()) + "元");
            tvRealPrice.setText(CommonUtils.formatTwoDecimal(price) + "元");
        } else {
            tvRealPrice.setText(displayMoney(price));
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_call, R.id.tv_certificate, R.id.iv_copy, R.id.ll_collection,
            R.id.ll_print, R.id.tv_hand_input, R.id.tv_navigation, R.id.toolbar_back, R.id.fl_rightIcon})
    public void bindView(View v) {
        switch (v.getId()) {
            case R.id.ll_collection:
                if (orderDetailRes == null) {
                    return;
                }
                // Month-pay orders go straight to updateOrder. Pay-now orders first pick a
                // collection method in the bottom sheet, which sets click. Any other pay type does
                // nothing.
                if ("月结".equals(orderDetailRes.getPayType())) {
                    updateOrder();
                } else if ("现付".equals(orderDetailRes.getPayType())) {
                    showBottomDialog();
                }
                break;
            case R.id.iv_call:
                if (orderDetailRes != null) {
                    CommonUtils.dialPhone(orderDetailRes.getSendMobile());
                }
                break;
            case R.id.iv_close:
                llCertification.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.GONE);
                break;
            case R.id.iv_copy:
                // Copies the order number as displayed in tvOrderNum, not the value from
                // orderDetailRes.
                ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(CommonUtils.getTextString(tvOrderNum));
                MyToastUtils.showSuccessToast("已复制");
                break;
            case R.id.ll_print:
                // click is set before the null check. If updateOrder runs, onUpdateOrderSuccess
                // then matches no other branch for 3 and prints.
                click = 3;
                if (orderDetailRes == null) {
                    return;
                }
                // An unpaid pay-now order is saved through updateOrder first and printed when that
                // succeeds. Paid orders and month-pay orders print directly.
                if ("现付".equals(orderDetailRes.getPayType())) {
                    if ("1".equals(orderDetailRes.getPayStatus())) {
                        printOrder();
                    } else {
                        updateOrder();
                    }
                } else if ("月结".equals(orderDetailRes.getPayType())) {
                    printOrder();
                }
                break;
            case R.id.toolbar_back:
                refreshOrderFragment();
                break;
            case R.id.tv_certificate:
                MobclickAgent.onEvent(getContext(), "c1_ho_006_010");
                if (orderDetailRes != null) {
                    ARouter.getInstance().build("/sto/real_name/sender")
                            .withString("orderId", orderDetailRes.getOrderId())
                            .withString("mobile", orderDetailRes.getSendMobile())
                            .withString("address", CommonUtils.getTextString(tvSenderAddress))
                            .navigation(this, CERTIFICATE);
                }
                break;
            case R.id.tv_hand_input:
                showDialog();
                break;
            case R.id.tv_navigation:
                if (orderDetailRes != null) {
                    showLoadingProgress("");
                    // The loading indicator stays up until onGetGeoCodeResult runs. The query
                    // combines the sender city with the joined sender address fields.
                    mSearch.geocode(new GeoCodeOption().city(orderDetailRes.getSendCity()).address(getDetailSenderAddress(orderDetailRes)));
                }
                break;
            case R.id.fl_rightIcon:
                if (orderDetailRes == null) {
                    return;
                }
                mPresenter.showPopupWindow(orderDetailRes, flRightIcon, toolbar.getMeasuredHeight());
                break;
        }
    }

    /**
     * @Description 获取对话弹框
     */
    private void showBottomDialog() {
        // The lambda's click parameter shadows the field, hence this.click. The choice is stored
        // before updateOrder so that onUpdateOrderSuccess can act on it, and isKszs comes from the
        // last setNowPay.
        PayBottomSheetDialog payBottomSheetDialog = new PayBottomSheetDialog(getContext(), isKszs);
        payBottomSheetDialog.builder().setOnSelectPayListener(click -> {
            this.click = click;
            updateOrder();
        });
    }

    /**
     * @Description 检验定位权限
     */
    private void checkLocation() {
        // Granting the permission starts LocationUtil, whose location detail later supplies the
        // route start. Denial only shows a toast.
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                LocationUtil.getInstance().initLocation();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_orders_details_new;
    }

    /**
     * @Description 获取百度经纬度地址后开启导航
     */
    @Override
    public void onGetGeoCodeResult(final GeoCodeResult result) {
        // Navigation starts only when a result exists, the navigation init has succeeded, the
        // result has coordinates, and the current location has both latitude and longitude. Every
        // other case falls through to hiding the loading indicator and showing the failure toast.
        if (result != null) { //详细地址百度坐标
            LatLng latLng = result.getLocation();
            String detailAddress = result.getAddress();
            if (hasInitSuccess) { //当前地址百度坐标
                LocationDetail detail = LocationUtil.getInstance().getLocationDetail();
                if (latLng != null && detail != null
                        && !TextUtils.isEmpty(detail.getLatitude())
                        && !TextUtils.isEmpty(detail.getLongitude())) {
                    // The start node is the courier's current location and the end node is the
                    // geocoded sender address.
                    final BNRoutePlanNode sNode = new BNRoutePlanNode(Double.parseDouble(detail.getLongitude()), Double.parseDouble(detail.getLatitude()),
                            detail.getAddress(), detail.getAddress(), 3);
                    BNRoutePlanNode eNode = new BNRoutePlanNode(latLng.longitude, latLng.latitude, detailAddress, detailAddress,
                            3);
                    List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
                    list.add(sNode);
                    list.add(eNode);
                    // Route-plan messages arrive on the main looper, and the loading indicator is
                    // hidden on every message, whatever its what value.
                    BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(
                            list,
                            1,
                            null,
                            new Handler(Looper.getMainLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    hideLoadingProgress();
                                    // 算路过程的状态消息
                                    switch (msg.what) {
                                        case 1002:
                                            MyToastUtils.showInfoToast("算路成功");
                                            break;
                                        case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED:
                                            MyToastUtils.showInfoToast("算路失败");
                                            break;
                                        case 8000:
                                            // first lets only one 8000 message open
                                            // BDNaviActivity. It is reset when that screen returns
                                            // RESULT_OK under BAIDUMAP, so a later tap can
                                            // navigate again.
                                            if (first) {
                                                first = false;
                                                MyToastUtils.showInfoToast("算路成功准备进入导航");

                                                Intent intent = new Intent(getContext(), BDNaviActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("ROUTE_PLAN_NODE", sNode);
                                                intent.putExtras(bundle);
                                                startActivityForResult(intent, BAIDUMAP);
                                            }
                                            break;
                                        case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_START:
                                            MyToastUtils.showInfoToast("算路开始");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                    return;
                }
            }
        }
        hideLoadingProgress();
        MyToastUtils.showErrorToast("导航失败");
    }

    /**
     * @Description 显示 异常件 操作弹窗
     */
    private void showAbnormalDialog() {
        // Item 0 opens the abnormal-reason screen with the whole order, but only while an order is
        // loaded. Item 1 opens the transfer record screen.
        List<String> list = Arrays.asList(CommonUtils.getArrays(R.array.transfer));
        BottomSheetDialogHelper bottomSheetDialogHelper = new BottomSheetDialogHelper(list);
        bottomSheetDialogHelper.setOnItemClickListener(new BottomSheetDialogHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String text, int pos) {
                switch (pos) {
                    case 0:
                        if (orderDetailRes != null) {
                            ARouter.getInstance().build("/home/ReceiveAbnormalReason")
                                    .withParcelable("data", orderDetailRes)
                                    .navigation();
                        }
                        break;
                    case 1:
                        //转码记录
                        ARouter.getInstance().build("/home/TurnRecord").navigation();
                        break;
                }
            }
        });
    }

    /**
     * 扫付款码
     */
    private void scanPay() {
        // Like cashPay, this passes getFinalPrice, which includes any reward, rather than the bare
        // price.
        if (orderDetailRes != null) {
            ARouter.getInstance().build("/business/pay/QrcodeReceipts")
                    .withString("orderId", orderDetailRes.getOrderId())
                    .withString("realPrice", getFinalPrice())
                    .navigation();
        }
    }

    /**
     * 现金收款
     */
    private void cashPay() {
        MobclickAgent.onEvent(getContext(), "c1_ho_006_014");//现金收款
        if (orderDetailRes != null) {
            ARouter.getInstance().build("/business/pay/CashReceipts")
                    .withString("orderId", orderDetailRes.getOrderId())
                    .withString("realPrice", getFinalPrice())
                    .navigation();
        }
    }

    /**
     * Reads the amount back from tvRealPrice rather than from price and strips "元". "10.00元" gives
     * "10.00", and a label holding only "元" gives "0.0".
     */
    private String getRealPrice() {
        String realPrice = CommonUtils.getTextString(tvRealPrice);
        if (TextUtils.isEmpty(realPrice)) {

        }
        realPrice = realPrice.replace("元", "");
        if (TextUtils.isEmpty(realPrice)) {
            realPrice = "0.0";
        }
        return realPrice;
    }

    /**
     * Prefers tvTotal, which is written only on the reward branches: "11.00元" gives "11.00".
     * Otherwise it falls back to tvRealPrice, and to "0.0" when both strip to empty.
     */
    private String getFinalPrice() {
        String finalPrice = CommonUtils.getTextString(tvTotal);
        if (!TextUtils.isEmpty(finalPrice)) {
            finalPrice = finalPrice.replace("元", "");
        } else {
            finalPrice = CommonUtils.getTextString(tvRealPrice);
            if (TextUtils.isEmpty(finalPrice)) {

            }
            finalPrice = finalPrice.replace("元", "");
        }
        if (TextUtils.isEmpty(finalPrice)) {
            finalPrice = "0.0";
        }

        return finalPrice;
    }

    /**
     * @Description 绑定运单号
     */
    private void bindWaybillNo() {
        // Opens a numeric waybill dialog. Confirming a non-empty number binds it, and the scan
        // button opens the scanner, whose result comes back under WAYBILLNO and is bound in
        // onActivityResult.
        MobclickAgent.onEvent(getContext(), "c1_ho_006_015");//绑定运单
        keyBoardHelper = new KeyBoardHelper(this, "回填单号");
        keyBoardHelper.setNumType();
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String context) {
                if (!TextUtils.isEmpty(context)) {
                    bind(context);
                } else {
                    MyToastUtils.showWarnToast("请输入运单号");
                }
            }

            @Override
            protected void onScan() {
                ARouter.getInstance().build("/home/ScanWayWillNo").navigation(getContext(), WAYBILLNO);
            }
        });
    }

    /**
     * @Description 打印
     */
    private void printOrder() {
        // A "kdzs" order whose billStatus and payStatus are both not "1" is first sent through
        // sendBill(true), which prints on success. Every other loaded order goes straight to
        // jumpPrint, which may still stop for certification.
        if (orderDetailRes != null) {
            if (TextUtils.equals(orderDetailRes.getOrderFrom(), "kdzs")
                    && !"1".equals(orderDetailRes.getBillStatus())
                    && !"1".equals(CommonUtils.checkIsEmpty(orderDetailRes.getPayStatus()))) {
                sendBill(true);
            } else {
                jumpPrint();
            }
        }
    }

    /**
     * @Description 跳转到打印界面
     */
    private void jumpPrint() {
        // Printing needs isAuth "1". Otherwise the certification dialog starts REALNAMEAUTH, and
        // its OK result sets isAuth and calls printOrder again, resuming this path.
        if (!"1".equals(orderDetailRes.getIsAuth())) {
            goCertificationDialog();
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("order_detail", orderDetailRes);
        // A RESULT_OK from the print screen comes back under PRINT and closes this screen with a
        // refresh.
        ARouter.getInstance().build("/business/order/PrintConfirm").with(mBundle).navigation(getContext(), PRINT);
    }

    /**
     * @Description 绑定
     */
    private void bind(String context) {
        // Uses the injected orderId rather than orderDetailRes. Success arrives in onBindSuccess,
        // which closes the screen with a refresh.
        mPresenter.bindWaybillNo(orderId, context);
    }

    /**
     * @Description 更新运单
     */
    private void updateOrder() {
        // Refuses zero or negative amounts even before the null check; for example, a quote of 12
        // with a discount of 12 leaves 0.00 and shows the warning. It sends the displayed real
        // price, without the reward, together with the current weight, and success arrives in
        // onUpdateOrderSuccess.
        if (TextUtils.isEmpty(getRealPrice()) || Double.parseDouble(getRealPrice()) <= 0) {
            MyToastUtils.showWarnToast("支付金额不能为0");
            return;
        }
        if (orderDetailRes == null) {
            return;
        }
        mPresenter.updateOrder(orderDetailRes, getRealPrice(),
                CommonUtils.checkIsEmptyReplaceZero(countViewWeight.getCurrentNumber()));
    }


    private void next() {
        // The dialog hides its cancel button, but both listeners reload the order. Only confirming
        // sets isNext, which changes how setNowPay lays out an order whose bill is already sent.
        new RemindDialog(this)
                .builder().setOnFinishListener(new RemindDialog.OnFinishListener() {
            @Override
            public void onClick() {
                isNext = true;
                getOrder();
            }
        }).setOnCancelListener(new RemindDialog.OnCancelListerer() {
            @Override
            public void onClick() {
                getOrder();
            }
        }).hideCancelBtn()
                .create();
    }

    /**
     * @Description 去实名认证
     */
    private void goCertificationDialog() {
        // Confirming opens sender certification under REALNAMEAUTH, so a successful return
        // continues printing.
        new RemindDialog(this).builder().setContent("请先去实名认证")
                .setOnFinishListener(new RemindDialog.OnFinishListener() {
                    @Override
                    public void onClick() {
                        MobclickAgent.onEvent(OrdersDetailsUnFinishActivity.this.getContext(), "c1_ho_006_010");
                        ARouter.getInstance().build("/sto/real_name/sender")
                                .withString("orderId", orderDetailRes.getOrderId())
                                .withString("mobile", orderDetailRes.getSendMobile())
                                .withString("address", CommonUtils.getTextString(tvSenderAddress))
                                .navigation(OrdersDetailsUnFinishActivity.this.getContext(), REALNAMEAUTH);
                    }
                }).hideCancelBtn().create();
    }

    /**
     * On success the bill is marked sent locally (billStatus "1"), so later printOrder calls skip
     * sending. It then prints when isPrint is true, or shows next() otherwise. A reply that
     * HttpResultHandler rejects only hides the loading indicator.
     */
    private void sendBill(final boolean isPrint) {
        MobclickAgent.onEvent(getContext(), "c1_ho_006_013");
        showLoadingProgress("");
        HomeRemoteRequest.sendBill(getRequestId(), orderDetailRes.getOrderId(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> data) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), data)) {
                    orderDetailRes.setBillStatus("1");
                    if (isPrint) {
                        jumpPrint();
                    } else {
                        next();
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(errMessage);
            }
        });
    }

    private void getOrder() {
        // Asynchronous: the reply arrives in getOrderDetailRes, which redraws the screen.
        mPresenter.getOrder(orderId);
    }

    /**
     * @param num kg
     * @Description 获取限制重量
     */
    private void getFreightLimitation(OrderDetailRes orderDetailRes, double num) {
        // Quote requests need a loaded order. num is the weight in kg, and noPrice is passed along
        // unchanged.
        if (orderDetailRes == null) {
            return;
        }
        mPresenter.getFreightLimitation(noPrice, orderDetailRes, num);
    }

    private void showDialog() {
        // Manual price entry; tvHandInput is hidden once a positive quote arrives. Confirming
        // replaces receivablePrice, subtracts the current discount and caps the discount at the
        // new price, e.g. 15 typed with a discount of 3 gives a price of 12.
        keyBoardHelper = new KeyBoardHelper(this, "输入金额", false);
        keyBoardHelper.limit();
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String context) {
                if (!TextUtils.isEmpty(context)) {
                    keyBoardHelper.hideDialog();
                    receivablePrice = Double.parseDouble(context);
                    price = BigDecimalUtils.subtract(receivablePrice, Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(countViewDiscounts.getCurrentNumber())));
                    if (orderDetailRes != null) {
                        if (orderDetailRes.getRewardPrice() != null && orderDetailRes.getRewardPrice() > 0) {
                            // On this reward branch, tvRealPrice gets the raw double followed by
                            // 元, e.g. "12.0元", rather than the two-decimal text used elsewhere.
                            tvTotal.setText(CommonUtils.add(price, orderDetailRes.getRewardPrice().doubleValue()));
                            tvRealPrice.setText(price + "元");
                        } else {
                            tvRealPrice.setText(displayMoney(price));
                        }
                    }
                    showToastDiscount();
                    // The discount cap is set to the resulting price, not to receivablePrice.
                    countViewDiscounts.setmMaxNumber(price);
                } else {
                    MyToastUtils.showWarnToast("请输入金额");
                }
            }
        });
    }

    /**
     * Enlarges only the characters before the first '.', at 24dp. "12.50" becomes "12.50元" with
     * "12" large and ".50元" at the view's own size.
     */
    private SpannableStringBuilder displayMoney(double number) {
        String aa = String.valueOf(CommonUtils.formatTwoDecimal(number));
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(aa + "元");
        int index = aa.indexOf(".");
        ssb.setSpan(new AbsoluteSizeSpan(24, true), 0, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素
        return ssb;
    }

    /**
     * Joins province, city, area, town and street, each passed through checkIsEmpty, with no
     * separators. The result is used both for display and as the geocode query.
     */
    private String getDetailSenderAddress(OrderDetailRes orderDetailRes) {
        return CommonUtils.checkIsEmpty(orderDetailRes.getSendProv()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendCity()) +
                CommonUtils.checkIsEmpty(orderDetailRes.getSendArea()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendTown()) +
                CommonUtils.checkIsEmpty(orderDetailRes.getSendAddress());
    }

    private String getDetailReceiverAddress(OrderDetailRes orderDetailRes) {
        return CommonUtils.checkIsEmpty(orderDetailRes.getRecProv()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecCity()) +
                CommonUtils.checkIsEmpty(orderDetailRes.getRecArea()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecTown()) +
                CommonUtils.checkIsEmpty(orderDetailRes.getRecAddress());
    }

    /**
     * @Description 显示重量后面的文字
     */
    private void showToastWeight() {
        // Normalises the weight, then requests a quote: empty becomes 1 kg, below the minimum
        // becomes the minimum, and above the maximum becomes the maximum. For example, with a
        // maximum of 30, typing 45 shows a toast and sets 30. The low check compares against the
        // minimum rounded to two decimals.
        double number = 1.00;
        if (TextUtils.isEmpty(countViewWeight.getCurrentNumber())) {
            MyToastUtils.showWarnToast("默认重量为1kg");
            countViewWeight.setCurrentNumber(number);
            getFreightLimitation(orderDetailRes, number);
            return;
        }
        number = Double.parseDouble(countViewWeight.getCurrentNumber());
        if (number < CommonUtils.formatTwoDecimalDouble(countViewWeight.getMinNumber())) {
            MyToastUtils.showWarnToast("最小重量为" + CommonUtils.formatTwoDecimalDouble(countViewWeight.getMinNumber()) + "公斤");
            countViewWeight.setCurrentNumber(countViewWeight.getMinNumber());
            number = countViewWeight.getMinNumber();
        } else if (number > countViewWeight.getMaxNumber()) {
            MyToastUtils.showWarnToast("最大重量为" + countViewWeight.getMaxNumber() + "公斤");
            countViewWeight.setCurrentNumber(countViewWeight.getMaxNumber());
            number = countViewWeight.getMaxNumber();
        }
        getFreightLimitation(orderDetailRes, number);
    }

    /**
     * @Description 显示抵运费后面的文字
     */
    private void showToastDiscount() {
        // A discount equal to or above receivablePrice is reset to receivablePrice and becomes the
        // cap. For example, a quote of 12 with 15 typed gives 12, which leaves a price of 0 that
        // updateOrder will refuse.
        if (TextUtils.isEmpty(String.valueOf(countViewDiscounts.getCurrentNumber()))) {
            MyToastUtils.showWarnToast("默认优惠金额为0元");
            countViewDiscounts.setCurrentNumber(countViewDiscounts.getMinNumber());
            return;
        }
        if (Double.parseDouble(countViewDiscounts.getCurrentNumber()) >= receivablePrice) {
            MyToastUtils.showWarnToast("最大优惠金额不能大于官方报价");
            countViewDiscounts.setCurrentNumber(receivablePrice.doubleValue());
            countViewDiscounts.setmMaxNumber(receivablePrice);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Does not call super; refreshOrderFragment posts the refresh event when needed and then
        // finishes the activity.
        refreshOrderFragment();
    }

    /**
     * @Description 返回并刷新前面的fragment
     */
    private void refreshOrderFragment() {
        refreshOrderFragment(refresh);
    }

    /**
     * @Description 返回并刷新前面的fragment
     */
    private void refreshOrderFragment(boolean refresh) {
        // The event is posted only when refresh is true, but finish runs in both cases.
        if (refresh) {
            EventBusUtil.sendEvent(new Event<>(TypeConstant.REFRESH_RECEIVE_ORDERS_FRAGMENT));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code acts only on RESULT_OK. REALNAMEAUTH and CERTIFICATE both record
        // certification locally and hide the prompt, but only REALNAMEAUTH, started from the print
        // path, goes on to printOrder.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REALNAMEAUTH:
                if (resultCode == RESULT_OK) {
                    llCertification.setVisibility(View.GONE);
                    CommonUtils.setMargins(llTakecode, 0, SizeUtils.dp2px(8), 0, 0);
                    orderDetailRes.setIsAuth("1");
                    refresh = true;
                    printOrder();
                }
                break;
            case CHANGE_ORDER:
                if (resultCode == RESULT_OK) {
                    refresh = true;
                    getOrder();
                }
                break;
            case CERTIFICATE:
                if (resultCode == RESULT_OK) {
                    llCertification.setVisibility(View.GONE);
                    CommonUtils.setMargins(llTakecode, 0, SizeUtils.dp2px(8), 0, 0);
                    refresh = true;
                    orderDetailRes.setIsAuth("1");
                }
                break;
            case WAYBILLNO:
                if (resultCode == RESULT_OK) {
                    // The scanner returns the waybill number in "scan_result_data", and it is
                    // bound the same way as a typed number.
                    bind(data.getStringExtra("scan_result_data"));
                }
                break;
            case PRINT:
                if (resultCode == RESULT_OK) {
                    refreshOrderFragment(true);
                }
                break;
            case BAIDUMAP:
                if (resultCode == RESULT_OK) {
                    // Re-arms first so that the next route plan can open navigation again.
                    first = true;
                }
                break;
        }
    }

    @Override
    public void onEventBusCome(Event event) {
        // Code 15 reloads only for a JpushVO of type "sxz_4", and sets show so the paid banner
        // appears after the reload. Code 24 reloads and marks the list for refresh. The close
        // event finishes without posting a refresh.
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 15:
                if (event.getData() != null && event.getData() instanceof JpushVO) {
                    JpushVO jpushVO = (JpushVO) event.getData();
                    if (jpushVO != null && TextUtils.equals(jpushVO.getMsgType(), "sxz_4")) {
                        show = true;
                        getOrder();
                    }
                }
                break;
            case 24:
                refresh = true;
                getOrder();
                break;
            case TypeConstant.CLOSE_RECEIVE_ORDERS_DETAILS_ACTIVITY:
                finish();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放地理编码检索实例
        mSearch.destroy();
    }

    /**
     * Only forward geocoding is used here, so reverse geocoding results are ignored.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * 获取银联支付的交易号
     */
    private void getTradeNo() {
        // Builds a single UNIONPAY_QUICK_PASS pay order for getFinalPrice and asks the server for
        // its trade data.
        String finalPrice = getFinalPrice();
        List<ReqAlipayOrdersBean> list = new ArrayList<>();

        ReqAlipayOrdersBean ordersBean = new ReqAlipayOrdersBean();
        ordersBean.setTotalAmount(SendUtils.checkIsEmpty(finalPrice));
        ordersBean.setTitle("寄件");
        ordersBean.setOrderNo(SendUtils.checkIsEmpty(orderId));
        ordersBean.setPayChannel("UNIONPAY_QUICK_PASS");
        ordersBean.setSystemCode("APP");
        ordersBean.setPayerType("USER");
        ordersBean.setEmpCode(user == null ? "" : user.getCode());
        list.add(ordersBean);

        Map<String, Object> params = new HashMap<>();
        params.put("payOrders", list);

        showLoadingProgress("");
        PayRemoteRequest.ordersPay(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> data) {
                // When data is a LinkedTreeMap, the form Gson gives a JSON object, its "body"
                // string is passed to unionpayInit as tn. The loading indicator stays on only in
                // that case; every other outcome hides it here.
                if (HttpResultHandler.handler(getContext(), data)) {
                    if (data.data == null) {
                        hideLoadingProgress();
                        return;
                    }
                    Logger.i("orderPay：" + GsonUtils.toJson(data.data));
                    String body = "";
                    if (data.data instanceof LinkedTreeMap) {
                        body = (String) (((LinkedTreeMap) data.data).get("body"));
                    }
                    if (!TextUtils.isEmpty(body)) {
                        unionpayInit(body);
                        return;
                    }
                }
                hideLoadingProgress();
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(errMessage);
            }
        });
    }

    //银联
    private void unionpayInit(String tn) {
        // The SDK is initialised before quickPay runs, and each callback hides the loading
        // indicator that getTradeNo left on.
        UnionpayUtils.initSDK(this, new UnionpayCallback() {
            @Override
            public void onSuccess(String message) {
                hideLoadingProgress();
                unionpay(tn);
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

    private void unionpay(String tn) {
        // Puts tn under "memo" and pays getFinalPrice for orderId. Success marks the list for
        // refresh and reloads the order.
        String finalPrice = getFinalPrice();
        ContentValues contentValues = new ContentValues();
        contentValues.put("memo", tn);
        UnionpayUtils.quickPay("88", orderId, finalPrice, contentValues, new UnionpayCallback() {
            @Override
            public void onSuccess(String message) {
                MyToastUtils.showSuccessToast(message);
                refresh = true;
                getOrder();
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

    //MVP相关：
    @Override
    public void showErro(int code, @Nullable String msg) {
        MyToastUtils.showErrorToast(msg);
    }

    @Override
    public void getOrderDetailRes(OrderDetailRes detailRes) {
        // Each load replaces the cached order, so values changed only on the device, such as
        // isAuth or billStatus, are replaced by the server's copy.
        this.orderDetailRes = detailRes;
        setConmmonView();
    }

    /**
     * 加载一些常用的界面数据
     */
    private void setConmmonView() {
        // Certified orders hide the prompt and add an 8dp top margin to llTakecode.
        if ("1".equals(orderDetailRes.getIsAuth())) {
            llCertification.setVisibility(View.GONE);
            CommonUtils.setMargins(llTakecode, 0, SizeUtils.dp2px(8), 0, 0);
        } else {
            llCertification.setVisibility(View.VISIBLE);
        }

        tvOrderNum.setText(CommonUtils.checkIsEmpty(orderDetailRes.getOrderId()));
        // The pickup time is shown only when both the start and end dates exist. It combines the
        // start day as MM-dd with the start and end times, each in dateToString's default format.
        if (!TextUtils.isEmpty(orderDetailRes.getFetchStartDate()) && !TextUtils.isEmpty(orderDetailRes.getFetchEndDate())) {
            String dateFormatmd = CommonUtils.dateToString(CommonUtils.stringToDate(orderDetailRes.getFetchStartDate()), "MM-dd");
            String dateFormatdHm = CommonUtils.dateToString(CommonUtils.stringToDate(orderDetailRes.getFetchStartDate()));
            String dateFormathm = CommonUtils.dateToString(CommonUtils.stringToDate(orderDetailRes.getFetchEndDate()));
            tvTime.setText("取件时间：" + CommonUtils.checkIsEmpty(dateFormatmd) + " " + CommonUtils.checkIsEmpty(dateFormatdHm) + "-" +
                    CommonUtils.checkIsEmpty(dateFormathm));
        }

        tvSenderName.setText(CommonUtils.checkIsEmpty(orderDetailRes.getSendName()));
        tvSenderPhone.setText(CommonUtils.checkIsEmpty(orderDetailRes.getSendMobile()));
        tvSenderAddress.setText("发件地址：" + getDetailSenderAddress(orderDetailRes));

        tvReceiverName.setText(CommonUtils.checkIsEmpty(orderDetailRes.getRecName()));
        tvReceiverPhone.setText(CommonUtils.checkIsEmpty(orderDetailRes.getRecMobile()));
        tvReceiverAddress.setText("收件地址：" + getDetailReceiverAddress(orderDetailRes));

        tvGoodsType.setText("物品类型：" + CommonUtils.checkIsEmpty(orderDetailRes.getGoodsType()));

        tvPayWay.setText("付款方式：" + CommonUtils.checkIsEmpty(orderDetailRes.getPayType()) + "运费");

        if (orderDetailRes.getRewardPrice() != null && orderDetailRes.getRewardPrice() > 0) {
            tvReward.setText(orderDetailRes.getRewardPrice() + "元");
            llReward.setVisibility(View.VISIBLE);
        } else {
            llReward.setVisibility(View.GONE);
        }

        if (!"月结".equals(CommonUtils.checkIsEmpty(orderDetailRes.getPayType()))) {
            tvMonthCustomer.setVisibility(View.GONE);
        } else {
            tvMonthCustomer.setVisibility(View.VISIBLE);
            tvMonthCustomer.setText("月结编号：" + CommonUtils.checkIsEmpty(orderDetailRes.getMonthCustomer()));
        }

        if (TextUtils.isEmpty(orderDetailRes.getCustomerMessage())) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注：" + CommonUtils.checkIsEmpty(orderDetailRes.getCustomerMessage()));
        }
        // The volume weight is used when it is positive; otherwise the plain weight fills both the
        // weight field and its label.
        if (orderDetailRes.getVolumeWeight() != null && orderDetailRes.getVolumeWeight() > 0) {
            countViewWeight.setCurrentNumber(CommonUtils.formatTwoDecimalDouble(orderDetailRes.getVolumeWeight().doubleValue()));
            tvWeight.setText("物品重量：" + orderDetailRes.getVolumeWeight() + "kg");
        } else {
            countViewWeight.setCurrentNumber(CommonUtils.formatTwoDecimalDouble(orderDetailRes.getWeight().doubleValue()));
            tvWeight.setText("物品重量：" + orderDetailRes.getWeight() + "kg");
        }

        tvTakecode.setText(CommonUtils.checkIsEmpty(orderDetailRes.getPrintCode()));
        // show is cleared here, so each push shows the paid banner only once.
        if (show) {
            receivePushPay();
            show = false;
        }
    }

    private void requestGetFreightLimitation() {
        // Relies on setNowPay or setMonthPay having set llIsPay first. A quote is fetched only
        // while the editable pay area is visible, using the volume weight when it is positive and
        // the plain weight otherwise; when the area is hidden, the loading indicator is just
        // hidden.
        if (llIsPay.getVisibility() == View.VISIBLE) {
            if (orderDetailRes.getVolumeWeight() == null || orderDetailRes.getVolumeWeight() <= 0) {
                getFreightLimitation(orderDetailRes, orderDetailRes.getWeight());
            } else {
                getFreightLimitation(orderDetailRes, orderDetailRes.getVolumeWeight());
            }
        } else {
            hideLoadingProgress();
        }
    }

    @Override
    public void setNowPay() {
        // Paid orders (payStatus "1") get a read-only freight line and state PAYED. Unpaid orders
        // show the collect button and editable weight and discount, with state NOW_PAY.
        if ("1".equals(CommonUtils.checkIsEmpty(orderDetailRes.getPayStatus()))) {
            llFreight.setVisibility(View.VISIBLE);
            tvPaymentStatus.setText("（已支付）");
            tvFreight.setText("运费：" + CommonUtils.checkIsNull(orderDetailRes.getTranFee()) + "元");
            llIsPay.setVisibility(View.GONE);
            llCollection.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            state = PAYED;
        } else {
            llCollection.setVisibility(View.VISIBLE);
            tvCollection.setText("收款");
            ivCollection.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            if (TextUtils.equals(orderDetailRes.getOrderFrom(), "kdzs")) {
                isKszs = true;
            } else {
                isKszs = false;
            }
            llFreight.setVisibility(View.GONE);
            llIsPay.setVisibility(View.VISIBLE);
            // Once next() has been confirmed and the bill is sent, an unpaid freight line replaces
            // the edit area, so requestGetFreightLimitation below skips the quote.
            if ("1".equals(orderDetailRes.getBillStatus()) && isNext) {
                llFreight.setVisibility(View.VISIBLE);
                tvPaymentStatus.setText("（未支付）");
                tvFreight.setText("运费：" + CommonUtils.checkIsNull(orderDetailRes.getTranFee()) + "元");
                llIsPay.setVisibility(View.GONE);
            }
            countViewWeight.setAllEnabled(true);
            countViewDiscounts.setAllEnabled(true);
            state = NOW_PAY;
        }
        requestGetFreightLimitation();
    }

    @Override
    public void setMonthPay() {
        // Month-pay orders stay editable, with a submit button, only while the volume weight is
        // null or 0. Otherwise the freight is shown read-only and the state is MONTH_PAY_NOT_EDIT.
        if (orderDetailRes.getVolumeWeight() == null || orderDetailRes.getVolumeWeight() == 0) {
            llCollection.setVisibility(View.VISIBLE);
            tvCollection.setText("提交");
            ivCollection.setVisibility(View.GONE);
            llFreight.setVisibility(View.GONE);
            llIsPay.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            countViewWeight.setAllEnabled(true);
            countViewDiscounts.setAllEnabled(true);
            state = MONTH_PAY;
        } else {
            llFreight.setVisibility(View.VISIBLE);
            tvFreight.setText("运费：" + CommonUtils.checkIsNull(orderDetailRes.getTranFee()) + "元");
            llIsPay.setVisibility(View.GONE);
            llCollection.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            state = MONTH_PAY_NOT_EDIT;
        }
        requestGetFreightLimitation();
    }

    @Override
    public void onCancleSuccess() {
        MyToastUtils.showSuccessToast("删除成功");
        refreshOrderFragment(true);
    }

    @Override
    public void onUpdateOrderSuccess() {
        // Only NOW_PAY goes on to the step stored in click, and MONTH_PAY reloads the order. PAYED
        // and MONTH_PAY_NOT_EDIT do nothing here.
        if (state == NOW_PAY) {
            if (click == 0) {//扫付款码
                scanPay();
            } else if (click == 1) {//回填单号
                if ("1".equals(orderDetailRes.getBillStatus())) {
                    next();
                } else {
                    sendBill(false);
                }
            } else if (click == 2) {//现金
                cashPay();
            } else if (click == 4) {//银联
                getTradeNo();
            } else if (click != 5) {//直接打印
                printOrder();
            } else {
                if (orderDetailRes != null) {
                    ARouter.getInstance().build("/business/pay/QrcodeCmb")
                            .withString("orderId", orderDetailRes.getOrderId())
                            .withString("realPrice", getFinalPrice())
                            .navigation();
                }
            }
        } else if (state == MONTH_PAY) {
            getOrder();
        }
    }

    @Override
    public void onBindSuccess() {
        MyToastUtils.showSuccessToast("绑定成功");
        refreshOrderFragment(true);
    }

    @Override
    public void updateFetchDateSuccess() {
        getOrder();
    }

    // The presenter lays out only now-pay and month-pay orders; these contract states need nothing here.
    @Override
    public void setMogujie() {
    }

    @Override
    public void setCollect() {
    }

    @Override
    public void setReachPay() {
    }

    @Override
    public void onGetFreightLimitationSuccess(FreightLimitationRes freightLimitationRes) {
        // Shows the route with its first-weight and continued-weight prices, then stores the
        // quoted price as receivablePrice. A quote of 0 or less sets noPrice and keeps manual
        // entry visible. A positive quote hides manual entry and clamps any discount that reaches
        // it.
        Double initialUnitPrice = CommonUtils.checkIsNull(freightLimitationRes.getInitialUnitPrice());
        Double continuedWeightPrice = CommonUtils.checkIsNull(freightLimitationRes.getContinuedWeightPrice());
        tvWeightPrice.setText(CommonUtils.checkIsEmpty(orderDetailRes.getSendCity()) + " — " + CommonUtils.checkIsEmpty(orderDetailRes.getRecCity()) +
                "（首重" + initialUnitPrice + "元 续重" + continuedWeightPrice + "元）");
        receivablePrice = CommonUtils.checkIsNull(freightLimitationRes.getPrice());
        if (receivablePrice <= 0) {
            noPrice = true;
            tvReceivablePrice.setText("官方报价:暂无报价");
        } else {
            tvReceivablePrice.setText("官方报价:" + CommonUtils.formatTwoDecimal(receivablePrice.doubleValue()) + "元");
            tvHandInput.setVisibility(View.GONE);
            // For example, a quote of 12.00 with a discount of 15 sets the discount and its cap to
            // 12.00, and getTotalPrice(12.00) gives 0. The early return leaves llTotal's
            // visibility as it was.
            if (Double.parseDouble(countViewDiscounts.getCurrentNumber()) >= CommonUtils.formatTwoDecimalDouble(receivablePrice)) {
                MyToastUtils.showWarnToast("最大优惠金额不能大于官方报价");
                countViewDiscounts.setCurrentNumber(CommonUtils.formatTwoDecimalDouble(receivablePrice.doubleValue()));
                countViewDiscounts.setmMaxNumber(CommonUtils.formatTwoDecimalDouble(receivablePrice));
                getTotalPrice(CommonUtils.formatTwoDecimalDouble(receivablePrice));
                return;
            }
        }
        // Normal path: the discount is capped at the quote and the price is shown, e.g. 12.00 -
        // 2.00 = 10.00. With a reward of 3, llTotal shows "13.00元" and tvRealPrice shows "10.00元"
        // in color_333333.
        countViewDiscounts.setmMaxNumber(CommonUtils.formatTwoDecimalDouble(receivablePrice));
        price = BigDecimalUtils.subtract(receivablePrice, Double.parseDouble(countViewDiscounts.getCurrentNumber()));
        if (orderDetailRes.getRewardPrice() != null && orderDetailRes.getRewardPrice() > 0) {
            llTotal.setVisibility(View.VISIBLE);
            tvTotal.setText(CommonUtils.formatTwoDecimal(BigDecimalUtils.add(price, orderDetailRes.getRewardPrice().doubleValue())) + "元");
            tvRealPrice.setText(CommonUtils.formatTwoDecimal(price) + "元");
            tvRealPrice.setTextColor(CommonUtils.getColor(R.color.color_333333));
        } else {
            llTotal.setVisibility(View.GONE);
            tvRealPrice.setText(displayMoney(price));
        }
    }

    /**
     * Holds four TextViews bound from a view passed in, rather than from the activity's own
     * layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_deal)
        TextView tvDeal;
        @BindView(R.id.tv_once_more)
        TextView tvOnceMore;
        @BindView(R.id.tv_cancle)
        TextView tvCancle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setListener() {
    }
}
