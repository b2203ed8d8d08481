/*
 * Presenter for the print confirmation screen that pairs a PrintConfirmActivity view with an
 * AllPrintModel. Each request method shows loading on the view, issues a remote call or subscribes
 * to a model observable, hides loading in both callbacks, and routes the outcome to a view method.
 * Shipping weight is taken from the volume weight when it is positive, else from the plain weight.
 * Separate paths pick the printer (stored Bluetooth device, reconnecting if needed, or cloud
 * printing), record a local receive scan, and map bill-type changes to the matching fee,
 * recycle-count or balance request.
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
import cn.jaldavo.sxz.ui.home.allprint.PrintConfirmActivity;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.entity.CheckBalanceEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.RecycleCountRes;
import cn.jaldavo.sxz.ui.home.mvp.base.BasePresenter;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintPresenter extends BasePresenter<PrintConfirmActivity, AllPrintModel> {

    /**
     * Sends the code and company code from the model's rate set; the view gets a success, a
     * rate-set failure or a generic error, and loading is cleared first in every case.
     */
    public void getRateSet() {
        getView().onShowLoading();
        HomeRemoteRequest.getRateSet(getView().getRequestId(), getModel().getRateSet().getCode(), getModel().getRateSet().getCompanyCode(), new BaseResultCallBack<HttpResult<Map<String, String>>>() {

            @Override
            public void onSuccess(HttpResult<Map<String, String>> httpResult) {
                getView().onHideLoading();
                // Success is forwarded only when HttpResultHandler accepts the result and data is
                // non-null; accepted results with null data leave the view unchanged apart from
                // hiding loading.
                if (HttpResultHandler.handler(getView(), httpResult)) {
                    if (httpResult.data != null) {
                        getView().getRateSetSuccess(httpResult.data);
                    }
                } else {
                    // Response code "60001" gets its own view callback with the server message;
                    // any other rejected code is parsed to an int and shown through the generic
                    // error path.
                    if ("60001".equals(httpResult.respCode)) {
                        getView().getRateSetFailed(httpResult.resMessage);
                    } else {
                        getView().showErro(Integer.parseInt(httpResult.respCode), httpResult.resMessage);
                    }
                }

            }

            @Override
            public void onFailure(int type, String s) {
                getView().onHideLoading();
                getView().showErro(type, s);
            }
        });
    }

    public void getMyWallet() {
        getView().onShowLoading();
        // Requests the wallet with the fixed role "EMPLOYEE"; a result rejected by
        // HttpResultHandler triggers no further view call here.
        UserRemoteRequest.getMyWallet(getView().getRequestId(), getModel().getMyWallet(), "EMPLOYEE", new BaseResultCallBack<HttpResult<WalletBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBean> httpResult) {
                getView().onHideLoading();
                if (HttpResultHandler.handler(getView(), httpResult)) {
                    if (httpResult.data != null) {
                        getView().getMyWalletSuccess(httpResult.data);
                    }
                }
            }

            @Override
            public void onFailure(int type, String s) {
                getView().onHideLoading();
                getView().showErro(type, s);
            }
        });
    }

    public void getByBillCodes() {
        getView().onShowLoading();
        HomeUtils.getByBillCodes(getView().getRequestId(), new BaseResultCallBack<HttpResult<RecycleCountRes>>() {
            @Override
            public void onSuccess(HttpResult<RecycleCountRes> httpResult) {
                getView().onHideLoading();
                // This overload passes true as an extra flag, and the data is forwarded without a
                // null check, so the view receives whatever the response holds.
                if (HttpResultHandler.handler(getView(), httpResult, true)) {
                    getView().getByBillCodesSuccess(httpResult.data);
                }
            }

            @Override
            public void onFailure(int type, String s) {
                getView().onHideLoading();
                getView().showErro(type, s);
            }
        });
    }

    public void checkBalance() {
        getView().onShowLoading();
        HomeUtils.checkBalance(getView().getRequestId(), new BaseResultCallBack<HttpResult<CheckBalanceEntity>>() {
            @Override
            public void onSuccess(HttpResult<CheckBalanceEntity> httpResult) {
                getView().onHideLoading();
                // Same pattern as getByBillCodes: the balance entity is passed on unchecked once
                // the handler accepts the result.
                if (HttpResultHandler.handler(getView(), httpResult, true)) {
                    getView().checkBalanceSuccess(httpResult.data);
                }
            }

            @Override
            public void onFailure(int type, String s) {
                getView().onHideLoading();
                getView().showErro(type, s);
            }
        });
    }

    /**
     * 下单
     */
    public void toPay(OrderDetailRes orderDetailRes, String orderserialID) {
        getView().onShowLoading();
        // The weight is sent as a string from getWeight; on success the whole HttpResult goes to
        // the view unexamined, while any failure reports only getOrderFailed and drops the error
        // type and message.
        getModel().toPay(orderDetailRes, getWeight(orderDetailRes), orderserialID, true).subscribe(new BaseResultCallBack<HttpResult<OrderSucessBean>>() {

            @Override
            public void onSuccess(HttpResult<OrderSucessBean> orderSucessBeanHttpResult) {
                getView().onHideLoading();
                getView().toPaySuccess(orderSucessBeanHttpResult, orderDetailRes);
            }

            @Override
            public void onFailure(int type, String s) {
                getView().onHideLoading();
                getView().getOrderFailed();
            }
        });
    }

    //获取商品的重量
    public String getWeight(OrderDetailRes orderDetailRes) {
        // Example: volume weight 2.5 and weight 1.0 give "2.5"; a null or zero volume weight falls
        // back to the weight, giving "1.0".
        return (orderDetailRes.getVolumeWeight() != null && orderDetailRes.getVolumeWeight() > 0) ? orderDetailRes.getVolumeWeight() + "" : orderDetailRes.getWeight() + "";
    }

    public double getDoubleWeight(OrderDetailRes orderDetailRes) {
        // Same choice as getWeight but numeric, for the bill check that needs a double.
        return (orderDetailRes.getVolumeWeight() != null && orderDetailRes.getVolumeWeight() > 0) ? orderDetailRes.getVolumeWeight() : orderDetailRes.getWeight();
    }

    //发送打印数据给后台
    public void sendPrinterDatas(OrderDetailRes orderDetailRes, String orderserialID) {
        getView().onShowLoading();
        // Both addresses are flattened into single strings here, and the weight uses the same
        // volume-first rule as the order.
        getModel().sendPrinterDatas(orderDetailRes,
                orderserialID,
                getWeight(orderDetailRes),
                getDetailReceiverAddress(orderDetailRes),
                getDetailSenderAddress(orderDetailRes), true)
                .subscribe(new BaseResultCallBack<CloudResultBean>() {
                    @Override
                    public void onSuccess(CloudResultBean cloudResultBean) {
                        getView().onHideLoading();
                        // Only a success value of exactly 1 counts as printed; any other value
                        // shows the server message via printFailed.
                        boolean isSuccess = cloudResultBean.getSuccess() == 1;
                        if (isSuccess)
                            getView().printSuccess(orderDetailRes);
                        else
                            getView().printFailed(cloudResultBean.getMsg());
                    }

                    @Override
                    public void onFailure(int type, String s) {
                        getView().onHideLoading();
                        // A transport failure reuses the order-failed view state rather than
                        // printFailed.
                        getView().getOrderFailed();
                    }
                });
    }

    //校验运单信息
    public void chkBillInfoByOrderByRx(OrderDetailRes orderDetailRes) {
        getView().onShowLoading();
        // Unlike toPay and sendPrinterDatas, the bill check receives the weight as a double.
        getModel().chkBillInfoByOrderByRx(orderDetailRes, getDoubleWeight(orderDetailRes), true).subscribe(new BaseResultCallBack<HttpResult<OrderSucessBean>>() {

            @Override
            public void onSuccess(HttpResult<OrderSucessBean> orderSucessBeanHttpResult) {
                getView().onHideLoading();
                getView().chkBillInfoSuccess(orderSucessBeanHttpResult, orderDetailRes);
            }

            @Override
            public void onFailure(int type, String s) {
                getView().onHideLoading();
                getView().getOrderFailed();
            }
        });
    }

    //收件人的详细地址
    private String getDetailReceiverAddress(OrderDetailRes orderDetailRes) {
        // Joins province, city, area, town and street in that order with no separator, each part
        // first passed through CommonUtils.checkIsEmpty.
        return CommonUtils.checkIsEmpty(orderDetailRes.getRecProv()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecCity()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecArea()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecTown()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecAddress());
    }

    //寄件人的详细地址
    private String getDetailSenderAddress(OrderDetailRes orderDetailRes) {
        // Same order and joining as the receiver address, using the sender fields.
        return CommonUtils.checkIsEmpty(orderDetailRes.getSendProv()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendCity()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendArea()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendTown()) + CommonUtils.checkIsEmpty(orderDetailRes.getSendAddress());
    }

    /**
     * 获取打印的数据对象
     */
    public PrintBean getPrintBean(OrderDetailRes orderDetailRes) {
        // The model builds the print data, with the weight chosen by the volume-first rule.
        return getModel().getPrintBean(orderDetailRes, getWeight(orderDetailRes));
    }

    /**
     * 上传面单打印记录
     *
     * @param orderNumer     运单号
     * @param sendPhone      手机号
     * @param recivePhone    收件人手机号
     * @param destinationCode   目的地区域
     * @param logisticsCompany   物流公司编码
     */
    public void uploadPrintRecord(String orderNumer,String sendPhone, String recivePhone, String destinationCode, String logisticsCompany) {
        // Runs without a loading indicator, and both callbacks are empty, so the upload result,
        // success or failure, never reaches the view.
        UserRemoteRequest.uploadPrintRecord(getView().getRequestId(),
                (getModel()).uploadPrintRecord(orderNumer,sendPhone,recivePhone,destinationCode,logisticsCompany),
                new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> userMultiRoleHttpResult) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * 接件
     */
    public void receiveExpress(OrderDetailRes orderDetailRes) {
        // The user may be null; the employee code and real name then fall back to empty strings in
        // the record.
        User user = LoginUserManager.getInstance(Utils.getApp()).getUser();
        //当前网点号为空时直接返回
        String businessOpCode = ExpressReceiveDbEngine.getInstance(Utils.getApp()).getBusinessOpCode();
        // Without a business op code no record is built or uploaded.
        if (TextUtils.isEmpty(businessOpCode)) {
            return;
        }
        //24小时内已接件则不重复处理
        String watbillNo = orderDetailRes.getBillCode();
        // The window starts 24 hours before the synced time, so a bill already received under the
        // same op code inside that window is skipped.
        long startTime = TimeSyncManager.getInstance(Utils.getApp()).getBefore24Time();
        boolean contains = ExpressReceiveDbEngine.getInstance(Utils.getApp()).contains(businessOpCode, watbillNo, startTime);
        if (contains) {
            return;
        }
        // Builds one receive record with the fixed type "0001", the synced server time, the volume
        // weight as text and the chosen weight, with an empty string in the slot between weight
        // and user.
        ExpressReceive expressReceive = ScanDataInsertHelper.getExpressReceive(Utils.getApp(),
                ExpressReceiveDbEngine.getInstance(Utils.getApp()).getBusinessOpCode(),
                orderDetailRes.getBillCode(),
                "0001",
                TimeSyncManager.getInstance(Utils.getApp()).getServerTime(),
                orderDetailRes.getVolumeWeight() + "",
                getWeight(orderDetailRes),
                "",
                user == null ? "" : user.getCode(),
                user == null ? "" : user.getRealName());
        List<ExpressReceive> rowList = new ArrayList<>();
        rowList.add(expressReceive);
        // The single-row list is uploaded asynchronously with a null callback, so the caller
        // learns nothing of the outcome.
        CommonScanDataUpload request = new CommonScanDataUpload(Utils.getApp(), user, ExpressReceiveDbEngine.getInstance(Utils.getApp()), rowList);
        request.uploadAsync(null);
    }

    public StoPrinterHelper getPrintType() {
        // A helper is created for the view and returned on every path, whether or not a printer
        // connects.
        StoPrinterHelper storPrinterHelper = new StoPrinterHelper(getView());
        //蓝牙打印
        JSONObject jsonObject = BluetoothPrinterManager.getInstance().getConnectedDevice();
        // The stored device JSON must hold both address and name before any Bluetooth handling
        // happens.
        if (jsonObject.has("address") && jsonObject.has("name")) {
            try {
                if (BluetoothPrinterManager.getInstance().isConnected()) {
                    // When already connected, the helper's flag is set; the view hears of the
                    // Bluetooth printer only when the saved print code is 1.
                    storPrinterHelper.isConnected.set(true);
                    if (PrintSaveSpData.getPrintCode() == 1) {
                        //获得本机连接的蓝牙设备
                        String deviceName = jsonObject.getString("name");
                        getView().bluetoothPrinter(deviceName);
                    }

                } else if (!TextUtils.isEmpty(jsonObject.getString("address")) && !TextUtils.isEmpty(jsonObject.getString("name"))) {
                    // The callback reads the name from the captured JSON after connecting and,
                    // again only for print code 1, reports it to the view; a failed connection is
                    // ignored.
                    storPrinterHelper.connectPrinter(jsonObject.getString("address"), jsonObject.getString("name"), new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
                        @Override
                        public void onConnectSuccess() {
                            try {
                                if (PrintSaveSpData.getPrintCode() == 1) {
                                    //获得本机连接的蓝牙设备
                                    String deviceName = jsonObject.getString("name");
                                    getView().bluetoothPrinter(deviceName);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onConnectFail(String s) {

                        }
                    });

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //云打印
        if (PrintSaveSpData.getPrintCode() == 2) {
            getView().clouderPrinter();
        }

        return storPrinterHelper;
    }

    public void initBillType() {
        // The listener is registered through HomeUtils, which decides when each bill-type event
        // fires; each event starts one request on this presenter: freight rate, recycle count or
        // balance check.
        HomeUtils.setBillTypeChangeListener(new BillTypeChangeListener() {
            @Override
            public void bill99Buying() {
                //获取运费
                PrintPresenter.this.getRateSet();
            }

            @Override
            public void bill99Recycle() {
                //获取回收数量
                PrintPresenter.this.getByBillCodes();
            }

            @Override
            public void bill44Having() {
                //检查余额
                PrintPresenter.this.checkBalance();
            }
        });
    }

}
