/*
 * Runs a full-screen scanner that reads a payer's payment bar code and charges it on the server.
 * init reads the order id, amount, no-order flag and an optional order list from the intent. Each
 * new scan pauses the scanner and goes to morePayment when the list has entries, otherwise to
 * singlePayment, which picks the no-order or the single-order request. A handled success opens the
 * success page with the charged amount and finishes. A rejected result or a failed request shows
 * the message and reopens the scanner.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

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
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.scan.NewBaseScanCenterAct;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/business/pay/QrcodePayment")
public class QrcodePaymentActivity extends NewBaseScanCenterAct {

  private String orderId = "";

  private String realPrice = "";

  /**
   * Only 1 selects the no-order request, and only when orderList is empty.
   */
  private int mNoOrderNo = -1;

  /**
   * Orders passed as a parcelable list; when it is non-empty, only the checked entries are
   * charged, all in one request.
   */
  private ArrayList<RespOrderListBean> orderList = null;

  private User loginUser = null;

  /**
   * Last non-empty scanned code, which scanSuccess uses to drop repeats. It is never reset, so
   * after a failure, rescanning the same code is still ignored.
   */
  private String scanResultData = "";

  @Override
  public int getLayoutId() {
    // Sets fullscreen flags on the window as a side effect of returning the layout id.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    return R.layout.activity_qrcode_payment;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    setTopTitle("扫一扫收款");
    Intent intent = getIntent();
    this.loginUser = LoginUserManager.getInstance().getUser();
    mNoOrderNo = intent.getIntExtra("NoOrderNo", -1);
    orderId = intent.getStringExtra("orderId");
    realPrice = intent.getStringExtra("realPrice");
    orderList = intent.getParcelableArrayListExtra("orders");
  }

  @Override
  public void scanSuccess(String result) {
    // A code equal to the last stored one is ignored. An empty result is not stored but is still
    // processed. Scanning stays paused until a failed or refused request reopens it.
    if (!TextUtils.equals(scanResultData, result)) {
      if (!TextUtils.isEmpty(result)) {
        scanResultData = result;
      }
      pauseScanCode();
      if (orderList != null && !orderList.isEmpty()) {
        morePayment(result);
      } else {
        singlePayment(result);
      }
    }
  }

  /**
   * Builds one request per checked order, whose amount is tranFee plus rewardPrice with empty
   * fields counted as 0, and sums those amounts for the success page. Example: fees "10" and "2.5"
   * give 12.5 for that order, and two such orders give a total of 25.0. With no checked order the
   * payOrders list is sent empty and the total stays 0.0.
   */
  private void morePayment(String authCode) {
    if (orderList != null && !orderList.isEmpty()) {
      List<ReqAlipayOrdersBean> payOrders = new ArrayList<>();
      double paySumMoney = 0.0d;
      for (RespOrderListBean order : orderList) {
        if (order.isChecked()) {
          double tranfee = 0, rewardPrice = 0;
          if (!TextUtils.isEmpty(order.getTranFee())) {
            // parseDouble throws NumberFormatException on a non-numeric fee string.
            tranfee = Double.parseDouble(order.getTranFee());
          }
          if (!TextUtils.isEmpty(order.getRewardPrice())) {
            rewardPrice = Double.parseDouble(order.getRewardPrice());
          }
          double paymoney = BigDecimalUtils.add(tranfee, rewardPrice);
          paySumMoney = BigDecimalUtils.add(paySumMoney, paymoney);
          ReqAlipayOrdersBean req = new ReqAlipayOrdersBean();
          req.setTotalAmount(SendUtils.getFormatterNum(paymoney));
          req.setTitle("寄件");
          req.setOrderNo(SendUtils.checkIsEmpty(order.getOrderId()));
          req.setPayChannel("ALIPAY_BAR_CODE");
          req.setSystemCode("APP");
          req.setPayerType("USER");
          req.setAuthCode(authCode);
          req.setEmpCode(loginUser == null ? "" : loginUser.getCode());
          payOrders.add(req);
        }
      }

      Map<String, Object> params = new HashMap<>();
      params.put("payOrders", payOrders);

      showLoadingProgress("收款中", true);
      // Copied into an effectively final local so the anonymous callback can capture it.
      double finalPaySumMoney = paySumMoney;
      PayRemoteRequest.ordersPay(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
        @Override
        public void onSuccess(HttpResult<Object> result) {
          hideLoadingProgress();
          if (HttpResultHandler.handler(getContext(), result)) {
            ARouter.getInstance()
                    .build("/business/pay/SuccessReceipts")
                    .withString("realPrice", SendUtils.getFormatterNum(finalPaySumMoney))
                    .navigation();
            finish();
          } else {
            MyToastUtils.showErrorToast(result.resMessage);
            // The scanner is reopened so another code can be tried; the stored scanResultData
            // still blocks the same code.
            openScanCode();
          }
        }

        @Override
        public void onFailure(int errorCode, String msg) {
          hideLoadingProgress();
          openScanCode();
          MyToastUtils.showErrorToast(msg);
        }
      });
    }
  }

  /**
   * Only mNoOrderNo equal to 1 takes the no-order request; -1 or any other value charges orderId.
   */
  private void singlePayment(String result) {
    if (mNoOrderNo != -1 && mNoOrderNo == 1) {
      alipayNoOrderNo(result);
    } else {
      alipay(result);
    }
  }

  /**
   * Charges realPrice without an order. Unlike the order requests, it sends no payerType or
   * employee code.
   */
  private void alipayNoOrderNo(String authCode) {
    Map<String, Object> params = new HashMap<>();
    params.put("totalAmount", SendUtils.checkIsEmpty(realPrice));
    params.put("title", "在线收款");
    params.put("payChannel", "ALIPAY_BAR_CODE");
    params.put("systemCode", "APP");
    params.put("authCode", authCode);

    showLoadingProgress("收款中", true);
    PayRemoteRequest.noOrderPay(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
      @Override
      public void onSuccess(HttpResult<Object> result) {
        hideLoadingProgress();
        if (HttpResultHandler.handler(getContext(), result)) {
          ARouter.getInstance()
                  .build("/business/pay/SuccessReceipts")
                  .withString("realPrice", realPrice)
                  .navigation();
          finish();
        } else {
          MyToastUtils.showErrorToast(result.resMessage);
          openScanCode();
        }
      }

      @Override
      public void onFailure(int errorCode, String msg) {
        hideLoadingProgress();
        openScanCode();
        MyToastUtils.showErrorToast(msg);
      }
    });
  }

  /**
   * Wraps the single order from the intent in a one-element payOrders list, the same shape
   * morePayment sends, so both go through PayRemoteRequest.ordersPay.
   */
  private void alipay(String authCode) {
    List<ReqAlipayOrdersBean> payOrders = new ArrayList<>();
    ReqAlipayOrdersBean req = new ReqAlipayOrdersBean();
    req.setTotalAmount(SendUtils.checkIsEmpty(realPrice));
    req.setTitle("寄件");
    req.setOrderNo(SendUtils.checkIsEmpty(orderId));
    req.setPayChannel("ALIPAY_BAR_CODE");
    req.setSystemCode("APP");
    req.setPayerType("USER");
    req.setAuthCode(authCode);
    req.setEmpCode(loginUser == null ? "" : loginUser.getCode());
    payOrders.add(req);
    Map<String, Object> params = new HashMap<>();
    params.put("payOrders", payOrders);

    showLoadingProgress("收款中", true);
    PayRemoteRequest.ordersPay(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
      @Override
      public void onSuccess(HttpResult<Object> result) {
        hideLoadingProgress();
        if (HttpResultHandler.handler(getContext(), result)) {
          // The success page shows realPrice as received in the intent, without reformatting.
          ARouter.getInstance()
                  .build("/business/pay/SuccessReceipts")
                  .withString("realPrice", realPrice)
                  .navigation();
          finish();
        } else {
          MyToastUtils.showErrorToast(result.resMessage);
          openScanCode();
        }
      }

      @Override
      public void onFailure(int errorCode, String msg) {
        hideLoadingProgress();
        MyToastUtils.showErrorToast(msg);
        openScanCode();
      }
    });
  }
}
