/*
 * Shows the amount to collect in cash, sends a cash payment to the server and, once the server
 * accepts it, opens the success screen with that amount. init reads the intent extras into fields,
 * and the button handler and the request methods later read those fields. A non-empty "orders"
 * list puts the screen in multi-order mode, where the amount is the sum over the checked orders.
 * Otherwise it takes a single amount from "realPrice", tied either to "orderId" or to the no-order
 * marker set by DirectPaymentActivity. Every request path hides the progress dialog and then
 * either navigates and finishes, or shows the error in a toast.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqAlipayOrdersBean;
import cn.jaldavo.bean.resp.RespOrderListBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/business/pay/CashReceipts")
public class CashReceiptsActivity extends FBusinessActivity{
    /**
     * Shows the amount with a "¥" prefix, either the passed price or the computed sum.
     */
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    private String orderId = "";
    private String realPrice = "";
    /**
     * Stays -1 when the intent has no "NoOrderNo" extra; singlePayment compares it with
     * DirectPaymentActivity.NO_ORDERNO.
     */
    private int mNoOrderNo = -1;
    private ArrayList<RespOrderListBean> orderList = null;//选择的收款单信息
    /**
     * Supplies the employee code for order-bound requests; a null user sends an empty code.
     */
    private User loginUser = null;

    @Override
    public int getLayoutId() { return R.layout.activity_cash_receipts; }

    @Override
    public void setListener() { }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // getStringExtra returns null for a missing extra, so the "" defaults above are replaced
        // by null in that case.
        mNoOrderNo = getIntent().getIntExtra("NoOrderNo", -1);
        orderId = getIntent().getStringExtra("orderId");
        realPrice = getIntent().getStringExtra("realPrice");
        loginUser = LoginUserManager.getInstance().getUser();
        orderList = getIntent().getParcelableArrayListExtra("orders");

        // An empty or missing list falls back to realPrice, shown as "0.00" when that is null or
        // empty.
        if( orderList == null || orderList.isEmpty() ){
            tvMoney.setText( "¥" + (TextUtils.isEmpty(realPrice) ? "0.00" : realPrice));
        } else {
            // Adds the transport fee and the reward of each checked order, and treats empty
            // strings as 0. For example, fees "12.5"+"2" and "8"+"" give 14.5 + 8 = 22.5. Text
            // that is not a number makes Double.parseDouble throw.
            double paySumMoney = 0;
            for (RespOrderListBean order : orderList){
                if( order.isChecked() ) {
                    double tranfee = 0;
                    double rewardPrice = 0;
                    if(!TextUtils.isEmpty(order.getTranFee())){ tranfee = Double.parseDouble(order.getTranFee()); }
                    if(!TextUtils.isEmpty(order.getRewardPrice())){ rewardPrice = Double.parseDouble(order.getRewardPrice()); }
                    double paymoney = BigDecimalUtils.add(tranfee, rewardPrice);
                    paySumMoney = BigDecimalUtils.add(paySumMoney, paymoney );
                }
            }
            tvMoney.setText( "¥" + SendUtils.getFormatterNum(paySumMoney));
        }
    }

    @OnClick({R.id.btnCash})
    public void clickListener(View view) {
        switch (view.getId()){
            //提交
            case R.id.btnCash:
                // Uses the same list test as init, so the request follows the mode whose amount is
                // on screen.
                if( orderList == null || orderList.isEmpty() ) { singlePayment(); } else { morePayment(); }
                break;
        }
    }

    /**
     * Sends one payment entry per checked order, each carrying that order's own fee plus reward.
     * The running sum is passed on to the success screen.
     */
    private void morePayment() {
        if( orderList == null || orderList.isEmpty() ) return;
        List<ReqAlipayOrdersBean> payOrders = new ArrayList<>();
        double paySumMoney = 0;
        for (RespOrderListBean order : orderList){
            if( !order.isChecked() ) continue;
            double tranfee = 0;
            double rewardPrice = 0;
            if(!TextUtils.isEmpty(order.getTranFee())){ tranfee = Double.parseDouble(order.getTranFee()); }
            if(!TextUtils.isEmpty(order.getRewardPrice())){ rewardPrice = Double.parseDouble(order.getRewardPrice()); }
            double paymoney = BigDecimalUtils.add(tranfee, rewardPrice);
            paySumMoney = BigDecimalUtils.add(paySumMoney, paymoney );

            ReqAlipayOrdersBean req = new ReqAlipayOrdersBean();
            req.setTotalAmount(SendUtils.getFormatterNum(paymoney));
            req.setTitle("寄件");
            // Each entry is keyed by the order's id, so the server books the cash against each
            // order separately.
            req.setOrderNo(SendUtils.checkIsEmpty(order.getOrderId()));
            req.setPayChannel("CASH");
            req.setSystemCode("APP");
            req.setPayerType("USER");
            req.setEmpCode( loginUser == null ? "" : loginUser.getCode());
            payOrders.add(req);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("payOrders", payOrders);

        showLoadingProgress("", true);
        // Copies the sum into a final local because the anonymous callback cannot capture
        // paySumMoney, which the loop reassigns.
        double finalPaySumMoney = paySumMoney;
        PayRemoteRequest.ordersCash(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                // The handler decides whether the result counts as success. Navigation also needs
                // non-null data; without it the screen stays open with no message.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        ARouter.getInstance()
                                .build("/business/pay/SuccessReceipts")
                                .withString("realPrice", SendUtils.getFormatterNum(finalPaySumMoney))
                                .navigation();
                        // Finishing removes this screen, so going back from the success screen
                        // does not return here.
                        CashReceiptsActivity.this.finish();
                    }
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    private void singlePayment() {
        // The no-order path runs only when the intent carried NoOrderNo equal to
        // DirectPaymentActivity.NO_ORDERNO (1). Every other value uses the order-bound request
        // built from orderId.
        if(mNoOrderNo != -1 && mNoOrderNo == DirectPaymentActivity.NO_ORDERNO) {
            cashNoOrderNo();
        } else {
            confirmCash();
        }
    }

    /**
     * 无订单现金收款
     */
    private void cashNoOrderNo() {
        // Sends a flat map to the no-order endpoint, with no order number, payer type or employee
        // code.
        Map<String, Object> params = new HashMap<>();
        params.put("totalAmount", SendUtils.checkIsEmpty(realPrice));
        params.put("title", "在线收款");
        params.put("payChannel", "CASH");
        params.put("systemCode", "APP");
        showLoadingProgress("", true);
        PayRemoteRequest.noOrderPay(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        ARouter.getInstance()
                                .build("/business/pay/SuccessReceipts")
                                .withString("realPrice", realPrice)
                                .navigation();
                        CashReceiptsActivity.this.finish();
                    }
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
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
     * 现金收款
     */
    private void confirmCash() {
        // Wraps the single order in a one-element list, the same shape morePayment builds, so both
        // use the ordersCash endpoint.
        List<ReqAlipayOrdersBean> payOrders = new ArrayList<>();
        ReqAlipayOrdersBean req = new ReqAlipayOrdersBean();
        req.setTotalAmount(SendUtils.checkIsEmpty(realPrice));
        req.setTitle("寄件");
        req.setOrderNo(SendUtils.checkIsEmpty(orderId));
        req.setPayChannel("CASH");
        req.setSystemCode("APP");
        req.setPayerType("USER");
        req.setEmpCode( loginUser == null ? "" : loginUser.getCode());
        payOrders.add(req);

        Map<String, Object> params = new HashMap<>();
        params.put("payOrders", payOrders);

        showLoadingProgress("", true);
        PayRemoteRequest.ordersCash(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        ARouter.getInstance()
                                .build("/business/pay/SuccessReceipts")
                                .withString("realPrice", realPrice)
                                .navigation();
                        CashReceiptsActivity.this.finish();
                    }
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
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
