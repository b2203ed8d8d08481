/*
 * Shows a QR code for the customer to scan and pay, waits for the payment to complete, then opens
 * the success screen. init reads the launch extras and picks a path. A non-empty order list goes
 * through morePayment; otherwise singlePayment chooses between the no-order request and the
 * single-order request. Each path posts a payment request, draws the returned qr_code into
 * iv_qrCode and passes out_trade_no to query. query hands the polling to HandlerPayStatusQuery
 * and, on success, routes to the success screen with realPrice. The bitmap in codeBM is released
 * at most once by recycleResources, which isDestroyed guards.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.scan.utils.QrCodeUtils;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqAlipayOrdersBean;
import cn.jaldavo.bean.resp.RespOrderListBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.receipt.handler.HandlerPayStatusQuery;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.unionpay.UnionpayCallback;
import cn.jaldavo.sxz.ui.business.utils.unionpay.UnionpayUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.internal.LinkedTreeMap;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码收款界面
 */
@Route(path = "/business/pay/QrcodeReceipts")
public class QrcodeReceiptsActivity extends FBusinessActivity {
    @BindView(R.id.tv_title)
    TextView tv_title; //标题
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.iv_qrCode)
    ImageView iv_qrCode; //二维码
    /**
     * Holds the last QR bitmap drawn. recycleResources recycles it when the screen goes away.
     */
    private Bitmap codeBM = null;
    @BindView(R.id.tvMoney)
    TextView tvMoney; //待收款（金额）;
    private String orderId = "";//订单号
    /**
     * This is the amount shown on screen and forwarded to the success, scanner-gun and cash
     * screens. morePayment replaces it with the sum of the checked orders.
     */
    private String realPrice = "";//实际应收
    /**
     * Read from the "NoOrderNo" extra. Only the value 1 selects the no-order request; any other
     * value, including the default -1, selects the order request.
     */
    private int mNoOrderNo = -1;
    /**
     * When this list is non-null and non-empty, init takes the multi-order path. Only entries
     * whose isChecked is set are billed.
     */
    private ArrayList<RespOrderListBean> orderList=null; //多订单支付的集合
    public static final String MORE_ORDERS="orders";//多订单的参数（遵循 ParcelableArrayList 类型）
    private User loginUser=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_receipts;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("二维码收款");
        tv_subtitle.setVisibility(View.GONE);
        // Read once here. Its code becomes empCode on every order request, or an empty string when
        // no user is logged in.
        loginUser= LoginUserManager.getInstance().getUser();
        //获取参数
        mNoOrderNo = getIntent().getIntExtra("NoOrderNo", -1);
        orderId= getIntent().getStringExtra("orderId");
        realPrice= getIntent().getStringExtra("realPrice");
        orderList =getIntent().getParcelableArrayListExtra(MORE_ORDERS);
        // A non-empty order list takes precedence, so the orderId and realPrice extras are not
        // used in the request, and realPrice is overwritten by the computed sum.
        if (orderList!=null&&!orderList.isEmpty()){
            morePayment();
        }else{
            singlePayment();
        }

    }



    /**
     * 多订单同时支付
     */
    private void morePayment(){
        if (orderList==null||orderList.isEmpty()){
            return;
        }
        List<ReqAlipayOrdersBean> reqs=new ArrayList<>();
        double paySumMoney=0.00d; //求和
        for (RespOrderListBean order:orderList){
            // An unchecked order adds nothing to the sum and no entry to reqs. If no order is
            // checked, the sum stays 0 and payOrders is sent as an empty list.
            if (!order.isChecked()) continue; //获取所有选中的订单号；
            double tranfee=0.00d;
            double rewardPrice=0.00d;
            // An empty fee or reward string counts as zero. A non-numeric string makes
            // Double.parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(order.getTranFee())){
                tranfee=Double.parseDouble(order.getTranFee());
            }
            if (!TextUtils.isEmpty(order.getRewardPrice())){
                rewardPrice=Double.parseDouble(order.getRewardPrice());
            }
            // Each order is billed its transport fee plus its reward. For example, "12.5" and "3"
            // give 15.5, which is then added to the running total through BigDecimalUtils.
            double paymoney =BigDecimalUtils.add(tranfee,rewardPrice);
            paySumMoney=BigDecimalUtils.add(paySumMoney,paymoney);//运费和报价金额之和
            ReqAlipayOrdersBean req=new ReqAlipayOrdersBean();
            req.setTotalAmount(SendUtils.getFormatterNum(paymoney)); //运费+报价金额
            req.setTitle("寄件"); //固定写死
            req.setOrderNo(SendUtils.checkIsEmpty(order.getOrderId())); //物流单号
            req.setPayChannel("ALIPAY_QR"); //固定写死
            req.setSystemCode("APP");
            req.setPayerType("USER");

            String empCode=loginUser==null?"":loginUser.getCode();
            req.setEmpCode(empCode); //用户账户的编码
            reqs.add(req);
        }
        // The display and realPrice use the same formatted sum, so the success screen shows the
        // amount that was requested.
        tvMoney.setText("¥"+ SendUtils.getFormatterNum(paySumMoney));
        realPrice=SendUtils.getFormatterNum(paySumMoney);
        //发送请求
        Map<String,Object> params=new HashMap<>();
        params.put("payOrders",reqs);
        Logger.i("多单支付："+ GsonUtils.toJson(params));
        showLoadingProgress("", true);
        // Success here depends on response.data being a map whose "body" entry holds the qr_code
        // and out_trade_no strings.
        PayRemoteRequest.ordersPay(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> response) {
                hideLoadingProgress();
                // HttpResultHandler.handler decides whether the response counts as success.
                // Otherwise the server's resMessage is shown as an error toast.
                if (HttpResultHandler.handler(getContext(), response)) { //获取二维码
                    if (response.data!=null){
                        LinkedTreeMap<String, Object> temp = (LinkedTreeMap<String, Object>) response.data;
                        LinkedTreeMap<String, String> result = (LinkedTreeMap<String, String>) temp.get("body");
                        String qrcode = result.get("qr_code");
                        String outTradeNo = result.get("out_trade_no");
                        // An empty qr_code leaves the image blank, but polling still starts
                        // whenever out_trade_no is present.
                        if (!TextUtils.isEmpty(qrcode)) {
                            // The QR size is 231dp, converted to pixels for the bitmap.
                            codeBM = QrCodeUtils.createQRCodeBitmap(qrcode, SizeUtils.dp2px(231));
                            iv_qrCode.setImageBitmap(codeBM);
                        }
                        query(getRequestId(),outTradeNo);
                    }
                } else {
                    MyToastUtils.showErrorToast(response.resMessage);
                }
            }
            @Override
            public void onFailure(int failureCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }


    /**
     * 单独支付
     */
    private void singlePayment(){
        // The amount is normalised by parsing and reformatting it. A missing or empty value
        // becomes "0.00", and a non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(realPrice)) {
            realPrice = SendUtils.getFormatterNum(Double.parseDouble(realPrice));
        }else {
            realPrice="0.00";
        }
        tvMoney.setText("¥"+realPrice);
        // Only the value 1 means payment without a logistics order. The -1 test adds nothing
        // beyond the == 1 check.
        if (mNoOrderNo != -1 && mNoOrderNo == 1) { //无物流单支付
            createNoQrCode(realPrice);
        } else { //物流单支付
            createQrCode(orderId,realPrice);
        }
    }


    /**
     * 独立（无订单）扫码支付
     */
    private void createNoQrCode(String realPrice) {
        // The no-order request sends a flat body with fixed title, channel and system code. It
        // carries no order number, payer type or empCode.
        Map<String, Object> body = new HashMap<>();
        body.put("totalAmount", realPrice);
        body.put("title", "在线收款");
        body.put("payChannel", "ALIPAY_QR");
        body.put("systemCode", "APP");
        showLoadingProgress("", true);
        PayRemoteRequest.noOrderPay(getRequestId(), body, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> response) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), response)) { //获取二维码
                    if (response.data!=null){
                        LinkedTreeMap<String, Object> temp = (LinkedTreeMap<String, Object>) response.data;
                        LinkedTreeMap<String, String> result = (LinkedTreeMap<String, String>) temp.get("body");
                        String qrcode = result.get("qr_code");
                        String outTradeNo = result.get("out_trade_no");
                        if (!TextUtils.isEmpty(qrcode)) {
                            codeBM = QrCodeUtils.createQRCodeBitmap(qrcode, SizeUtils.dp2px(231));
                            iv_qrCode.setImageBitmap(codeBM);
                        }
                        query(getRequestId(),outTradeNo);
                    }
                } else {
                    MyToastUtils.showErrorToast(response.resMessage);
                }
            }
            @Override
            public void onFailure(int failureCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }


    /**
     * 物流单扫码支付
     */
    private void createQrCode(String orderId,String realPrice) {
        // Builds the same payOrders shape as morePayment, with a single entry, so both paths use
        // ordersPay.
        List<ReqAlipayOrdersBean> reqs=new ArrayList<>();
        ReqAlipayOrdersBean req=new ReqAlipayOrdersBean();
        // The amount here is the realPrice passed in, not a fee-plus-reward sum computed from an
        // order.
        req.setTotalAmount(SendUtils.checkIsEmpty(realPrice)); //运费+报价金额
        req.setTitle("寄件"); //固定写死
        req.setOrderNo(SendUtils.checkIsEmpty(orderId)); //物流单号
        req.setPayChannel("ALIPAY_QR"); //固定写死
        req.setSystemCode("APP");
        req.setPayerType("USER");
        String empCode=loginUser==null?"":loginUser.getCode();
        req.setEmpCode(empCode); //用户账户的编码
        reqs.add(req);
        Map<String, Object> body = new HashMap<>();
        body.put("payOrders",reqs);
        showLoadingProgress("", true);
        PayRemoteRequest.ordersPay(getRequestId(), body, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> response) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), response)) { //获取二维码
                    if (response.data!=null){
                        LinkedTreeMap<String, Object> temp = (LinkedTreeMap<String, Object>) response.data;
                        LinkedTreeMap<String, String> result = (LinkedTreeMap<String, String>) temp.get("body");
                        String qrcode = result.get("qr_code");
                        String outTradeNo = result.get("out_trade_no");
                        if (!TextUtils.isEmpty(qrcode)) {
                            codeBM = QrCodeUtils.createQRCodeBitmap(qrcode, SizeUtils.dp2px(231));
                            iv_qrCode.setImageBitmap(codeBM);
                        }
                        query(getRequestId(),outTradeNo);
                    }
                } else {
                    MyToastUtils.showErrorToast(response.resMessage);
                }
            }
            @Override
            public void onFailure(int failureCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }


    /**
     * 查询支付状态
     *
     * @param outTradeNo
     */
    private void query(String requestId,String outTradeNo) {
        // Without a trade number there is nothing to poll, so the screen simply stays on the QR
        // code.
        if (TextUtils.isEmpty(outTradeNo)){
            return;
        }
        HandlerPayStatusQuery handlerPayStatusQuery=new HandlerPayStatusQuery(getContext(), new BaseResultCallBack() {
            @Override
            public void onStart() {

            }
            // realPrice is read when the callback runs, so a multi-order payment forwards its
            // computed sum. Finishing afterwards keeps the back key from returning to a QR code
            // that is already paid.
            @Override
            public void onSuccess(Object response) {
                //支付成功，跳转到成功页面
                ARouter.getInstance().build("/business/pay/SuccessReceipts")
                        .withString("realPrice", realPrice)
                        .navigation();
                finish();
            }
            @Override
            public void onFailure(int failureCode, String msg) {

            }
        });
        // The query is tied to this screen's request id, as are the payment requests.
        handlerPayStatusQuery.query(requestId,outTradeNo);
    }



    /**
     * Each button launches the next screen and then finishes this one.
     */
    @OnClick({R.id.ll_scan_pay, R.id.ll_cash})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_scan_pay: //扫码枪
                    // The scanner-gun screen gets the same inputs, including the computed
                    // realPrice and the full order list with its checked flags. It is started with
                    // request code 200.
                    ARouter.getInstance().build("/business/pay/QrcodePayment")
                            .withString("orderId", orderId)
                            .withString("realPrice", realPrice)
                            .withInt("NoOrderNo", mNoOrderNo)
                            .withParcelableArrayList(MORE_ORDERS,orderList) //多单支付
                            .navigation(this,200);
                    finish();
                break;
            case R.id.ll_cash: //现金支付
                // The cash screen reuses this activity's own launch intent, so it receives the
                // original extras rather than the computed total.
                Intent intent = getIntent();
                intent.setClass(QrcodeReceiptsActivity.this, CashReceiptsActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * 初始化通联模块
     */
    private void unionpayInit() {
        // The Unionpay SDK must be initialized first; unionpay runs only from the success
        // callback.
        showLoadingProgress("");
        UnionpayUtils.initSDK(this, new UnionpayCallback() {
            @Override
            public void onSuccess(String message) {
                hideLoadingProgress();
                unionpay(); //发起交易的初始化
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
     * 扫码枪通联调用(暂未使用)
     */
    private void unionpay() {
        // Sends orderId and realPrice to quickPay. On success it shows the returned message and
        // closes the screen; on failure or error it shows the message as an error toast.
        UnionpayUtils.quickPay("88", orderId, realPrice, null, new UnionpayCallback() {
            @Override
            public void onSuccess(String message) {
                MyToastUtils.showSuccessToast(message);
                finish(); //关闭界面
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


    @Override
    protected void onPause() {
        super.onPause();
        // When the activity is finishing, the bitmap is released as early as onPause. The image
        // view is cleared first so it no longer points at the bitmap.
        if (isFinishing()) {
            iv_qrCode.setImageDrawable(null);
            recycleResources();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleResources();
    }


    /**
     * Makes recycleResources run its work only once, even though both onPause and onDestroy call
     * it.
     */
    private boolean isDestroyed = false;

    private void recycleResources() {
        if (isDestroyed) {
            return;
        }
        if (codeBM != null) {
            // Recycling frees the bitmap's pixel memory; codeBM must not be drawn afterwards.
            codeBM.recycle();
            System.gc();
        }
        isDestroyed = true;
    }


}
