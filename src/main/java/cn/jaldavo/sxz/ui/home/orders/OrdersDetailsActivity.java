/*
 * Shows one order's details, fetched by orderId, and lets the user edit freight, weight, pickup
 * time and package count, collect payment, bind or track a waybill, and print. init starts
 * getOrder when an orderId is present; a successful fetch fills orderDetailRes, rebuilds
 * waybillType and latLon, and then initData renders every panel from that object. The fee and
 * weight strings are seeded by initData, can be overwritten from keypad dialogs, and are read by
 * collection and printing. Printing runs from a click or a long press, through an optional
 * out-of-area dialog, into clickPrint, which updates the order on the server before print() hands
 * the job to PrintHelper or creates extra packages. Changes set refresh, and leaving the screen
 * turns that flag into a refresh event for the order list.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.ReceiverAbroadInfo;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.home.allprint.BasePrintActivity;
import cn.jaldavo.sxz.ui.home.allprint.PrintHelper;
import cn.jaldavo.sxz.ui.home.allprint.PrintUtils;
import cn.jaldavo.sxz.ui.home.allprint.WaybillType;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.home.view.AutoIncrementView;
import cn.jaldavo.sxz.ui.home.view.CollectBottomSheetDialog;
import cn.jaldavo.sxz.ui.home.view.OrderDialogManager;
import cn.jaldavo.sxz.ui.home.view.keyboard.KeyBoardHelper;
import cn.jaldavo.sxz.ui.home.view.keyboard.OnKeyClickListener;
import cn.jaldavo.sxz.utils.DensityUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/order/info")
public class OrdersDetailsActivity extends BasePrintActivity {

    /**
     * Both request codes are passed to ARouter navigation in bindView and matched again in
     * onActivityResult, so their values must stay distinct from 100, 102 and CHOSE_BILL_TYPE,
     * which are handled in the same switch.
     */
    private static final int CERTIFICATE = 103;//认证
    private static final int MODIFY_TIME = 283;//修改取件时间
    /**
     * Used for every server call (fetch, fee and time updates, bind, multi-package) and shown as
     * the toolbar title in onStart; clickPrint and the dialogs use orderDetailRes.getOrderId()
     * instead.
     */
    @Autowired
    String orderId;//订单id
    @Autowired
    String orderType;//订单类型
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_rightIcon)
    FrameLayout flRightIcon;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.ll_print)
    LinearLayout llPrint;
    @BindView(R.id.tv_packed)
    public TextView tvPacked;
    @BindView(R.id.fl_takecode)
    FrameLayout flTakecode;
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
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_takecode)
    TextView tvTakecode;
    @BindView(R.id.tv_billCode)
    TextView tvBillCode;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_monthCustomer)
    TextView tvMonthCustomer;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.ll_dai)
    LinearLayout llDai;
    @BindView(R.id.tv_dai)
    TextView tvDai;
    @BindView(R.id.tv_goodsType)
    TextView tvGoodsType;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    /**
     * Collapsible panel measured once by getViewHeight, squeezed to zero height, and expanded or
     * collapsed by performAnim from the ll_more case.
     */
    @BindView(R.id.ll_hiden)
    LinearLayout llHiden;
    @BindView(R.id.tv_threeCode)
    public TextView tvThreeCode;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.fl_fee)
    FrameLayout flFee;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.fl_weight_tips)
    FrameLayout flWeightTips;
    @BindView(R.id.et_startTime)
    TextView etStartTime;
    @BindView(R.id.et_endTime)
    TextView etEndTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_payed)
    TextView tvPayed;
    @BindView(R.id.pay_party)
    ImageView payParty;
    @BindView(R.id.rl_fee)
    RelativeLayout rlFee;
    @BindView(R.id.iv_look_more)
    ImageView ivLookMore;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.img_fresh)
    ImageView img_fresh;
    /**
     * The edit text inside this view holds the package count, which print() parses to choose
     * single or multi-package printing; the focus handler in initData keeps it between 1 and 20.
     */
    @BindView(R.id.package_num)
    AutoIncrementView packageNum;
    /**
     * In-page keyboard attached to the package-count box by the KeyBoardHelper created on focus in
     * initData.
     */
    @BindView(R.id.keyboard_view)
    InputKeyBoard keyboardView;
    @BindView(R.id.ll_package_num)
    LinearLayout llPackageNum;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    @BindView(R.id.iv_with_call)
    ImageView ivWithCall;
    @BindView(R.id.fl_volume_tips)
    FrameLayout flVolumeTips;
    @BindView(R.id.view_fresh)
    View view_fresh;
    @BindView(R.id.iv_guoType)
    ImageView ivGuoType;
    @BindView(R.id.iv_guo_tips)
    ImageView ivGuoTips;
    @BindView(R.id.ll_guo)
    LinearLayout llGuo;
    @BindView(R.id.rl_volume)
    RelativeLayout rlVolume;
    @BindView(R.id.tv_volume)
    public TextView tvVolume;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.rl_chose_print)
    LinearLayout rlChosePrint;
    @BindView(R.id.tvSelectPrint)
    TextView tvSelectPrint;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_billType)
    TextView tvBillType;
    @BindView(R.id.rl_chose_billcode_type)
    LinearLayout rlChoseBillcodeType;
    @BindView(R.id.filter)
    LinearLayout filter;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_customerMessage)
    TextView tvCustomerMessage;
    @BindView(R.id.tv_package_num)
    TextView tvPackageNum;
    /**
     * Created each time the package-count box gains focus; it is a field because the focus-lost
     * branch needs the same helper to hide the keyboard.
     */
    KeyBoardHelper keyBoardHelper = null;
    /**
     * Stays null until the first successful getOrder; most click handlers check it and do nothing
     * while it is null.
     */
    private OrderDetailRes orderDetailRes;
    private String productType;
    private User user;
    /**
     * Starts at -1, is set from the CollectBottomSheetDialog callback, and is handed to the next
     * dialog that showBottomDialog builds.
     */
    private int collectWay = -1;//收款方式
    /**
     * Freight as text. initData seeds it from OrderHelper.getTranFeeOrEstimatePrice, intputFee
     * overwrites it, and clickPrint clears it to "" for paid orders; readers parse it with an
     * empty value counted as "0".
     */
    private String fee = "0";
    /**
     * Weight as text, seeded from OrderHelper.getWeight in initData and replaced only by
     * intputWeight after a positive value is entered.
     */
    private String weight = "";
    /**
     * Read only when the screen closes through refreshOrderFragment(); cancelOrder bypasses it by
     * passing true directly.
     */
    private boolean refresh = false;//用于更新OrderFragment，如果赋予TRUE,那么订单会被刷新
    /**
     * Drives the label and single-line state of the ll_more toggle; false means the panel is
     * collapsed, so the first tap shows "收起" and lets the message wrap.
     */
    private boolean flag;
    /**
     * Natural height of llHiden, captured at its first layout before it is collapsed; it stays 0
     * if ll_more is tapped before that layout.
     */
    private int height;
    /**
     * Direction of the next performAnim run: true grows from 0 to the height, false shrinks back;
     * performAnim flips it on each run.
     */
    private boolean show = true;
    /**
     * Read once from preferences in init, with an empty default, and passed to
     * OrderHelper.isOutOfArea before each print.
     */
    private String delivery_alarm_open;
    /**
     * Four zeros until getOrder replaces the array with OrderHelper.addressToLatLon's result for
     * the sender's city and address; the navigation dialog receives it as is.
     */
    private double[] latLon = new double[4];

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Only registers a layout listener; the panel is measured and collapsed later, on the
        // first layout pass.
        getViewHeight(llHiden);
        delivery_alarm_open = SPUtils.getInstance().getString("pestilence_is_can_check", "");
        user = LoginUserManager.getInstance().getUser();
        // Shows the bill type currently chosen through HomeUtils; initData blanks it when the
        // order already has a bill code, and the CHOSE_BILL_TYPE result restores it.
        tvBillType.setText(HomeUtils.getBillType());
        // Without an orderId nothing is fetched, orderDetailRes stays null, and the guarded
        // handlers ignore taps.
        if (!TextUtils.isEmpty(orderId)) {
            getOrder();
        }
        longClickCopy();//长按复制
    }

    @Override
    public void setListener() {
        super.setListener();
        // The long press offers a pre-print only for unfinished orders; cancelled orders get a
        // warning and any other status does nothing.
        llPrint.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (orderDetailRes != null) {
                    if ("未完成".equals(orderDetailRes.getStatus())) {
                        new RemindDialog(getContext()).builder().setCancelBtn("提醒").setConfirmBtn("确定")
                                .setContent("是否进行预打印").setCancelBtn("取消").setOnFinishListener(new RemindDialog.OnFinishListener() {
                                    @Override
                                    public void onClick() {
                                        // Set before the gates below so print() sees it: it
                                        // changes the loading text, blocks multi-package printing
                                        // and is passed to PrintHelper. The normal print click
                                        // resets it to false.
                                        prePrint = true;//预打印
                                        if (!orderDetailRes.isPrintTag()) {
                                            MyToastUtils.showInfoToast("不可操作");
                                            return;
                                        }
                                        // Same delivery-area gate as a normal print; when it
                                        // trips, printing continues only from the dialog in
                                        // outOfDeliveryAreaAlarm.
                                        if (OrderHelper.isOutOfArea(delivery_alarm_open, orderDetailRes.getDispAreaWorkStatusCode())) {
                                            outOfDeliveryAreaAlarm();//派送区域超范围警告
                                            return;
                                        }
                                        clickPrint();//打印操作
                                    }
                                }).create();
                    } else if (TextUtils.equals("已取消", orderDetailRes.getStatus())) {
                        MyToastUtils.showWarnToast("订单已取消，不能操作");
                    }
                }
                // Returning true consumes the long press, so lifting the finger does not
                // deliver the normal click on llPrint.
                return true;
            }
        });
    }

    /**
     * 派送区域超范围警告
     */
    private void outOfDeliveryAreaAlarm() {
        // Builds the title from the server's area description and the body from the order id;
        // printing resumes only through the onCancel callback, while onClick is empty and
        // onDismiss only delegates to the parent.
        showScanDialog(orderDetailRes.getDispAreaWorkStatusDescription() + "，是否打印？", "单号：" + orderDetailRes.getOrderId() + "\n请勿重复使用单号！15天无扫描轨\n迹，单号将自动回收至原单号。。", "取消", "确认打印", false, new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onCancel() {
                super.onCancel();
                clickPrint();
            }

            @Override
            public void onDismiss() {
                super.onDismiss();
            }
        });
    }

    /**
     * ButterKnife routes every listed id to bindView; an id that has no case in the switch falls
     * through and nothing happens.
     */
    @OnClick({R.id.tv_call, R.id.ll_more, R.id.tv_packed, R.id.ll_collection, R.id.tv_fee, R.id.tv_weight
            , R.id.rl_chose_print, R.id.rl_chose_billcode_type, R.id.tv_modify, R.id.tv_volume, R.id.fl_rightIcon, R.id.tv_takecode, R.id.ll_fresh, R.id.iv_navigation
            , R.id.ll_print, R.id.tv_threeCode, R.id.fl_fee, R.id.fl_volume_tips, R.id.fl_weight_tips, R.id.tv_certificate, R.id.iv_guo_tips, R.id.iv_call})
    public void bindView(View v) {
        switch (v.getId()) {
            // Platform orders, where isPayTag is false, are rejected before the cancelled check;
            // otherwise the dialog receives the current local fee and weight strings, including
            // edits not yet sent.
            case R.id.ll_collection://点击收款
                if (orderDetailRes != null) {
                    if (!orderDetailRes.isPayTag()) {
                        MyToastUtils.showWarnToast("平台件无需收款");
                        return;
                    }
                    if (TextUtils.equals("已取消", orderDetailRes.getStatus())) {
                        MyToastUtils.showWarnToast("订单已取消，不能操作");
                        return;
                    }
                    showBottomDialog(orderDetailRes, fee, weight);
                }
                break;
            // The popup is anchored at the right icon and offset by the toolbar's measured height;
            // its two callbacks lead to this screen's cancelOrder and bindWaybillNo.
            case R.id.fl_rightIcon://更多
                if (orderDetailRes == null) return;
                OrderHelper.showTopRightPopupWindow(this, orderDetailRes.getOrderType(), orderDetailRes, fee, weight, flRightIcon, toolbar.getMeasuredHeight(), new OrderHelper.OnClickTopRightPopWindow() {
                    @Override
                    public void cancelOrder() {
                        OrdersDetailsActivity.this.cancelOrder(orderDetailRes.getOrderId());
                    }

                    @Override
                    public void bindWaybillNo(String remark) {
                        OrdersDetailsActivity.this.bindWaybillNo(remark);
                    }
                });
                break;
            case R.id.tv_weight://重量
                if (orderDetailRes == null) return;
                // Weight can only be edited while the order is unfinished; taps on other statuses
                // are dropped with no message.
                if (!"未完成".equals(orderDetailRes.getStatus())) return;
                if (!orderDetailRes.isPayTag()) {
                    MyToastUtils.showInfoToast("不可操作");
                    return;
                }
                intputWeight();
                break;
            case R.id.tv_fee://运费
                if (orderDetailRes == null) return;
                // Freight can only be edited while payStatus is "0"; for any other value the tap
                // is dropped with no message.
                if (!TextUtils.equals("0", orderDetailRes.getPayStatus())) return;
                if (!orderDetailRes.isPayTag()) {
                    MyToastUtils.showInfoToast("不可操作");
                    return;
                }
                intputFee();
                break;
            case R.id.ll_more://查看更多
                // Direction comes from the show field, while flag only sets the label and the
                // single-line state; both start aligned (show true, flag false), so the first tap
                // expands the panel and lets the message wrap.
                performAnim(llHiden, height);
                ivLookMore.setImageResource(flag == false ? R.mipmap.arrow_up_black3x : R.mipmap.arrow_up_black3x);
                tvLookMore.setText(flag ? "查看更多" : "收起");
                tvCustomerMessage.setSingleLine(flag);
                flag = !flag;
                break;
            case R.id.rl_chose_print://选择打印机
                if (orderDetailRes != null) {
                    if (!orderDetailRes.isPrintTag()) {
                        MyToastUtils.showInfoToast("不可操作");
                        return;
                    }
                    ARouter.getInstance().build("/business/order/SelectPrinter").navigation();
                }
                break;
            case R.id.ll_fresh://生鲜
                // Only flips the product type between 生鲜 and 国内件 in the local object and swaps the
                // icon; the new type goes to the server through the orderDetailRes passed to later
                // update calls.
                if (orderDetailRes != null && !orderDetailRes.equals("")) {
                    if (!orderDetailRes.isPayTag()) {
                        MyToastUtils.showInfoToast("不可操作");
                        return;
                    }
                    String type = orderDetailRes.getProductType();
                    if (TextUtils.equals("生鲜", type)) {
                        orderDetailRes.setProductType("国内件");
                        img_fresh.setBackgroundResource(R.drawable.list_rb_gray);
                    } else {
                        img_fresh.setBackgroundResource(R.drawable.list_rb);
                        orderDetailRes.setProductType("生鲜");
                    }
                }
                break;
            case R.id.tv_modify:// 更改取件时间
                // The chosen times come back under MODIFY_TIME and are sent by updateFetchDate.
                ARouter.getInstance().build("/home/Calendar").navigation(this, MODIFY_TIME);
                break;
            case R.id.tv_volume://体积
                // Volume is editable for any loaded order that is not completed.
                if (orderDetailRes != null && !TextUtils.equals("已完成", orderDetailRes.getStatus())) {
                    OrderDialogManager.showVolumeDialog(this, orderDetailRes);
                }
                break;
            case R.id.tv_threeCode: //三段码
                OrderDialogManager.showThreeCodeDialog(this, orderDetailRes);
                break;
            case R.id.tv_packed://集包
                OrderDialogManager.showPackedDialog(this, orderDetailRes);
                break;
            // Gates run in this order: print permission, cancelled status, fast-click throttle, a
            // connected Bluetooth printer when currentPrintCode is 1, and then the delivery-area
            // check.
            case R.id.ll_print:
                if (orderDetailRes != null) {
                    if (!orderDetailRes.isPrintTag()) {
                        MyToastUtils.showInfoToast("不可操作");
                        return;
                    }
                    if (TextUtils.equals("已取消", orderDetailRes.getStatus())) {
                        MyToastUtils.showWarnToast("订单已取消，不能操作");
                        return;
                    }
                    if (!ViewClickUtils.isFastClick()) {
                        if (currentPrintCode == 1 && !BluetoothPrinterManager.getInstance().isConnected()) {
                            MyToastUtils.showWarnToast("请先选择打印机");
                            return;
                        }
                        // Clears a pre-print flag that an earlier long press may have left set.
                        prePrint = false;
                        if (OrderHelper.isOutOfArea(delivery_alarm_open, orderDetailRes.getDispAreaWorkStatusCode())) {
                            outOfDeliveryAreaAlarm();//派送区域超范围警告
                            return;
                        }
                        clickPrint();//打印操作
                    }
                }
                break;
            // Opens the bill-type chooser for one order; the result is handled under
            // CHOSE_BILL_TYPE, which refreshes the label and rebuilds waybillType.
            case R.id.rl_chose_billcode_type://打印类型
                if (orderDetailRes != null) {
                    if (!orderDetailRes.isPrintTag()) {
                        MyToastUtils.showInfoToast("不可操作");
                        return;
                    }
                    //电子面单取号
                    ARouter.getInstance().build("/home/ESufaceSingleAccess").withInt("count", 1).navigation(getContext(), CHOSE_BILL_TYPE);
                }

                break;
            case R.id.tv_certificate://实名认证
                MobclickAgent.onEvent(getContext(), "c1_ho_006_010");
                // Passes the displayed sender address text rather than a raw field; a RESULT_OK
                // under CERTIFICATE hides the certification row.
                if (orderDetailRes != null) {
                    ARouter.getInstance()
                            .build("/sto/real_name/sender")
                            .withString("orderId", orderDetailRes.getOrderId())
                            .withString("mobile", orderDetailRes.getSendMobile())
                            .withString("address", CommonUtils.getTextString(tvSenderAddress))
                            .navigation(this, CERTIFICATE);
                }
                break;
            // This case and the next three tip cases log the same analytics event before showing
            // their limits.
            case R.id.iv_guo_tips:
                MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_tswh ");
                if (orderDetailRes != null) {
                    OrderDialogManager.showGuoJiDialog(this, orderDetailRes);
                }
                break;
            case R.id.fl_volume_tips:
                MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_tswh ");
                if (orderDetailRes == null) break;
                // Fast-product types other than the two named ones show no tip.
                if (TextUtils.equals("标快产品", orderDetailRes.getFastProductType())) {
                    OrderDialogManager.showTipsDialog(this, "0＜最长边≤100.00CM");
                } else if (TextUtils.equals("特惠产品", orderDetailRes.getFastProductType())) {
                    OrderDialogManager.showTipsDialog(this, "0＜最长边≤60.00CM");
                }
                break;
            case R.id.tv_takecode:
                // Tracking opens only when a bill code exists; without one the same view shows the
                // pickup code and a tap does nothing.
                if (orderDetailRes != null && !TextUtils.isEmpty(orderDetailRes.getBillCode())) {
                    ARouter.getInstance().build("/sto/waybill/track").withString("waybillNo", orderDetailRes.getBillCode()).navigation();
                }
                break;
            case R.id.fl_weight_tips:
                MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_tswh ");
                if (orderDetailRes == null) break;
                // International 标快 allows up to 30 kg and 特惠 up to 2 kg, other international types
                // show nothing, and every non-international order shows the 50 kg limit.
                if (TextUtils.equals("国际件", orderDetailRes.getProductType())) {
                    if (TextUtils.equals("标快产品", orderDetailRes.getFastProductType())) {
                        OrderDialogManager.showTipsDialog(this, "0＜重量≤30.00KG");
                    } else if (TextUtils.equals("特惠产品", orderDetailRes.getFastProductType())) {
                        OrderDialogManager.showTipsDialog(this, "0＜重量≤2.00KG");
                    }
                } else {
                    OrderDialogManager.showTipsDialog(this, "0＜重量≤50.00KG");
                }
                break;
            case R.id.fl_fee:
                MobclickAgent.onEvent(getContext(), "c2_ho_ljrw_tswh ");
                //运费
                OrderDialogManager.showTipsDialog(this, "0＜运费≤9999.99元");

                break;
            case R.id.iv_call: //打电话
                if (orderDetailRes != null) {
                    // The call dialog is told the source is "1" both through the map and through
                    // the third argument.
                    Map<String, String> map = new HashMap<>();
                    map.put("source", "1");
                    OrderHelper.showCallDialog(orderDetailRes.getOrderId(), "", "1", orderDetailRes.getSendMobile(), map);
                }
                break;
            case R.id.iv_navigation://导航
                if (orderDetailRes != null) {
                    // Throttled so a double tap opens only one navigation dialog; it uses the
                    // coordinates computed in getOrder.
                    if (!ViewClickUtils.isFastClick()) {
                        OrderHelper.showNavigationDialog(latLon,orderDetailRes.getSendAddress());
                    }
                }
                break;
        }
    }

    /**
     * 打印操作
     */
    private void clickPrint() {
        // The unfinished path saves freight and weight to the server before printing. The
        // completed path saves freight only when it changed, then reprints. Orders in any other
        // status are not printed here.
        if (orderDetailRes != null) {
            if ("未完成".equals(orderDetailRes.getStatus())) {
                if (TextUtils.isEmpty(orderDetailRes.getBillCode())) {
                    // With no bill code yet, PrintUtils.isPrint decides from pay type and product
                    // type whether printing may go on; a false result stops here.
                    boolean print = PrintUtils.isPrint(orderDetailRes.getPayType(), orderDetailRes.getProductType());
                    if (!print) return;
                }
                // A paid order sends an empty freight, and onPrint then stores that empty value as
                // a freight of 0.0 through checkIsEmptyReplaceZero.
                if ("1".equals(orderDetailRes.getPayStatus())) {
                    fee = "";
                }
                // The 3 goes in the same argument slot that showBottomDialog fills with the
                // collect type the user chose.
                OrderHelper.updateOrder(this, getRequestId(), orderDetailRes, fee, weight, 3, new OrderHelper.OnPrintListener() {
                    @Override
                    public void onPrint() {
                        if ("到付".equals(orderDetailRes.getPayType())) {//到付的更新orderDetailRes中的toPayMent
                            orderDetailRes.setToPayMent(fee);
                        }
                        // Mirrors the values just sent into the local object so the printed label
                        // matches them; for example weight "1.5" becomes volumeWeight 1.5, and ""
                        // becomes 0.0.
                        orderDetailRes.setTranFee(Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(fee)));
                        orderDetailRes.setVolumeWeight(Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(weight)));
                        print();
                    }
                });
            } else if ("已完成".equals(orderDetailRes.getStatus())) {
                MobclickAgent.onEvent(this, "c1_ho_006_026");
                // Freight is re-sent only if unpaid, positive and different from the server's
                // value; for example local "12" against server "10" updates first, while "10"
                // against "10" prints directly.
                if ("0".equals(orderDetailRes.getPayStatus()) && Double.parseDouble(fee) > 0 && !OrderHelper.getTranFeeOrEstimatePrice(orderDetailRes).equals(fee)) {//已完成更新运费
                    OrderHelper.updateOrderFee(this, getRequestId(), orderDetailRes, fee, 3, new OrderHelper.OnPrintListener() {
                        @Override
                        public void onPrint() {
                            if ("到付".equals(orderDetailRes.getPayType())) {//到付的更新orderDetailRes中的toPayMent
                                orderDetailRes.setToPayMent(fee);
                            }
                            orderDetailRes.setTranFee(Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(fee)));
                            print();
                        }
                    });
                } else {//直接打印
                    print();
                }
            }
        }
    }

    /**
     * The count in the package box decides the route: 1 or less prints this order alone, and more
     * first creates the extra packages on the server and then opens batch printing.
     */
    private void print() {
        //包裹数量大于1时创建多包裹
        if (Integer.parseInt(CommonUtils.getTextString(packageNum.getEditext())) <= 1) {
            showLoadingProgress(prePrint ? "预打印中" : "打印中", false);
            // A one-item list built from the detail object lets the shared PrintHelper code that
            // prints lists of orders print this single order.
            OrderRes orderRes = new OrderRes(false, "");
            orderRes.setOrderId(orderId);
            orderRes.setBillCode(orderDetailRes.getBillCode());
            orderRes.setPayType(orderDetailRes.getPayType());
            orderRes.setProductType(orderDetailRes.getProductType());
            orderRes.setStatus(orderDetailRes.getStatus());
            ArrayList<OrderRes> orderResList = new ArrayList<>();
            orderResList.add(orderRes);
            // Everything the builder receives except the order list and the unfinished flag is
            // base-class printer state: the selected printer, cloud printer, Bluetooth name,
            // location and waybillType.
            new PrintHelper.Builder()
                    .setStoPrinterHelper(stoPrinterHelper)
                    .setOrderList(orderResList)
                    .setPrintCode(currentPrintCode)
                    .setCloudPrinterBean(cloudPrinterBean)
                    .setRequestId(getRequestId())
                    .setBluetoothName(bluetoothName)
                    .setLatitude(latitude)
                    .setLongitude(longitude)
                    .setWaybillType(waybillType)
                    .setUnFinish(TextUtils.equals(orderDetailRes.getStatus(), "未完成"))
                    .setPrePrint(prePrint)
                    .build();
        } else {
            // Pre-printing is refused when more than one package is entered; the user must set the
            // count back to 1.
            if (prePrint) {
                MyToastUtils.showWarnToast("包裹数量>1暂不允许预打印");
            } else {
                showLoadingProgress("正在创建多包裹", false);
                // Asks for count minus one new packages, since this order is the first; for
                // example a count of 3 requests 2. On success the returned list goes to the batch
                // print screen.
                OrderHelper.multiPackageAdd(getRequestId(), orderId, Integer.parseInt(CommonUtils.getTextString(packageNum.getEditext())) - 1, new BaseResultCallBack<HttpResult<ArrayList<OrderRes>>>() {
                    @Override
                    public void onSuccess(HttpResult<ArrayList<OrderRes>> result) {
                        hideLoadingProgress();
                        if (HttpResultHandler.handler(OrdersDetailsActivity.this, result)) {
                            MyToastUtils.showSuccessToast("多包裹创建成功");
                            ARouter.getInstance().build("/home/BatchPrint").withBoolean("fromOrderDetails", true).withParcelableArrayList("orderRes", result.data).navigation();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        MyToastUtils.showErrorToast(msg);
                    }
                });
            }
        }
    }

    public void showBottomDialog(OrderDetailRes bean, String mPayPrice, String mVolumeWeight) {
        // The second argument is true only when the order source equals that specific source
        // string; the lambda receives the collect type the user picks.
        new CollectBottomSheetDialog(this, TextUtils.equals(bean.getOrderSource(), "快递助手"), collectWay).builder()
                .setOnSelectPayListener(type -> {
                    collectWay = type;
                    // Unfinished orders send the fee and weight passed in, with no follow-up
                    // listener; completed orders send only the freight field, which must be above
                    // 0; other statuses send nothing.
                    if ("未完成".equals(bean.getStatus())) {
                        OrderHelper.updateOrder(this, getRequestId(), bean, mPayPrice, mVolumeWeight, type, null);
                    } else if ("已完成".equals(bean.getStatus())) {
                        if (Double.parseDouble(fee) > 0) {
                            OrderHelper.updateOrderFee(this, getRequestId(), bean, fee, type, null);
                        } else {
                            MyToastUtils.showWarnToast("收款金额必须大于0");
                        }
                    }
                });
    }

    private void intputFee() {
        // A local helper, separate from the keyBoardHelper field used for the package count; it is
        // built on the top activity with the title shown to the user.
        KeyBoardHelper keyBoardHelper = new KeyBoardHelper(Utils.getTopActivity(), "编辑运费", false);
        keyBoardHelper.limit();
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String fee) {
                // An empty entry keeps the dialog open with a warning; the value is only stored
                // and shown, and reaches the server later through collection or printing.
                if (!TextUtils.isEmpty(fee)) {
                    OrdersDetailsActivity.this.fee = fee;
                    tvFee.setText(fee + "(元)");
                    keyBoardHelper.hideDialog();
                } else {
                    MyToastUtils.showWarnToast("请输入运费");
                }
            }

            @Override
            protected void onScan() {

            }

        });
    }

    private void intputWeight() {
        KeyBoardHelper keyBoardHelper = new KeyBoardHelper(Utils.getTopActivity(), "编辑重量", false);
        // The helper's length limit is set before the listener is attached.
        keyBoardHelper.limitLength(2);
        keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String weight) {
                if (!TextUtils.isEmpty(weight)) {
                    // Zero and negative weights are rejected, so "0" shows the warning and the old
                    // weight stays.
                    if (Double.parseDouble(weight) <= 0) {
                        MyToastUtils.showWarnToast("输入重量不能小于0");
                    } else {
                        OrdersDetailsActivity.this.weight = weight;
                        tvWeight.setText(weight + "(KG)");
                        keyBoardHelper.hideDialog();
                    }
                } else {
                    MyToastUtils.showWarnToast("请输入重量");
                }
            }

            @Override
            protected void onScan() {
            }

        });
    }

    /**
     * Event code 24 marks the list for refresh and refetches the order; the close event finishes
     * the screen at once without sending a refresh.
     */
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            if (event.getCode() == 24) {
                refresh = true;
                getOrder();
            } else if (event.getCode() == TypeConstant.CLOSE_RECEIVE_ORDERS_DETAILS_ACTIVITY) {
                finish();
            }
        }
    }

    /**
     * 更新取件时间
     *
     * @param startTime
     * @param endTime
     */
    public void updateFetchDate(String startTime, String endTime) {
        // On success only the time label is updated, through setTakeTime, and refresh is set; the
        // order is not fetched again.
        showLoadingProgress("");
        OrderHelper.updateFetchDate(getRequestId(), orderId, startTime, endTime, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast("修改成功");
                    //设置取件时间
                    setTakeTime(startTime, endTime);
                    refresh = true;
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * 获取View高度，用于动画效果
     *
     * @param view
     */
    public void getViewHeight(final View view) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layouts, including those triggered
                // by performAnim, do not measure again or collapse the panel again.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = view.getHeight();
                // Collapsing right after measuring makes the panel start hidden while height keeps
                // its natural size for the expand animation.
                CommonUtils.setHeight(view, 0);
            }
        });
    }

    /**
     * 属性动画，实现高度变化平滑效果
     *
     * @param view
     * @param height
     */
    public void performAnim(final View view, int height) {
        ValueAnimator va;
        // For example, with a measured height of 300 the first run animates 0 to 300 and the next
        // run 300 to 0.
        if (show) {
            va = ValueAnimator.ofInt(0, height);
        } else {
            va = ValueAnimator.ofInt(height, 0);
        }
        // Flipped before the animation starts, so quick repeated taps still alternate direction
        // even while a previous animation is running.
        show = !show;
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Integer value = (Integer) animator.getAnimatedValue();
                // Each frame writes the animated height into the layout params and asks for a new
                // layout, which makes the panel grow or shrink visibly.
                view.getLayoutParams().height = value;
                view.requestLayout();
            }
        });
        va.setDuration(500);
        va.start();
    }

    /**
     * 绑定运单号
     *
     * @param waybillNo
     */
    public void bindWaybillNo(String waybillNo) {
        // Called from the popup menu and from a scan result under request code 102; a successful
        // bind refetches the order so the bill-code views update.
        showLoadingProgress("");
        OrderHelper.bindWaybillNo(getRequestId(), orderId, waybillNo, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast("绑定成功");
                    getOrder();
                } else if (TextUtils.equals("1000", result.respCode)) {
                    new RemindDialog(getContext()).builder().hideCancelBtn().setTitile("提交失败")
                            .setContent(waybillNo + "是重复单号\n请确认后重新提交").setConfirmBtn("我知道了").create();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    public void cancelOrder(String orderId) {
        showLoadingProgress("");
        OrderHelper.cancelOrder(getRequestId(), orderId, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast("删除成功");
                    // Passing true sends the list-refresh event whatever the refresh field holds,
                    // and then the screen finishes.
                    refreshOrderFragment(true);//刷新界面
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 100 refetches the order and marks the list for refresh when RESULT_OK
            // comes back.
            case 100:
                if (resultCode == RESULT_OK) {
                    refresh = true;
                    getOrder();
                }
                break;
            // Rebuilds waybillType with the same settings getOrder uses, so a new bill-type choice
            // is picked up by the next print.
            case CHOSE_BILL_TYPE:
                if (resultCode == RESULT_OK) {
                    tvBillType.setText(HomeUtils.getBillType());
                    if (orderDetailRes != null) {
                        waybillType = new WaybillType.Builder()
                                .bindRequestId(getRequestId())
                                .addOrderNum(1)
                                .hasBillCode(!TextUtils.isEmpty(orderDetailRes.getBillCode()))
                                .build();
                    }
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    // The scanned text is passed unchanged to bindWaybillNo.
                    String content = data.getStringExtra("scan_result_data");
                    bindWaybillNo(content);
                }
                break;
            case CERTIFICATE:
                if (resultCode == RESULT_OK) {
                    //实名认证完成
                    llCertification.setVisibility(View.GONE);
                    // The certification row is hidden and the order locally marked as certified
                    // without fetching again; refresh makes the list update when the screen
                    // closes.
                    CommonUtils.setMargins(flTakecode, 0, SizeUtils.dp2px(8), 0, 0);
                    refresh = true;
                    orderDetailRes.setIsAuth("1");
                }
                break;
            case MODIFY_TIME:// 修改取件时间
                // Nothing is sent unless both times came back non-empty.
                if (resultCode == RESULT_OK && data != null) {
                    String startTime = data.getStringExtra("startTime");
                    String endTime = data.getStringExtra("endTime");
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        updateFetchDate(startTime, endTime);
                    }
                }
                break;
        }
    }

    /**
     * 返回按钮重写
     */
    @Override
    public void onBackPressed() {
        // The back key goes through refreshOrderFragment, which finishes the screen itself, so
        // super is not called.
        refreshOrderFragment();
    }

    /**
     * 刷新OrderFragment用
     */
    private void refreshOrderFragment() {
        refreshOrderFragment(refresh);
    }

    private void refreshOrderFragment(boolean isRefresh) {
        // Only a true flag sends the refresh event for the order list; finish() runs in both
        // cases.
        if (isRefresh) {
            //发送通知刷新OrderFragment
            EventBusUtil.sendEvent(new Event<>(TypeConstant.REFRESH_RECEIVE_ORDERS_FRAGMENT));
        }
        finish();
    }

    /**
     * 长按复制
     */
    private void longClickCopy() {
        // Registered once in init, before the views have text; initData and onStart fill them
        // later.
        OrderHelper.copy(toolbarTitle);//订单号
        OrderHelper.copy(tvSenderName);//发件人
        OrderHelper.copy(tvReceiverName);//收件人
        OrderHelper.copy(tvReceiverPhone);//收件人电话
        OrderHelper.copy(tvSenderPhone);//发件人电话
        OrderHelper.copy(tvTakecode);//取件码
        OrderHelper.copy(tvSenderAddress);//发件人地址
        OrderHelper.copy(tvReceiverAddress);//收件人地址
        OrderHelper.copy(tvMonthCustomer);//月结编号
    }

    /**
     * Called from init, event code 24, request code 100 and a successful bind. A failure or a null
     * payload leaves the previous orderDetailRes and the screen unchanged.
     */
    public void getOrder() {
        showLoadingProgress("");
        OrderHelper.getOrder(getRequestId(), orderId, new BaseResultCallBack<HttpResult<OrderDetailRes>>() {
            @Override
            public void onSuccess(HttpResult<OrderDetailRes> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result) && result.data != null) {
                    orderDetailRes = result.data;
                    productType = orderDetailRes.getProductType();
                    // One order whose bill code may or may not exist; this is the same builder
                    // call that the CHOSE_BILL_TYPE result repeats.
                    waybillType = new WaybillType.Builder()
                            .bindRequestId(getRequestId())
                            .addOrderNum(1)
                            .hasBillCode(!TextUtils.isEmpty(orderDetailRes.getBillCode()))
                            .build();
                    latLon = OrderHelper.addressToLatLon(orderDetailRes.getSendCity(), orderDetailRes.getSendAddress());
                    // Runs only after all derived state has been set, because initData reads
                    // orderDetailRes directly.
                    initData();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    private void initData() {
        // International orders hide the fresh and type rows and show the international labels,
        // goods names, abroad info and volume; all other orders show the fresh flag, goods type
        // and remark instead.
        if (TextUtils.equals("国际件", orderDetailRes.getProductType())) {
            view_fresh.setVisibility(View.GONE);
            rl_type.setVisibility(View.GONE);
            llGuo.setVisibility(View.VISIBLE);

            //产品标签
            if (TextUtils.equals("标快产品", orderDetailRes.getFastProductType())) {
                ivGuoType.setImageResource(R.mipmap.label_113x);
            } else if (TextUtils.equals("特惠产品", orderDetailRes.getFastProductType())) {
                ivGuoType.setImageResource(R.mipmap.label_123x);
            }
            //是否是带电
            if (TextUtils.equals("物品-带电", orderDetailRes.getGoodsType())) {
                ivWithCall.setImageResource(R.mipmap.label_133x);
            } else {
                ivWithCall.setImageResource(R.mipmap.label_143x);
            }
            //体积
            rlVolume.setVisibility(View.VISIBLE);
            tvGoodsType.setVisibility(TextUtils.isEmpty(orderDetailRes.getGoodsName()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetailRes.getGoodsName())) {
                // More than five comma-separated names are cut to the first five plus "等"; for
                // example "a,b,c,d,e,f" shows "a,b,c,d,e等", while five or fewer show the raw text.
                String[] split = orderDetailRes.getGoodsName().split(",");
                StringBuilder builder = new StringBuilder();
                if (split.length > 5) {
                    for (int i = 0; i < 5; i++) {
                        builder.append(split[i]);
                        if (i < 4) {
                            builder.append(",");
                        }
                    }
                    builder.append("等");
                } else {
                    builder.append(orderDetailRes.getGoodsName());
                }
                tvGoodsType.setText("物品名称：" + builder.toString());
            }
            //收件人境外信息
            ReceiverAbroadInfo abroadInfo = orderDetailRes.getReceiverAbroadInfo();
            // The customer message view is reused: it shows abroad receiver info here and the
            // remark for domestic orders.
            if (abroadInfo != null) {
                tvCustomerMessage.setVisibility(View.VISIBLE);
                tvCustomerMessage.setText(OrderHelper.appendAbroadInfo(abroadInfo));
            } else {
                tvCustomerMessage.setVisibility(View.GONE);
            }

            // The volume line is written only when at least one of length, width and height is a
            // positive number; a missing side goes into formatTwoDecimal as 0.
            if ((!TextUtils.isEmpty(orderDetailRes.getLength()) && Double.parseDouble(orderDetailRes.getLength()) > 0) || (!TextUtils.isEmpty(orderDetailRes.getWidth()) && Double.parseDouble(orderDetailRes.getWidth()) > 0) || (!TextUtils.isEmpty(orderDetailRes.getHeight()) && Double.parseDouble(orderDetailRes.getHeight()) > 0)) {
                tvVolume.setText(
                        CommonUtils.formatTwoDecimal(Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(orderDetailRes.getLength())))
                                + "," + CommonUtils.formatTwoDecimal(Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(orderDetailRes.getWidth())))
                                + "," + CommonUtils.formatTwoDecimal(Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(orderDetailRes.getHeight())))
                                + "(cm)");
            }

            // Completed orders grey out the volume text and hint, matching the volume click, which
            // is ignored for completed orders.
            if (TextUtils.equals("已完成", orderDetailRes.getStatus())) {
                tvVolume.setTextColor(CommonUtils.getColor(R.color.color_999999));
                tvVolume.setHintTextColor(CommonUtils.getColor(R.color.color_999999));
            } else {
                tvVolume.setTextColor(CommonUtils.getColor(R.color.color_333333));
            }
        } else {
            llGuo.setVisibility(View.GONE);
            //生鲜标签
            if (TextUtils.equals("生鲜", orderDetailRes.getProductType())) {
                // The icon follows the product type again on every fetch, which undoes an unsaved
                // local fresh toggle.
                img_fresh.setBackgroundResource(R.drawable.list_rb);
            } else {
                img_fresh.setBackgroundResource(R.drawable.list_rb_gray);
            }
            tvGoodsType.setText("物品类型：" + CommonUtils.checkIsEmpty(orderDetailRes.getGoodsName()));
            //体积
            rlVolume.setVisibility(View.GONE);
            //备注
            if (!TextUtils.isEmpty(orderDetailRes.getCustomerMessage())) {
                //只有有值的时候才展示标签
                tvCustomerMessage.setVisibility(View.VISIBLE);
                // The remark row is shown only when the message is non-empty.
                tvCustomerMessage.setText("备注：" + CommonUtils.checkIsEmpty(orderDetailRes.getCustomerMessage()));
            } else {
                tvCustomerMessage.setVisibility(View.GONE);
            }
        }
        // Every render starts with the message on one line, whatever the ll_more toggle state was
        // before.
        tvCustomerMessage.setSingleLine();


        // A three-segment code from the server is shown and locked, with the pencil removed;
        // without one the view stays tappable and shows a pencil.
        if (!TextUtils.isEmpty(orderDetailRes.getPrintMark())) {
            tvThreeCode.setText(orderDetailRes.getPrintMark());
            tvThreeCode.setEnabled(false);
            tvThreeCode.setCompoundDrawables(null, null, null, null);
        } else {
            tvThreeCode.setEnabled(true);
            Drawable drawable = CommonUtils.getDrawable(R.drawable.edit_pencil);
            // Bounds must be set because setCompoundDrawables draws a drawable at its existing
            // bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvThreeCode.setCompoundDrawables(null, null, drawable, null);
        }

        // The packing code follows the same rule: shown and locked when present, editable with a
        // pencil otherwise.
        if (!TextUtils.isEmpty(orderDetailRes.getJiBao())) {
            tvPacked.setText(orderDetailRes.getJiBao());
            tvPacked.setEnabled(false);
            tvPacked.setCompoundDrawables(null, null, null, null);
        } else {
            tvPacked.setEnabled(true);
            Drawable drawable = CommonUtils.getDrawable(R.drawable.edit_pencil);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPacked.setCompoundDrawables(null, null, drawable, null);
        }


        // Certified orders hide the certification row and pull the order-number block up by 8 dp.
        if ("1".equals(orderDetailRes.getIsAuth())) {//已认证
            llCertification.setVisibility(View.GONE);
            CommonUtils.setMargins(llOrderNum, 0, SizeUtils.dp2px(8), 0, 0);
        } else {
            llCertification.setVisibility(View.VISIBLE);
        }
        tvOrderSource.setText("订单来源：" + CommonUtils.checkIsEmpty(orderDetailRes.getOrderSource()));
        // With a bill code the view shows it with an arrow for tracking, the bill-type chooser is
        // disabled and blanked, and the package count is hidden. Without one the view shows the
        // pickup code.
        if (!TextUtils.isEmpty(orderDetailRes.getBillCode())) {
            //有运单号时不能修改打印类型和多包裹打印
            tvBillCode.setText("运单号：");
            tvTakecode.setText(CommonUtils.checkIsEmpty(orderDetailRes.getBillCode()));
            rlChoseBillcodeType.setEnabled(false);
            tvBillType.setText("");
            tvBillType.setHintTextColor(CommonUtils.getColor(R.color.color_999999));
            Drawable drawable = CommonUtils.getDrawable(R.drawable.arrow_right);
            // The arrow's height is fixed at 8 dp and its width is taken from the drawable, then
            // it is tinted dark grey.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), DensityUtils.dip2px(this, 8));
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.color_333333));
            tvTakecode.setCompoundDrawables(null, null, drawable, null);
            tvTakecode.setCompoundDrawablePadding(DensityUtils.dip2px(this, 8));
            llPackageNum.setVisibility(View.GONE);
        } else {
            //取件码
            tvBillCode.setText("取件码：");
            //如果没有值，则取取件码，并且可以修改打印方式和多包裹
            tvTakecode.setText(CommonUtils.checkIsEmpty(orderDetailRes.getPrintCode()));

            // Without a bill code the bill type can still be chosen, so the chooser is enabled
            // again.
            rlChoseBillcodeType.setEnabled(true);
            tvBillType.setTextColor(CommonUtils.getColor(R.color.color_333333));
            tvTakecode.setCompoundDrawables(null, null, null, null);
            //多包裹
            if (TextUtils.equals("国际件", orderDetailRes.getProductType())) {
                // International orders never get the package-count row, so they always print as a
                // single package.
                llPackageNum.setVisibility(View.GONE);
            } else {
                llPackageNum.setVisibility(View.VISIBLE);
                // The focus listener is set again on every render; each time focus is gained a new
                // helper is bound to the in-page keyboard.
                packageNum.getEditext().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            keyBoardHelper = new KeyBoardHelper(keyboardView, packageNum.getEditext());
                            keyBoardHelper.setOnKeyClickListener(new OnKeyClickListener() {
                                @Override
                                protected void onConfirmClick(String num) {
                                    keyBoardHelper.hideKeyboard();
                                    // Clamps the count to 1..20: "25" becomes "20", "0" becomes
                                    // "1", and an empty entry warns and becomes "1". The two clamp
                                    // branches return before clearFocus, so the box keeps focus.
                                    if (!TextUtils.isEmpty(num)) {
                                        if (Integer.parseInt(num) > 20) {
                                            packageNum.getEditext().setText("20");
                                            return;
                                        }
                                        if (Integer.parseInt(num) < 1) {
                                            packageNum.getEditext().setText("1");
                                            return;
                                        }
                                        packageNum.getEditext().setText(num);
                                    } else {
                                        MyToastUtils.showWarnToast("请输入包裹数量");
                                        packageNum.getEditext().setText("1");
                                    }
                                    packageNum.getEditext().clearFocus();
                                }

                                @Override
                                protected void onCancelClick(String string) {
                                    // Cancelling goes through the same path as confirming, so the
                                    // clamping and the empty-value fallback apply to both.
                                    onConfirmClick(string);
                                }
                            });
                        } else {
                            // Depends on focus having been gained first, because the helper is
                            // only created in the branch above.
                            keyBoardHelper.hideKeyboard();
                        }
                    }
                });
            }
        }

        // Names pass through OrderHelper.setMaxLenth; phones and addresses fall back through
        // checkIsEmpty.
        tvSenderName.setText(OrderHelper.setMaxLenth(orderDetailRes.getSendName()));
        tvSenderPhone.setText(CommonUtils.checkIsEmpty(orderDetailRes.getSendMobile()));
        tvSenderAddress.setText(CommonUtils.checkIsEmpty(OrderHelper.getDetailSenderAddress(orderDetailRes)));

        tvReceiverName.setText(OrderHelper.setMaxLenth(orderDetailRes.getRecName()));
        tvReceiverPhone.setText(CommonUtils.checkIsEmpty(orderDetailRes.getRecMobile()));
        tvReceiverAddress.setText(CommonUtils.checkIsEmpty(OrderHelper.getDetailReceiverAddress(orderDetailRes)));

        tvPayWay.setText("付款方式：" + CommonUtils.checkIsEmpty(orderDetailRes.getPayType()));
        // The monthly account number is shown only for 月结 payment.
        if (!"月结".equals(CommonUtils.checkIsEmpty(orderDetailRes.getPayType()))) {
            //如果不是月结支付，则月结编号不显示
            tvMonthCustomer.setVisibility(View.GONE);

        } else {
            tvMonthCustomer.setVisibility(View.VISIBLE);
            tvMonthCustomer.setText("月结编号：" + CommonUtils.checkIsEmpty(orderDetailRes.getMonthCustomer()));
        }

        // The reward is a boxed Double, so null is checked before the comparison; null or 0 hides
        // the row.
        if (orderDetailRes.getRewardPrice() != null && orderDetailRes.getRewardPrice() > 0) {
            //有奖励金额时显示
            tvReward.setText(orderDetailRes.getRewardPrice() + "元");
            llReward.setVisibility(View.VISIBLE);
        } else {
            llReward.setVisibility(View.GONE);
        }
        // Goods payment is shown only when above 0; an empty value counts as "0" and hides the
        // row.
        if (Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(orderDetailRes.getGoodsPayMent())) > 0) {
            llDai.setVisibility(View.VISIBLE);
            tvDai.setText("代收金额：" + orderDetailRes.getGoodsPayMent() + "元");
        } else {
            llDai.setVisibility(View.GONE);
        }

        // Each render resets the local weight and freight to the server's values, dropping edits
        // that were not sent.
        tvWeight.setText(OrderHelper.getWeight(orderDetailRes) + "(KG)");
        weight = OrderHelper.getWeight(orderDetailRes);
        tvFee.setText(OrderHelper.getTranFeeOrEstimatePrice(orderDetailRes) + "(元)");
        fee = OrderHelper.getTranFeeOrEstimatePrice(orderDetailRes);


        //已完成不允许修改取件时间
        if ("已完成".equals(orderDetailRes.getStatus())) {
            // Completed orders show "原单重打" on the print button, a completion time taken from the
            // bill-binding date, and hide the pickup-time change.
            tvPrint.setText("原单重打");
            tvWeight.setTextColor(CommonUtils.getColor(R.color.color_999999));
            tvTime.setText("完成时间：" + DateUtils.getStringByFormat(CommonUtils.checkIsEmpty(orderDetailRes.getBindBillCodeDate()), "MM-dd HH:mm"));
            tvModify.setVisibility(View.GONE);
        } else {
            tvModify.setVisibility(View.VISIBLE);
            tvPrint.setText("打印");
            tvWeight.setTextColor(CommonUtils.getColor(R.color.color_333333));
            // Unfinished orders show the pickup window only when both ends are present.
            setTakeTime(orderDetailRes.getFetchStartDate(), orderDetailRes.getFetchEndDate());
        }
        tvThreeCode.setText(CommonUtils.checkIsEmpty(orderDetailRes.getPrintMark()));
        tvPacked.setText(CommonUtils.checkIsEmpty(orderDetailRes.getJiBao()));

        // A payStatus of "1" disables collection and marks the freight as paid; any other value
        // leaves collection enabled.
        if ("1".equals(orderDetailRes.getPayStatus())) {
            rlFee.setEnabled(false);
            tvPayed.setVisibility(View.VISIBLE);
            llCollection.setEnabled(false);
            tvFee.setTextColor(CommonUtils.getColor(R.color.color_999999));
            llCollection.setBackgroundResource(R.color.color_cccccc);
            tvCollection.setText("已收款");
        } else {
            tvPayed.setVisibility(View.GONE);
            llCollection.setEnabled(true);
            tvFee.setTextColor(CommonUtils.getColor(R.color.color_333333));
            llCollection.setBackgroundResource(R.color.color_717171);
            tvCollection.setText("收款");
        }

        // Runs after the payment block so that platform orders override its collection label and
        // colours.
        if (!orderDetailRes.isPayTag()) {
            tvPayed.setVisibility(View.GONE);
            tvCollection.setText("平台件无需收款");
            tvPayed.setVisibility(View.GONE);
            payParty.setVisibility(View.GONE);
            tvFee.setTextColor(CommonUtils.getColor(R.color.color_999999));
            tvWeight.setTextColor(CommonUtils.getColor(R.color.color_999999));
        }

        // Runs last so its "无需打单" text replaces the print label set for the completed or
        // unfinished status.
        if (!orderDetailRes.isPrintTag()) {
            tvPrint.setText("无需打单");
            tvSelectPrint.setTextColor(CommonUtils.getColor(R.color.color_999999));
            tvSelectPrint.setHintTextColor(CommonUtils.getColor(R.color.color_999999));
            tvBillType.setHintTextColor(CommonUtils.getColor(R.color.color_999999));
            tvBillType.setTextColor(CommonUtils.getColor(R.color.color_999999));
        }
    }

    /**
     * 设置取件时间
     *
     * @param fetchStartDate
     * @param fetchEndDate
     */
    private void setTakeTime(String fetchStartDate, String fetchEndDate) {
        //只有取件时间不为空才显示取件时间
        if (!TextUtils.isEmpty(fetchStartDate) && !TextUtils.isEmpty(fetchEndDate)) {
            // Both strings go through stringToDate; the start is shown with month, day and time,
            // the end with time only.
            String startDate = CommonUtils.dateToString(CommonUtils.stringToDate(fetchStartDate), "MM-dd HH:mm");
            String endDate = CommonUtils.dateToString(CommonUtils.stringToDate(fetchEndDate), "HH:mm");
            tvTime.setText("取件时间：" + CommonUtils.checkIsEmpty(startDate) + "-" + CommonUtils.checkIsEmpty(endDate));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title is set on every start, so it shows orderId even before the fetch finishes or
        // when it fails.
        toolbarTitle.setText(CommonUtils.checkIsEmpty(orderId));
    }
}
