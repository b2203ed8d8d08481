/*
 * Connects the print confirmation view to remote requests and model operations, and sends each
 * outcome to a matching view callback. Rate, wallet, recycle-count and balance checks show
 * loading, send the view's request id, and filter replies through HttpResultHandler. Order,
 * payment, bill-check and print calls subscribe to model observables, and most of their failures
 * go to getOrderFailed. initBillType wires bill-type changes to three of those checks, and
 * iterableOrderList fetches each order in a list. getPrintType picks Bluetooth or cloud printing
 * from the saved print code and the last connected device.
 */
package cn.jaldavo.sxz.ui.home.mvp.print;

import android.text.TextUtils;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.bluetoothlib.bean.PrintBean;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.CloudResultBean;
import cn.jaldavo.bean.resp.OrderSucessBean;
import cn.jaldavo.bean.resp.WalletBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.engine.ExpressReceiveDbEngine;
import cn.jaldavo.scan.db.table.ExpressReceive;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.home.allprint.BillTypeChangeListener;
import cn.jaldavo.sxz.ui.home.allprint.NAllPrintConfirmActivity;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.entity.CheckBalanceEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.RecycleCountRes;
import cn.jaldavo.sxz.ui.home.mvp.base.BasePresenter;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the print confirmation screen. Each request reports its result or failure back to
 * the view, and each method hides the loading indicator it shows.
 */
public class AllPrintPresenter extends BasePresenter<NAllPrintConfirmActivity, AllPrintModel> {

    /**
     * Rate settings are fetched using the code and company code from the model. When
     * HttpResultHandler rejects the reply, code "60001" goes to getRateSetFailed with the server
     * message. Any other code goes to showErro, which needs respCode to be numeric because it is
     * parsed with Integer.parseInt.
     */
    public void getRateSet() {
        getView().onShowLoading();
        HomeRemoteRequest.getRateSet(getView().getRequestId(), getModel().getRateSet().getCode(), getModel().getRateSet().getCompanyCode(), new BaseResultCallBack<HttpResult<Map<String, String>>>() {
            @Override
            public void onSuccess(HttpResult<Map<String, String>> result) {
                getView().onHideLoading();
                if (HttpResultHandler.handler(getView(), result)) {
                    // A successful reply with null data triggers no view callback, and loading has
                    // already been hidden by then.
                    if (result.data != null) {
                        getView().getRateSetSuccess(result.data);
                    }
                } else {
                    if ("60001".equals(result.respCode)) {
                        getView().getRateSetFailed(result.resMessage);
                    } else {
                        getView().showErro(Integer.parseInt(result.respCode), result.resMessage);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getView().onHideLoading();
                getView().showErro(code, message);
            }
        });
    }

    public void getMyWallet() {
        getView().onShowLoading();
        // The wallet is requested for the "EMPLOYEE" account type. A rejected reply gets nothing
        // here beyond whatever HttpResultHandler itself shows.
        UserRemoteRequest.getMyWallet(getView().getRequestId(), getModel().getMyWallet(), "EMPLOYEE", new BaseResultCallBack<HttpResult<WalletBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBean> result) {
                getView().onHideLoading();

                if (HttpResultHandler.handler(getView(), result)) {
                    if (result.data != null) {
                        getView().getMyWalletSuccess(result.data);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getView().onHideLoading();
                getView().showErro(code, message);
            }
        });
    }

    public void getByBillCodes() {
        getView().onShowLoading();
        HomeUtils.getByBillCodes(getView().getRequestId(), new BaseResultCallBack<HttpResult<RecycleCountRes>>() {
            @Override
            public void onSuccess(HttpResult<RecycleCountRes> result) {
                getView().onHideLoading();
                // Unlike getRateSet, data goes to the view without a null check, so
                // getByBillCodesSuccess may receive null.
                if (HttpResultHandler.handler(getView(), result,true)) {
                    getView().getByBillCodesSuccess(result.data);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getView().onHideLoading();
                getView().showErro(code, message);
            }
        });
    }

    public void checkBalance() {
        getView().onShowLoading();
        // Has the same shape as getByBillCodes: hide loading first, then pass the unchecked data
        // on if the handler accepts the reply.
        HomeUtils.checkBalance(getView().getRequestId(), new BaseResultCallBack<HttpResult<CheckBalanceEntity>>() {
            @Override
            public void onSuccess(HttpResult<CheckBalanceEntity> result) {
                getView().onHideLoading();
                if (HttpResultHandler.handler(getView(), result,true)) {
                    getView().checkBalanceSuccess(result.data);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getView().onHideLoading();
                getView().showErro(code, message);
            }
        });
    }

    public void getOrder(String orderId) {
        // Shows no loading indicator, and the whole HttpResult goes to the view unchecked, so
        // getOrderSuccess must inspect the response codes itself. A failure drops the code and
        // message.
        getModel().getOrder(orderId).subscribe(new BaseResultCallBack<HttpResult<OrderDetailRes>>() {
            @Override
            public void onSuccess(HttpResult<OrderDetailRes> result) {
                getView().getOrderSuccess(result);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().getOrderFailed();
            }
        });
    }


    public void toPay(final OrderDetailRes orderDetailRes, final String payType) {
        // The order is captured so the view gets the payment result together with the order it
        // belongs to. The weight sent is the string form chosen by getWeight.
        getModel().toPay(orderDetailRes, getWeight(orderDetailRes), payType).subscribe(new BaseResultCallBack<HttpResult<OrderSucessBean>>() {
            @Override
            public void onSuccess(HttpResult<OrderSucessBean> result) {
                getView().toPaySuccess(result, orderDetailRes);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().getOrderFailed();
            }
        });
    }


    /**
     * Volume weight wins when it is present and positive. For example, volume 2.5 and weight 1.0
     * give "2.5", while volume 0 or null falls back to the weight, giving "1.0".
     */
    public String getWeight(OrderDetailRes res) {
        return res.getVolumeWeight() != null && res.getVolumeWeight() > 0 ? res.getVolumeWeight() + "" : res.getWeight() + "";
    }


    /**
     * Makes the same choice as getWeight but returns a number, which is used by the bill check
     * instead of a string.
     */
    public double getDoubleWeight(OrderDetailRes res) {
        return res.getVolumeWeight() != null && res.getVolumeWeight() > 0 ? res.getVolumeWeight() : res.getWeight();
    }

    public void sendPrinterDatas(OrderDetailRes res, String totlPriceWithNoInsure) {
        // Defaults to the batch path, so a rejected print is reported through getOrderFailed and
        // the message is not shown.
        sendPrinterDatas(res,totlPriceWithNoInsure,false)  ;
    }
    public void sendPrinterDatas(final OrderDetailRes orderDetailRes, String totlPriceWithNoInsure,final boolean isSingle) {
        // The final model argument is fixed at false for every call. isSingle only decides how a
        // rejected print is reported.
        getModel().sendPrinterDatas(orderDetailRes, totlPriceWithNoInsure, getWeight(orderDetailRes),
                getDetailReceiverAddress(orderDetailRes),
                getDetailSenderAddress(orderDetailRes), false).subscribe(new BaseResultCallBack<CloudResultBean>() {
            @Override
            public void onSuccess(CloudResultBean bean) {

                // Only success value 1 counts as printed. getSuccess is unboxed with intValue, so
                // it must be non-null here.
                if(bean.getSuccess().intValue() == 1) {//打印成功
                    getView().printSuccess(orderDetailRes);
                }else {
                    if(isSingle) {//代表单打
                        getView().printFailed(bean.getMsg());
                    }else {//代表批量
                        getView().getOrderFailed();
                    }
                }

            }

            @Override
            public void onFailure(int code, String message) {
                getView().getOrderFailed();
            }

            // Overridden empty, so nothing happens once the stream completes.
            @Override
            public void onFinish() {

            }
        });

    }



    public void chkBillInfoByOrderByRx(final OrderDetailRes orderDetailRes) {
        // Passes the numeric weight from getDoubleWeight, and the view gets the result together
        // with the order it was checked for.
        getModel().chkBillInfoByOrderByRx(orderDetailRes, getDoubleWeight(orderDetailRes)).subscribe(new BaseResultCallBack<HttpResult<OrderSucessBean>>() {
            @Override
            public void onSuccess(HttpResult<OrderSucessBean> result) {

                getView().chkBillInfoSuccess(result, orderDetailRes);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().getOrderFailed();
            }
        });
    }

    /**
     * Joins province, city, area, town and street in that order with no separators, passing each
     * part through CommonUtils.checkIsEmpty first.
     */
    private String getDetailReceiverAddress(OrderDetailRes res) {
        return CommonUtils.checkIsEmpty(res.getRecProv()) +
                CommonUtils.checkIsEmpty(res.getRecCity()) +
                CommonUtils.checkIsEmpty(res.getRecArea()) +
                CommonUtils.checkIsEmpty(res.getRecTown()) +
                CommonUtils.checkIsEmpty(res.getRecAddress());
    }

    private String getDetailSenderAddress(OrderDetailRes res) {
        return CommonUtils.checkIsEmpty(res.getSendProv()) +
                CommonUtils.checkIsEmpty(res.getSendCity()) +
                CommonUtils.checkIsEmpty(res.getSendArea()) +
                CommonUtils.checkIsEmpty(res.getSendTown()) +
                CommonUtils.checkIsEmpty(res.getSendAddress());
    }


    public PrintBean getPrintBean(OrderDetailRes res) {
        return getModel().getPrintBean(res, getWeight(res));
    }

    public void uploadPrintRecord(String scanCodes, String scanTypes, String printName, String printId, String printTime) {
        // The upload's outcome is ignored, because both callbacks are empty, so the view never
        // learns whether the record was stored.
        UserRemoteRequest.uploadPrintRecord(getView().getRequestId(),
                getModel().uploadPrintRecord(scanCodes, scanTypes, printName, printId, printTime),
                new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }


    public void receiveExpress(OrderDetailRes res) {
        // A null user is allowed, and in that case the record carries empty user code and name.
        User user = LoginUserManager.getInstance(Utils.getApp()).getUser();
       String businessOpCode = ExpressReceiveDbEngine.getInstance(Utils.getApp()).getBusinessOpCode();
        // Without a business op code there is nothing to key the receive record on, so no record
        // is written.
        if (TextUtils.isEmpty(businessOpCode)) {
            return;
        }
        String billCode = res.getBillCode();
        long before24Time = TimeSyncManager.getInstance(Utils.getApp()).getBefore24Time();
        // Skips the bill when a record with the same op code and bill code already exists after
        // the cutoff from getBefore24Time, so repeat prints do not create duplicate receive
        // records.
        if (ExpressReceiveDbEngine.getInstance(Utils.getApp()).contains(businessOpCode, billCode, before24Time)) {
            return;
        }

        // Builds a single record using fixed type "0001", server time, the raw volume weight
        // string, and the weight chosen by getWeight.
        ExpressReceive expressReceive = ScanDataInsertHelper.getExpressReceive(Utils.getApp(),
                ExpressReceiveDbEngine.getInstance(Utils.getApp()).getBusinessOpCode(), res.getBillCode(),
                "0001", TimeSyncManager.getInstance(Utils.getApp()).getServerTime(),
                res.getVolumeWeight()+"", getWeight(res), "", user == null ? "" : user.getCode(),
                user == null ? "" : user.getRealName());
        List<ExpressReceive> list = new ArrayList<>();
        list.add(expressReceive);
        CommonScanDataUpload commonScanDataUpload = new CommonScanDataUpload(Utils.getApp(), user, ExpressReceiveDbEngine.getInstance(Utils.getApp()), list);
        // A null callback is passed, so nothing here reacts to the upload result.
        commonScanDataUpload.uploadAsync(null);
    }

    public StoPrinterHelper getPrintType(){
        // The helper is returned even when no connection exists or a reconnect is still in
        // progress, so callers cannot rely on isConnected being set on return.
        StoPrinterHelper  stoPrinterHelper = new StoPrinterHelper(getView());

        final JSONObject jsonObject = BluetoothPrinterManager.getInstance().getConnectedDevice();
        // Both keys are checked first because getString throws JSONException for a missing key.
        if (jsonObject.has("address") && jsonObject.has("name")) {

            try {
                // When already connected, the helper is marked connected, and under print code 1
                // the view is told the printer name.
                if (BluetoothPrinterManager.getInstance().isConnected()) {
                    stoPrinterHelper.isConnected.set(true);
                    if (PrintSaveSpData.getPrintCode() == 1) {
                        String mPrinterName = jsonObject.getString("name");
                        getView().bluetoothPrinter(mPrinterName);
                    }
                } else {
                    // Reconnection is tried only when both the stored address and the name are
                    // non-empty.
                    if (!TextUtils.isEmpty(jsonObject.getString("address")) && !TextUtils.isEmpty(jsonObject.getString("name"))) {
                        stoPrinterHelper.connectPrinter(jsonObject.getString("address"), jsonObject.getString("name"), new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
                            @Override
                            public void onConnectSuccess() {
                                // Runs asynchronously after the connect attempt and repeats the
                                // print-code-1 name notification. A failed connect does nothing.
                                try {
                                    if (PrintSaveSpData.getPrintCode() == 1) {
                                        String mPrinterName = jsonObject.getString("name");
                                        getView().bluetoothPrinter(mPrinterName);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onConnectFail(String string) {

                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Cloud printing is checked separately from the Bluetooth branch, so code 2 selects the
        // cloud printer whatever state the device is in.
        if (PrintSaveSpData.getPrintCode() == 2) {
            getView().clouderPrinter();
        }
        return stoPrinterHelper;
    }


    public void initBillType() {
        // Registers the listener through HomeUtils, so each bill-type change starts exactly one
        // request: type 99 buying fetches rate settings, type 99 recycle fetches recycle counts,
        // and type 44 fetches the balance.
        HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {
            @Override
            public void bill99Buying() {
                getRateSet();
            }

            @Override
            public void bill99Recycle() {
                getByBillCodes();
            }

            @Override
            public void bill44Having() {
                checkBalance();
            }
        });
    }

    public Disposable iterableOrderList(List<OrderRes> orderList) {
        // Each emitted order starts its own getOrder call, so results reach the view one callback
        // per order. The Disposable is returned so the caller can stop iterating.
        return getModel().iterableOrderList(orderList).subscribe(new Consumer<OrderRes>() {
            @Override
            public void accept(OrderRes orderRes) throws Exception {
                getOrder(orderRes.getOrderId());
            }
        });
    }
}
