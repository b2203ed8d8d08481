/*
 * Shows a receipt QR code for the amount passed in the intent, then waits for the payer to pay it.
 * init reads the order id, amount and no-order flag, and singlePayment formats the amount and
 * picks one of two server requests. The no-order request returns a code from which the order id is
 * also parsed, while the order request returns a base code that is extended with the existing
 * order id. Either success draws the QR bitmap off the main thread and calls checkPayResult, which
 * starts a 60-second countdown and a single payment status query together. A confirmed payment
 * opens the success page and finishes, and an expired countdown shows a dialog that finishes on
 * confirm.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.scan.utils.QrCodeUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.receipt.handler.HandlerCmbPayStatusQuery;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/business/pay/QrcodeCmb")
public class QrcodeCmbActivity extends FBusinessActivity {

  @BindView(R.id.iv_qrCode)
  ImageView iv_qrCode;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.tv_subtitle)
  TextView tv_subtitle;
  @BindView(R.id.tvMoney)
  TextView tvMoney;
  @BindView(R.id.llBottomBtn)
  LinearLayout llBottomBtn;
  @BindView(R.id.tvScanDescribe)
  TextView tvScanDescribe;
  @BindView(R.id.tvTimeCmb)
  TextView tvTimeCmb;

  /**
   * Filled from the intent, and in the no-order path overwritten from the returned code before the
   * status query reads it.
   */
  private String orderId = "";
  private String realPrice = "";
  private User loginUser = null;
  /**
   * Only the value 1 selects the no-order request; it is -1 when the extra is missing, and any
   * value other than 1 takes the order path.
   */
  private int mNoOrderNo = -1;

  @Override
  public int getLayoutId() {
    return R.layout.activity_qrcode_receipts;
  }

  @Override
  public void setListener() {
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    tv_title.setText("二维码收款");
    tvScanDescribe.setText("招商银行APP扫一扫，向我付款");
    tv_subtitle.setVisibility(View.GONE);
    llBottomBtn.setVisibility(View.GONE);
    loginUser = LoginUserManager.getInstance().getUser();
    mNoOrderNo = getIntent().getIntExtra("NoOrderNo", -1);
    orderId = getIntent().getStringExtra("orderId");
    realPrice = getIntent().getStringExtra("realPrice");
    singlePayment();
  }

  /**
   * Normalises realPrice once so the label, the request and the success page all use the same
   * text. An empty or null extra becomes "0.00"; otherwise it is parsed as a double and
   * reformatted by SendUtils.getFormatterNum, and a non-numeric string makes parseDouble throw
   * NumberFormatException.
   */
  private void singlePayment() {
    if (!TextUtils.isEmpty(realPrice)) {
      realPrice = SendUtils.getFormatterNum(Double.parseDouble(realPrice));
    } else {
      realPrice = "0.00";
    }
    // Prefixes the amount with the U+00A5 currency sign.
    tvMoney.setText(String.valueOf("\u00A5" + realPrice));
    if (mNoOrderNo != -1 && mNoOrderNo == 1) {
      createNoQrCode(realPrice);
    } else {
      createQrCode(realPrice);
    }
  }

  /**
   * Asks the server to open a payment without an existing order. The returned "encode" entry
   * supplies both the order id and the QR content. If data is null, the map is empty or encode is
   * empty, the loading indicator is hidden and nothing else happens: no QR, no countdown and no
   * query.
   */
  private void createNoQrCode(String realPrice) {
    Map<String, Object> params = new HashMap<>();
    params.put("totalAmount", realPrice);
    params.put("title", "在线收款");
    params.put("payChannel", "CMBCHINA_QR");
    params.put("systemCode", "APP");
    params.put("empCode", loginUser.getCode());
    showLoadingProgress("", true);
    PayRemoteRequest.cmbNoOrderPay(getRequestId(), params, new BaseResultCallBack<HttpResult<Object>>() {
      @SuppressLint("CheckResult")
      @Override
      public void onSuccess(HttpResult<Object> result) {
        hideLoadingProgress();
        if (HttpResultHandler.handler(getContext(), result)) {
          if (result.data != null) {
            // The untyped data arrives from Gson as a LinkedTreeMap, and the cast assumes its
            // values are strings.
            LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>) result.data;
            if (map != null && !map.isEmpty()) {
              String encode = map.get("encode");
              if (!TextUtils.isEmpty(encode)) {
                // the order number follows the '=' in the returned code
                String[] split = encode.split("=");
                // Example: "a=1&b=2" splits into [a, 1&b, 2], so orderId becomes "1&b". With no
                // '=' the length is 1 and orderId keeps its intent value.
                if (split != null && split.length > 1) {
                  orderId = split[1];
                }
                // The QR bitmap is built on the io scheduler and set on the main thread. The chain
                // passes through RxLifecycleUtils.bindToLifecycle, and errors are only printed.
                Observable.just(encode)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
                        .map(data -> {
                          String decode = Uri.decode(data);
                          // The URI-decoded code gets "&totalAmount=" plus the formatted realPrice
                          // appended, and is drawn at 231 dp converted to pixels.
                          return QrCodeUtils.createQRCodeBitmap(MessageFormat.format(decode + "&totalAmount={0}", realPrice), SizeUtils.dp2px(231f));
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle())
                        .subscribe(bitmap -> {
                          iv_qrCode.setImageBitmap(bitmap);
                        }, Throwable::printStackTrace);

                // Runs right after the drawing is scheduled, not after it finishes, so the
                // countdown and status query start even if the bitmap fails.
                checkPayResult();
              }
            }
          }
        } else {
          // A result the handler rejects only shows its message, and the screen stays without a QR
          // code.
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
   * Order path: sends the existing orderId with the amount and expects the response data to be a
   * base code string. An empty string skips the QR and the countdown.
   */
  private void createQrCode(String realPrice) {
    Map<String, Object> params = new HashMap<>();
    params.put("totalAmount", realPrice);
    params.put("orderNo", orderId);
    params.put("empCode", loginUser.getCode());
    showLoadingProgress("", true);
    PayRemoteRequest.cmbPay(getRequestId(), params, new BaseResultCallBack<HttpResult<String>>() {
      @SuppressLint("CheckResult")
      @Override
      public void onSuccess(HttpResult<String> result) {
        hideLoadingProgress();
        if (HttpResultHandler.handler(getContext(), result)) {
          if (!TextUtils.isEmpty(result.data)) {
            Observable.just(result.data)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .map(data -> {
                      String decode = Uri.decode(data);
                      // Example: a decoded base "B" with orderId "7" and realPrice "5.00" becomes
                      // "B?orderNo=7&totalAmount=5.00".
                      return QrCodeUtils.createQRCodeBitmap(MessageFormat.format(decode + "?orderNo={0}&totalAmount={1}", orderId, realPrice), SizeUtils.dp2px(231f));
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle())
                    .subscribe(bitmap -> {
                      iv_qrCode.setImageBitmap(bitmap);
                    }, Throwable::printStackTrace);

            checkPayResult();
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

  // 60-second countdown while polling the payment status; shows a timeout dialog when it ends
  private void checkPayResult() {
    tvTimeCmb.setVisibility(View.VISIBLE);
    // interval emits 0, 1, … 60 at one-second steps starting at once. take(61) stops after the
    // 61st item, and map turns the items into 60 down to 0, so the label reads 60S immediately and
    // 0S after 60 seconds, just before onComplete.
    Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map(aLong -> 60 - aLong)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle())
            .subscribe(new Observer<Long>() {

              @Override
              public void onSubscribe(Disposable d) {
              }

              @Override
              public void onNext(Long num) {
                tvTimeCmb.setText(MessageFormat.format("等待支付{0}S", num));
              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onComplete() {
                // Skips the dialog if the activity is already finishing, for example after a
                // successful query has called finish.
                if (!isFinishing()) {
                  AlertTipDialog dialog = new AlertTipDialog.Builder(getContext())
                          .setTitle("提醒")
                          .setMessage("支付超时,请重试")
                          .setAlertType("single_confirm")
                          .setPositiveText("确定", () -> {
                            finish();
                          }).create();
                  // Back presses and outside taps cannot dismiss the dialog, so confirming is the
                  // way out, and that finishes the activity.
                  dialog.setCancelable(false);
                  dialog.setCanceledOnTouchOutside(false);
                  dialog.show();
                }
              }
            });

    // The status query starts once, alongside the countdown; the countdown never triggers it
    // again.
    query();
  }

  private void query() {
    // Hands orderId to HandlerCmbPayStatusQuery, so orderId must already hold its final value when
    // this runs.
    HandlerCmbPayStatusQuery handlerPayStatusQuery = new HandlerCmbPayStatusQuery(getContext(), new BaseResultCallBack() {
      @Override
      public void onStart() {
      }

      @Override
      public void onSuccess(Object result) {
        // On a confirmed payment the success page gets the same formatted realPrice shown on this
        // screen.
        ARouter.getInstance()
                .build("/business/pay/SuccessReceipts")
                .withString("realPrice", realPrice)
                .navigation();
        finish();
      }

      // A failed query is ignored, so only the countdown's timeout dialog ends the wait.
      @Override
      public void onFailure(int errorCode, String msg) {
      }
    });
    handlerPayStatusQuery.query(getRequestId(), orderId);
  }
}
