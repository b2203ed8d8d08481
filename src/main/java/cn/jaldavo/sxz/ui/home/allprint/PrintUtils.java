/*
 * Prepares and sends waybill printing for courier orders, along two paths: a direct Bluetooth
 * printer and a cloud printer reached through an HTTP API. A caller can first check with isPrint
 * that the selected waybill source suits the order's product and pay type, then request a waybill
 * from the server with billPrintn. getPrintType decides the printing route from the saved print
 * code, reconnecting the remembered Bluetooth device when needed. The order detail is then turned
 * into either a PrintBean for Bluetooth or a CloudPrintEntity for the cloud API. Afterwards the
 * print can be logged remotely, and a receive scan record inserted and uploaded. Most methods read
 * the logged-in user from LoginUserManager, and several read shared settings from
 * SmartOrderConfig, PrintSaveSpData and HomeUtils.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.app.Activity;
import android.text.TextUtils;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.bluetoothlib.bean.PrintBean;
import cn.jaldavo.android.bluetoothlib.bean.ReceiverAbroadPrintInfo;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.engine.ExpressReceiveDbEngine;
import cn.jaldavo.scan.db.table.ExpressReceive;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.engine.service.CloudPrintApi;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.SurfaceSingleType;
import cn.jaldavo.sxz.ui.home.entity.CloudPrintEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderSucessBean;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.mine.entity.SmartOrderConfig;
import cn.jaldavo.sxz.utils.ToolsUtil;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintUtils {

    /**
     * Callbacks fired by getPrintType. bluetoothPrinter receives the connected device's name when
     * the saved print code is 1, and clouderPrinter fires when it is 2.
     */
    public interface PrintTypeListener {
        void bluetoothPrinter(String printName);

        void clouderPrinter();
    }

    private PrintTypeListener printTypeListener;

    /**
     * 请求面单打印
     */
    public static Observable<HttpResult<OrderSucessBean>> billPrintn(String orderNo, WaybillType waybillType, int isShowOrderDetail) {
        // The four checks run in order, so the last matching one wins: sender only gives 1,
        // receiver only gives 2, both give 3 and neither gives 0. For example, with both flags
        // set, the value goes 1, then 2, then 3, and the fourth check is skipped.
        int sendNotify = 0;
        if (SmartOrderConfig.getSmartOrderConfig().printNoticeSender) {
            sendNotify = 1;
        }
        if (SmartOrderConfig.getSmartOrderConfig().printNoticeReceiver) {
            sendNotify = 2;
        }
        if (SmartOrderConfig.getSmartOrderConfig().printNoticeSender && SmartOrderConfig.getSmartOrderConfig().printNoticeReceiver) {
            sendNotify = 3;
        }
        if (!SmartOrderConfig.getSmartOrderConfig().printNoticeSender && !SmartOrderConfig.getSmartOrderConfig().printNoticeReceiver) {
            sendNotify = 0;
        }

        // Requires a logged-in user, because the user's fields are read without a null check.
        User user = LoginUserManager.getInstance().getUser();
        Map<String, Object> params = new WeakHashMap<>();
        params.put("siteName", user.getCompanyName());
        params.put("siteCode", user.getCompanyCode());
        params.put("saleName", user.getRealName());
        params.put("saleNo", user.getCode());
        params.put("userId", user.getId());
        params.put("saleMobile", user.getMobile());
        params.put("orderNo", orderNo);
        params.put("billType", waybillType.billType);
        params.put("salePwd", waybillType.salePwd);
        params.put("sendSiteName", waybillType.sendSiteName);
        params.put("sendCustomerName", waybillType.sendCustomerName);

        // Asks the server for a safety number on the waybill only when the printSafeCode setting
        // is on.
        if (SmartOrderConfig.getSmartOrderConfig().printSafeCode) {
            params.put("isSafetyNo", 1);
        } else {
            params.put("isSafetyNo", 0);
        }
        params.put("isShowOrderDetail", "1");
        //0:不自动通知,1:自动通知发件人,2:自动通知收件人,3:自动通知收发件人
        params.put("sendNotify", sendNotify);
        // Logs the full request body as JSON at error level, which makes it visible in the log
        // output.
        Logger.e(GsonUtils.toJson(params));
        // The request is not started here; the caller must subscribe. trampoline keeps downstream
        // work on the thread that emits the response, and the lifecycle binding ties the stream to
        // a lifecycle.
        return ApiFactory.getApiService(HomeApi.class)
                .billPrintByRx(ReqBodyWrapper.getReqBody(params))
                .observeOn(Schedulers.trampoline())
                .compose(RxLifecycleUtils.bindToLifecycle());

    }

    /**
     * 获取打印方式，必要时连接上次的蓝牙打印机
     *
     * @param context
     * @param printTypeListener
     * @return StoPrinterHelper printHelper
     */
    public static StoPrinterHelper getPrintType(Activity context, PrintTypeListener printTypeListener) {
        // Always returns a new helper, even when no printer is stored. With print code 1 and no
        // stored device, neither callback fires, so the caller must cope with hearing nothing
        // back.
        StoPrinterHelper stoPrinterHelper = new StoPrinterHelper(context);
        JSONObject jsonObject = BluetoothPrinterManager.getInstance().getConnectedDevice();


        // The stored device is only used when its JSON has both an address and a name key;
        // otherwise Bluetooth is skipped entirely.
        if (jsonObject.has("address") && jsonObject.has("name")) {

            try {
                // An already live connection is flagged on the helper, so callers can print
                // without reconnecting. The listener hears of it only when Bluetooth printing is
                // the saved choice (code 1).
                if (BluetoothPrinterManager.getInstance().isConnected()) {
                    stoPrinterHelper.isConnected.set(true);
                    if (PrintSaveSpData.getPrintCode() == 1) {
                        String blueName = jsonObject.getString("name");
                        if (printTypeListener != null) {
                            printTypeListener.bluetoothPrinter(blueName);
                        }
                    }

                } else {
                    // Reconnects to the remembered device only when both address and name are
                    // non-empty. The connection is asynchronous, so bluetoothPrinter may fire
                    // after this method has already returned the helper.
                    if (!TextUtils.isEmpty(jsonObject.getString("address")) && !TextUtils.isEmpty(jsonObject.getString("name"))) {
                        stoPrinterHelper.connectPrinter(jsonObject.getString("address"), jsonObject.getString("name"), new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
                            @Override
                            public void onConnectSuccess() {
                                try {
                                    // The print code is re-read at connection time, so a change
                                    // made while the connection was pending is respected.
                                    if (PrintSaveSpData.getPrintCode() == 1) {
                                        String blueName = jsonObject.getString("name");
                                        if (printTypeListener != null) {
                                            printTypeListener.bluetoothPrinter(blueName);
                                        }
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
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Checked apart from the Bluetooth branch, so a stored Bluetooth device does not stop the
        // cloud callback when the print code is 2. Print codes other than 1 or 2 trigger no
        // callback.
        if (PrintSaveSpData.getPrintCode() == 2) {
            if (printTypeListener != null) {
                printTypeListener.clouderPrinter();
            }
        }
        return stoPrinterHelper;
    }

    /**
     * Joins province, city, area, town and street address in that order, with each part passed
     * through checkIsEmpty so that a missing part does not break the text.
     */
    private static String getDetailReceiverAddress(OrderDetailRes item) {
        return CommonUtils.checkIsEmpty(item.getRecProv())
                + CommonUtils.checkIsEmpty(item.getRecCity())
                + CommonUtils.checkIsEmpty(item.getRecArea())
                + CommonUtils.checkIsEmpty(item.getRecTown())
                + CommonUtils.checkIsEmpty(item.getRecAddress());
    }

    private static String getDetailSenderAddress(OrderDetailRes item) {
        return CommonUtils.checkIsEmpty(item.getSendProv())
                + CommonUtils.checkIsEmpty(item.getSendCity())
                + CommonUtils.checkIsEmpty(item.getSendArea())
                + CommonUtils.checkIsEmpty(item.getSendTown())
                + CommonUtils.checkIsEmpty(item.getSendAddress());
    }

    /**
     * Prefers the volume weight whenever it is present and positive. For example, volume 2.5 and
     * weight 1.0 give "2.5", while a null or zero volume falls back to the actual weight.
     */
    public static String getWeight(OrderDetailRes orderDetailRes) {
        String weight;
        if (orderDetailRes.getVolumeWeight() != null && orderDetailRes.getVolumeWeight() > 0) {
            weight = orderDetailRes.getVolumeWeight() + "";
        } else {
            weight = orderDetailRes.getWeight() + "";
        }
        return weight;
    }

    /**
     * 发送云打印数据
     *
     * @param orderDetailRes
     * @return
     */
    public static Observable sendNPrinterDatas(OrderDetailRes orderDetailRes, String printKey, String type) {
        // Requires a logged-in user; its code and id identify who submitted the cloud print job.
        User user = LoginUserManager.getInstance().getUser();

        CloudPrintEntity cloudPrintEntity = new CloudPrintEntity();
        cloudPrintEntity.setPrintKey(printKey);
        cloudPrintEntity.setType(CommonUtils.checkIsEmpty(type));

        cloudPrintEntity.setUserCode(user.getCode());
        cloudPrintEntity.setUserId(user.getId());


        // The amount is only set for the to-pay and collect labels. A null or unknown pay type
        // falls to label 1, since equals is called on the literal and cannot throw.
        CloudPrintEntity.PrintDataBean printDataBean = new CloudPrintEntity.PrintDataBean();
        //标签类型（1：现付;2：到付;3：代收）,String
        if ("到付".equals((orderDetailRes.getPayType()))) {
            printDataBean.setLabelType("2");
            printDataBean.setMoney(orderDetailRes.getToPayMent());
        } else if ("代收".equals(orderDetailRes.getPayType())) {
            printDataBean.setLabelType("3");
            printDataBean.setMoney(orderDetailRes.getGoodsPayMent());
        } else {
            printDataBean.setLabelType("1");
        }

        printDataBean.setOrderNo(orderDetailRes.getOrderId());
        printDataBean.setWaybillCode(orderDetailRes.getBillCode());
        printDataBean.setPickCode(orderDetailRes.getPrintCode());
        printDataBean.setPackName(orderDetailRes.getJiBao());
        printDataBean.setRouteCode(orderDetailRes.getPrintMark());
        // Freight is the order's transport fee as text; see getTranFeeOrEstimatePrice.
        printDataBean.setFreight(getTranFeeOrEstimatePrice(orderDetailRes));//运费


        printDataBean.setCustomerCode(orderDetailRes.getMonthCustomer());
        printDataBean.setGoodsName(CommonUtils.checkIsEmpty(orderDetailRes.getGoodsName()));

        printDataBean.setWeight(getWeight(orderDetailRes));

        printDataBean.setIsReal(orderDetailRes.getIsAuth());//是否实名
        String privacyRuleCode = orderDetailRes.getPrivacyRuleCode();


        //收发件人信息
        CloudPrintEntity.PrintDataBean.SenderBean senderBean = new CloudPrintEntity.PrintDataBean.SenderBean();
        CloudPrintEntity.PrintDataBean.RecipientBean recipientBean = new CloudPrintEntity.PrintDataBean.RecipientBean();

        // When the order has a privacy rule, the masked names and mobiles replace the real ones
        // for both sender and recipient; otherwise the plain contact details are printed.
        if (ToolsUtil.isPrivacyRule(privacyRuleCode)) {
            recipientBean.setMobile(orderDetailRes.getRecPrivacyMobile());
            recipientBean.setName(orderDetailRes.getRecPrivacyName());

            senderBean.setMobile(orderDetailRes.getSendPrivacyMobile());
            senderBean.setName(orderDetailRes.getSendPrivacyName());
        } else {
            recipientBean.setMobile(orderDetailRes.getRecMobile());
            recipientBean.setName(orderDetailRes.getRecName());

            senderBean.setMobile(orderDetailRes.getSendMobile());
            senderBean.setName(orderDetailRes.getSendName());
        }

        // Both addresses include the town level and the checkIsEmpty handling of the detail
        // address helpers.
        recipientBean.setAddress(getDetailReceiverAddress(orderDetailRes));

        printDataBean.setRecipient(recipientBean);
        //发件人信息


        senderBean.setAddress(getDetailSenderAddress(orderDetailRes));

        printDataBean.setSender(senderBean);

        printDataBean.setClientType("1");//客户端类型

        printDataBean.setSource("申行者app");


        cloudPrintEntity.setPrintData(printDataBean);


        // subscribeOn io runs the request off the caller's thread. The raw Observable is returned
        // unsubscribed, and lifecycle binding is added, so the caller decides when to send it.
        return ApiFactory.getApiService(CloudPrintApi.class)
                .sendNewPrinterDataByRx(ReqBodyWrapper.getReqBody(cloudPrintEntity))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle());


    }

    /**
     * 运费
     *
     * @param orderDetailRes
     * @return
     */
    public static String getTranFeeOrEstimatePrice(OrderDetailRes orderDetailRes) {
        // A null order yields freight "0"; otherwise the order's transport fee is turned into text
        // by String.valueOf.
        if (orderDetailRes == null) {
            return "0";
        }
        return String.valueOf(orderDetailRes.getTranFee());
    }

    /**
     * 上传打印信息
     * @param requestId
     * @param orderId
     * @param billCode
     * @param printerName
     * @param longitude
     * @param latitude
     */
    public static void uploadPrintRecord(String requestId, String orderId, String billCode,
                                         String printerName, String longitude, String latitude) {
        // Fire-and-forget: both callbacks are empty, so neither success nor failure reaches the
        // caller. Requires a logged-in user.
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> weakHashMap = new WeakHashMap<>();
        //打印平台
        weakHashMap.put("printPlatform", "2");
        //打印来源
        weakHashMap.put("printSource", "8");
        //打印类型
        weakHashMap.put("printType", "0");
        weakHashMap.put("printerName", printerName);
        weakHashMap.put("longitude", longitude);
        weakHashMap.put("latitude", latitude);
        weakHashMap.put("submitUser", user.getRealName());
        weakHashMap.put("submitUserCode", user.getCode());
        weakHashMap.put("submitUserId", user.getId());
        weakHashMap.put("orderId", orderId);
        weakHashMap.put("billCode", billCode);
        // The print date is the device's local clock at upload time, formatted to the second, not
        // the synchronized server time.
        weakHashMap.put("printDate", CommonUtils.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // requestId is passed through unchanged to the remote request.
        UserRemoteRequest.uploadPrintRecord(requestId, weakHashMap, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Records that the courier has received the parcel, by creating one receive scan entry for the
     * order's bill code. The entry is then saved and uploaded.
     */
    public static void receiveExpress(OrderDetailRes orderDetailRes) {
        User mUser = LoginUserManager.getInstance().getUser();
        // Every record created here uses the same goods type code.
        String goodsType = "0001";
        String opCode = DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getBusinessOpCode();
        // Without a business operation code from the receive database engine, nothing is recorded.
        if (!TextUtils.isEmpty(opCode)) {
            String billCode = orderDetailRes.getBillCode();
            // 24小时内数据是否存在表
            long before24Time = TimeSyncManager.getInstance(Utils.getApp()).getBefore24Time();
            // Duplicate guard: a record with the same op code and bill code stored since the time
            // from getBefore24Time, measured on synchronized time, stops a second insert. Repeated
            // prints in that window therefore add one record at most.
            boolean contains = DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).contains(opCode, billCode, before24Time);
            if (!contains) {
                // The scan time comes from the synchronized server time. A null user yields empty
                // courier code and name, and the product type "生鲜" adds the extra code "8", while
                // all other types leave it empty.
                ExpressReceive expressReceive = ScanDataInsertHelper.getExpressReceive(Utils.getApp(), DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getBusinessOpCode()
                        , orderDetailRes.getBillCode(), goodsType, TimeSyncManager.getInstance(Utils.getApp()).getServerTime(), "",
                        "", "", mUser == null ? "" : mUser.getCode(), mUser == null ? "" : mUser.getRealName(), "", TextUtils.equals(orderDetailRes.getProductType(), "生鲜") ? "8" : "", null);
                List<ExpressReceive> expressReceives = new ArrayList<>();
                expressReceives.add(expressReceive);
                //保存并上传
                CommonScanDataUpload commonScanDataUpload = new CommonScanDataUpload(Utils.getApp(), mUser, DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class), expressReceives);
                commonScanDataUpload.uploadAsync(null);
            }
        }
    }

    /**
     * Returns true only when the waybill type currently chosen in HomeUtils is allowed for this
     * order; each rejection also shows a warning toast. A true result with no toast needs either
     * an allowed pairing or an unlisted pay type.
     */
    public static boolean isPrint(String payType, String productType) {
        boolean isprint = false;
        String billType = HomeUtils.getBillListRes().getBillType();
        // No waybill type selected: warn and return false before any product or pay-type checks.
        if (TextUtils.isEmpty(billType)) {
            MyToastUtils.showWarnToast("请选择面单类型");
        } else {
            // International products accept only the four listed waybill types, whatever the pay
            // type.
            if (TextUtils.equals("国际件", productType)) {
                if (TextUtils.equals(billType, SurfaceSingleType.Bill522BUY.billType) || TextUtils.equals(billType, SurfaceSingleType.BILL522RECYCLE.billType)
                        || TextUtils.equals(billType, SurfaceSingleType.Bill44.billType) || TextUtils.equals(billType, SurfaceSingleType.Bill43.billType)) {
                    isprint = true;
                } else {
                    MyToastUtils.showWarnToast("当前订单不能使用该电子面单来源");
                }
            } else {
                // Trace: pay type "到付" with Bill44 returns true, but with BILL99BUY it shows the
                // warning and returns false. Bill44 and Bill43 pass for every pay type listed
                // here.
                if (TextUtils.equals(payType, "现付") || TextUtils.equals(payType, "月结")) {
                    if (TextUtils.equals(billType, SurfaceSingleType.BILL99BUY.billType) || TextUtils.equals(billType, SurfaceSingleType.BILL99RECYCLE.billType)
                            || TextUtils.equals(billType, SurfaceSingleType.Bill33.billType) || TextUtils.equals(billType, SurfaceSingleType.Bill44.billType)
                            || TextUtils.equals(billType, SurfaceSingleType.Bill22.billType)
                            || TextUtils.equals(billType, SurfaceSingleType.Bill43.billType)) {
                        isprint = true;
                    } else {
                        MyToastUtils.showWarnToast("当前订单不能使用该电子面单来源");
                    }
                } else if (TextUtils.equals(payType, "到付")) {
                    if (TextUtils.equals(billType, SurfaceSingleType.Bill588.billType) || TextUtils.equals(billType, SurfaceSingleType.Bill44.billType)
                            || TextUtils.equals(billType, SurfaceSingleType.Bill43.billType)) {
                        isprint = true;
                    } else {
                        MyToastUtils.showWarnToast("当前订单不能使用该电子面单来源");
                    }
                } else if (TextUtils.equals(payType, "代收")) {
                    if (TextUtils.equals(billType, SurfaceSingleType.Bill118.billType) || TextUtils.equals(billType, SurfaceSingleType.Bill44.billType)
                            || TextUtils.equals(billType, SurfaceSingleType.Bill43.billType)) {
                        isprint = true;
                    } else {
                        MyToastUtils.showWarnToast("当前订单不能使用该电子面单来源");
                    }
                } else {
                    // 其他付款方式不限制面单类型
                    isprint = true;
                }
            }
        }
        return isprint;
    }

    /**
     * 转换需要打印的字段
     *
     * @param orderDetailRes
     * @return
     */
    public static PrintBean getPrintBean(OrderDetailRes orderDetailRes) {
        // Requires a logged-in user, whose code is read for the courier number. Unlike the cloud
        // path, most text fields pass through checkIsEmpty individually.
        PrintBean printBean = new PrintBean();
        printBean.setWayBillNumber(CommonUtils.checkIsEmpty(orderDetailRes.getBillCode()));
        printBean.setOrderNumber(CommonUtils.checkIsEmpty(orderDetailRes.getOrderId()));
        printBean.setRemark(CommonUtils.checkIsEmpty(orderDetailRes.getRemark()));
        String privacyRuleCode = orderDetailRes.getPrivacyRuleCode();
        // Uses the same privacy-rule switch as sendNPrinterDatas, so Bluetooth and cloud labels
        // show the same masked or plain contact details.
        if (ToolsUtil.isPrivacyRule(privacyRuleCode)) {
            printBean.setSendName(CommonUtils.checkIsEmpty(orderDetailRes.getSendPrivacyName()));
            printBean.setSendPhoneNumber(CommonUtils.checkIsEmpty(orderDetailRes.getSendPrivacyMobile()));

            printBean.setReceiveName(CommonUtils.checkIsEmpty(orderDetailRes.getRecPrivacyName()));
            printBean.setReceivePhoneNumber(CommonUtils.checkIsEmpty(orderDetailRes.getRecPrivacyMobile()));
        } else {
            printBean.setSendName(CommonUtils.checkIsEmpty(orderDetailRes.getSendName()));
            printBean.setSendPhoneNumber(CommonUtils.checkIsEmpty(orderDetailRes.getSendMobile()));

            printBean.setReceiveName(CommonUtils.checkIsEmpty(orderDetailRes.getRecName()));
            printBean.setReceivePhoneNumber(CommonUtils.checkIsEmpty(orderDetailRes.getRecMobile()));
        }
        // These addresses join province, city, area and street address directly. They omit the
        // town and the checkIsEmpty step used by the detail address helpers.
        printBean.setSendAddress(orderDetailRes.getSendProv() +
                orderDetailRes.getSendCity() + orderDetailRes.getSendArea() + orderDetailRes.getSendAddress());
        printBean.setReceiverAddress(orderDetailRes.getRecProv() + orderDetailRes.getRecCity() + orderDetailRes.getRecArea() + orderDetailRes.getRecAddress());
        printBean.setCourierNumber(LoginUserManager.getInstance().getUser().getCode());
        printBean.setPieceCode(CommonUtils.checkIsEmpty(orderDetailRes.getPrintCode()));
        printBean.setGoodsName(CommonUtils.checkIsEmpty(orderDetailRes.getGoodsName()));
        // Weight uses the same volume-first rule as the cloud path, and the unit is always "KG".
        printBean.setGoodsWeight(getWeight(orderDetailRes));
        printBean.setGoodsUnit("KG");
        printBean.setMonthNumber(CommonUtils.checkIsEmpty(orderDetailRes.getMonthCustomer()));
        printBean.setPrintTime(CommonUtils.checkIsEmpty(DateUtils.getCurrentTime()));
        printBean.setGoodsType(CommonUtils.checkIsEmpty(orderDetailRes.getGoodsType()));
        printBean.setThreeCode(CommonUtils.checkIsEmpty(orderDetailRes.getPrintMark()));
        // The printed number is the stored print count plus one; see getPrintCont.
        printBean.setPrintNumber(String.valueOf(getPrintCont(orderDetailRes.getPrintCount())));
        printBean.setJbAddress(CommonUtils.checkIsEmpty(orderDetailRes.getJiBao()));
        printBean.setIsAuth(CommonUtils.checkIsEmpty(orderDetailRes.getIsAuth()));
        printBean.setOrderDate(CommonUtils.checkIsEmpty(orderDetailRes.getOrderDate()));
        printBean.setTranFee(getTranFeeOrEstimatePrice(orderDetailRes));
        printBean.setOrderSource(CommonUtils.checkIsEmpty(orderDetailRes.getOrderSource()));
        printBean.setProductType(orderDetailRes.getProductType());
        // Overseas recipient details are copied field by field only when the order has them, so
        // domestic orders leave this unset.
        if (orderDetailRes.getReceiverAbroadInfo() != null) {
            ReceiverAbroadPrintInfo receiverAbroadPrintInfo = new ReceiverAbroadPrintInfo();
            receiverAbroadPrintInfo.setRealName(orderDetailRes.getReceiverAbroadInfo().getRealName());
            receiverAbroadPrintInfo.setAddress(orderDetailRes.getReceiverAbroadInfo().getAddress());
            receiverAbroadPrintInfo.setCountry(orderDetailRes.getReceiverAbroadInfo().getCountry());
            receiverAbroadPrintInfo.setCity(orderDetailRes.getReceiverAbroadInfo().getCity());
            receiverAbroadPrintInfo.setPhone(orderDetailRes.getReceiverAbroadInfo().getPhone());
            receiverAbroadPrintInfo.setPostCode(orderDetailRes.getReceiverAbroadInfo().getPostCode());
            printBean.setReceiverAbroadInfo(receiverAbroadPrintInfo);
        }
        printBean.setFastProductType(orderDetailRes.getFastProductType());
        // The source id is copied only when it is non-empty.
        if (!TextUtils.isEmpty(orderDetailRes.getSourceId())) {
            printBean.setSourceId(orderDetailRes.getSourceId());
        }
        // An empty pay type is printed as "现付" with the freight as the amount. "到付" and "代收" use
        // their own amounts, and any other non-empty pay type leaves the amount unset.
        if (TextUtils.isEmpty(orderDetailRes.getPayType())) {
            printBean.setPayType("现付");
            printBean.setAmount(getTranFeeOrEstimatePrice(orderDetailRes));
        } else {
            printBean.setPayType(orderDetailRes.getPayType());
            if ("现付".equals(orderDetailRes.getPayType())) {
                printBean.setAmount(getTranFeeOrEstimatePrice(orderDetailRes));
            } else if ("月结".equals(orderDetailRes.getPayType())) {
                printBean.setAmount(getTranFeeOrEstimatePrice(orderDetailRes));
            } else if ("到付".equals(orderDetailRes.getPayType())) {
                printBean.setAmount(orderDetailRes.getToPayMent());
            } else if ("代收".equals(orderDetailRes.getPayType())) {
                printBean.setAmount(orderDetailRes.getGoodsPayMent());
            }
        }

        return printBean;
    }

    //打印次数
    public static int getPrintCont(String printCount) {
        // Defaults to 1 when the count cannot be parsed, including null or text such as "abc",
        // because parseInt throws and the exception is swallowed. For example, "2" gives 3.
        int mPrintCont = 1;
        try {
            mPrintCont = Integer.parseInt(printCount) + 1;
        } catch (Exception e) {
        }
        return mPrintCont;
    }
}
