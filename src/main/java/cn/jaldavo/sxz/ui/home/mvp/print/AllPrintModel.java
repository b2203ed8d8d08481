/*
 * Implements the print model by copying fields from an order detail and the logged-in user into
 * request bodies for HomeApi and CloudPrintApi, or into local payloads. Most methods read the user
 * from LoginUserManager on each call, so a user must be logged in first. Network methods return
 * observables composed with RxLifecycleUtils.bindToLifecycle, and an isBackground flag chooses
 * between an io-to-main-thread pipeline and plain trampoline observation. getPrintBean and
 * uploadPrintRecord only build data and perform no I/O.
 */
package cn.jaldavo.sxz.ui.home.mvp.print;

import android.util.Log;

import cn.jaldavo.android.bluetoothlib.bean.PrintBean;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.DesUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.ApiFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.CloudResultBean;
import cn.jaldavo.bean.req.OrderBeanReq;
import cn.jaldavo.bean.resp.OrderSucessBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.engine.service.CloudPrintApi;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.allprint.PrintUtils;
import cn.jaldavo.sxz.ui.home.entity.ChkBillInfoByOrderReq;
import cn.jaldavo.sxz.ui.home.entity.CloudPrintEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

public class AllPrintModel implements AllPrintContract.Model {


    /**
     * Returns the whole logged-in user object; no rate field is picked out here, so callers read
     * what they need from it.
     */
    @Override
    public User getRateSet() {
        User user = LoginUserManager.getInstance(Utils.getApp()).getUser();
        return user;
    }


    /**
     * Returns only the user id; if LoginUserManager has no user, the getId call throws
     * NullPointerException.
     */
    @Override
    public String getMyWallet() {
        User user = LoginUserManager.getInstance(Utils.getApp()).getUser();
        return user.getId();
    }

    /**
     * Fetches one order for the logged-in employee code. This chain adds no subscribeOn of its
     * own, and trampoline observation keeps delivery on whichever thread emits, so threading is
     * left to where the caller subscribes.
     */
    @Override
    public Observable<HttpResult<OrderDetailRes>> getOrder(String orderId) {
        User user = LoginUserManager.getInstance(Utils.getApp()).getUser();
        // Both keys are string literals, which stay strongly reachable, so the weak-keyed map
        // keeps these entries while the request is built.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", user.getCode());

        params.put("orderId", orderId);
        return ApiFactory.getApiService(HomeApi.class).getOrderDetailByRx(params)
                .observeOn(Schedulers.trampoline())
                .compose(RxLifecycleUtils.bindToLifecycle());
    }


    /**
     * Overload outside the contract that always takes the foreground pipeline by passing
     * isBackground as false.
     */
    public Observable<HttpResult<OrderSucessBean>> toPay(final OrderDetailRes data, String weight, final String buyType) {
        return toPay(data, weight, buyType, false);
    }

    @Override
    public Observable<HttpResult<OrderSucessBean>> toPay(final OrderDetailRes data, String weight, final String buyType, boolean isBackground) {

        // Copies sender and receiver fields one to one from the order, and site and employee
        // fields from the user, into the payment request; weight is passed through as the caller's
        // text without parsing.
        User user = LoginUserManager.getInstance(Utils.getApp()).getUser();
        OrderBeanReq amtReq = new OrderBeanReq();
        amtReq.setOrderId(data.getOrderId());
        amtReq.setWeight(weight);
        amtReq.setSenderName(data.getSendName());
        amtReq.setSenderAddress(data.getSendAddress());
        amtReq.setSenderMobile(data.getSendMobile());
        amtReq.setSenderProv(data.getSendProv());
        amtReq.setSenderCity(data.getSendCity());
        amtReq.setSenderArea(data.getSendArea());
        amtReq.setSenderTown(data.getSendTown());
        amtReq.setReceiverName(data.getRecName());
        amtReq.setReceiverAddress(data.getRecAddress());
        amtReq.setReceiverMobile(data.getRecMobile());
        amtReq.setReceiverProv(data.getRecProv());
        amtReq.setReceiverCity(data.getRecCity());
        amtReq.setReceiverArea(data.getRecArea());
        amtReq.setReceiverTown(data.getRecTown());
        amtReq.setSiteCode(user.getCompanyCode());
        amtReq.setSiteName(user.getCompanyName());
        amtReq.setEmpCode(user.getCode());
        amtReq.setAssignManCode(data.getAssignManCode());
        amtReq.setAssignMan(data.getAssignMan());
        // The amount is the order's freight rendered with String.valueOf, so its text follows the
        // default formatting of that numeric type.
        amtReq.setAmt(String.valueOf(data.getTranFee()));
        amtReq.setTitle("电子面单");
        amtReq.setSystemCode(PhoneUtils.getDeviceId());
        amtReq.setPayChannel("SYSTEM");
        amtReq.setBuyType(buyType);
        Log.e("dasd", GsonUtils.toJson(amtReq));

        Observable<HttpResult<OrderSucessBean>> observable;
        LifecycleTransformer<HttpResult<OrderSucessBean>> bindToLifecycle;
        // Background calls subscribe on the io scheduler and deliver on the Android main thread;
        // foreground calls add no subscribeOn and only observe on trampoline. Both branches take
        // the same lifecycle transformer.
        if (isBackground) {
            observable = ApiFactory.getApiService(HomeApi.class).payByRx(ReqBodyWrapper.getReqBody(amtReq))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            bindToLifecycle = RxLifecycleUtils.bindToLifecycle();
        } else {
            observable = ApiFactory.getApiService(HomeApi.class).payByRx(ReqBodyWrapper.getReqBody(amtReq))
                    .observeOn(Schedulers.trampoline());
            bindToLifecycle = RxLifecycleUtils.bindToLifecycle();
        }

        // The lifecycle binding is applied after the scheduler choice in both branches.
        return observable.compose(bindToLifecycle);
    }

    @Override
    public Observable<CloudResultBean> sendPrinterDatas(OrderDetailRes response, String printKey, String weight, String recAddress, String senderAddress, boolean isBackground) {

        // Builds a cloud print job: the print key and user code and id identify the job, and the
        // print data copies order fields. The recipient and sender addresses come from the
        // arguments rather than from the order, so the caller decides their format.
        User user = LoginUserManager.getInstance(Utils.getApp()).getUser();
        CloudPrintEntity cloudPrintEntity = new CloudPrintEntity();
        cloudPrintEntity.setPrintKey(printKey);
        cloudPrintEntity.setUserCode(user.getCode());
        cloudPrintEntity.setUserId(user.getId());
        CloudPrintEntity.PrintDataBean printData = new CloudPrintEntity.PrintDataBean();
        printData.setOrderNo(response.getOrderId());
        printData.setWaybillCode(response.getBillCode());
        printData.setPickCode(response.getPrintCode());
        // The order's printMark becomes the route code here, while getPrintBean uses the same
        // field for both remark and threeCode.
        printData.setPackName(response.getJiBao());
        printData.setRouteCode(response.getPrintMark());
        printData.setFreight(String.valueOf(response.getTranFee()));
        printData.setCustomerCode(response.getMonthCustomer());
        // Goods name is mapped from the goods type through CommonUtils.checkIsEmpty and
        // SendUtils.getGoodsType; getPrintBean and the bill check derive it the same way.
        printData.setGoodsName(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(response.getGoodsType())));
        printData.setWeight(weight);
        printData.setIsReal(response.getIsAuth());
        CloudPrintEntity.PrintDataBean.RecipientBean recipient = new CloudPrintEntity.PrintDataBean.RecipientBean();
        recipient.setMobile(response.getRecMobile());
        recipient.setName(response.getRecName());
        recipient.setAddress(recAddress);
        printData.setRecipient(recipient);
        CloudPrintEntity.PrintDataBean.SenderBean sender = new CloudPrintEntity.PrintDataBean.SenderBean();
        sender.setMobile(response.getSendMobile());
        sender.setName(response.getSendName());
        sender.setAddress(senderAddress);
        printData.setSender(sender);
        printData.setClientType("1");
        printData.setSource("申行者app");
        cloudPrintEntity.setPrintData(printData);

        Log.e("55555555", GsonUtils.toJson(cloudPrintEntity));

        // In background mode the lifecycle binding comes after the thread switch. In foreground
        // mode it is composed before observeOn, which is the reverse of the order used by the
        // other methods.
        if (isBackground) {
            return ApiFactory.getApiService(CloudPrintApi.class).sendPrinterDataByRx(ReqBodyWrapper.getReqBody(cloudPrintEntity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle());
        }
        return ApiFactory.getApiService(CloudPrintApi.class).sendPrinterDataByRx(ReqBodyWrapper.getReqBody(cloudPrintEntity))
                    .compose(RxLifecycleUtils.bindToLifecycle())
                    .observeOn(Schedulers.trampoline());
    }

    @Override
    public PrintBean getPrintBean(OrderDetailRes response, String weight) {
        PrintBean printBean = new PrintBean();
        printBean.setWayBillNumber(response.getBillCode());//单号
        printBean.setOrderNumber(response.getOrderId());
        printBean.setRemark(response.getPrintMark());
        printBean.setSendName(response.getSendName());
        printBean.setSendPhoneNumber(response.getSendMobile());
        // Full addresses are plain concatenations of province, city, area and detail with no
        // separator. For example, the parts P, C, A and D give PCAD, and by Java string
        // concatenation a null part appears as the text null.
        printBean.setSendAddress(response.getSendProv() + response.getSendCity() + response.getSendArea() + response.getSendAddress());
        printBean.setReceiveName(response.getRecName());
        printBean.setReceivePhoneNumber(response.getRecMobile());
        printBean.setReceiverAddress(response.getRecProv() + response.getRecCity() + response.getRecArea() + response.getRecAddress());
        printBean.setCourierNumber(LoginUserManager.getInstance(Utils.getApp()).getUser().getCode());
        printBean.setPieceCode(response.getPrintCode());
        printBean.setGoodsName(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(response.getGoodsType())));
        printBean.setGoodsWeight(weight);
        printBean.setGoodsUnit("KG");
        printBean.setMonthNumber(response.getMonthCustomer());
        printBean.setPayType(response.getPayType());
        // Print time is taken when the bean is built, not when it is printed.
        printBean.setPrintTime(DateUtils.getCurrentTime());
        printBean.setGoodsType(response.getGoodsType());
        printBean.setThreeCode(response.getPrintMark());
        // The print number is whatever PrintUtils.getPrintCont returns for the order's printCount,
        // converted to text.
        printBean.setPrintNumber(String.valueOf(PrintUtils.getPrintCont(response.getPrintCount())));
        printBean.setJbAddress(response.getJiBao());
        printBean.setIsAuth(response.getIsAuth());
        printBean.setOrderDate(response.getOrderDate());
        printBean.setTranFee(String.valueOf(response.getTranFee()));
        return printBean;
    }


    /**
     * Contract entry point; always takes the foreground pipeline.
     */
    @Override
    public Observable<HttpResult<OrderSucessBean>> chkBillInfoByOrderByRx(OrderDetailRes orderData, double weight) {
        return chkBillInfoByOrderByRx(orderData, weight, false);
    }

    /**
     * Builds a bill check request. Site and salesperson details sit at the top level, and the
     * order's parties, freight, goods, remark and month-customer number go into a nested form.
     * Weight arrives here as a double, while toPay takes it as text.
     */
    public Observable<HttpResult<OrderSucessBean>> chkBillInfoByOrderByRx(OrderDetailRes orderData, double weight, boolean isBackground) {
        User user = LoginUserManager.getInstance(Utils.getApp()).getUser();
        ChkBillInfoByOrderReq checkBillReq = new ChkBillInfoByOrderReq();
        checkBillReq.setSiteName(user.getCompanyName());
        checkBillReq.setSiteCode(user.getCompanyCode());
        checkBillReq.setSaleName(user.getRealName());
        // the stored password is DES-encrypted; the check request needs it in plain form
        checkBillReq.setSalePwd(DesUtils.decrypt(user.getPassword(), "DES__KEY", "DES___IV"));

        ChkBillInfoByOrderReq.OrderInfoForm orderInfoForm = new ChkBillInfoByOrderReq.OrderInfoForm();
        orderInfoForm.setOrderNo(orderData.getOrderId());
        orderInfoForm.setWeight(weight);
        orderInfoForm.setSender(orderData.getSendName());
        orderInfoForm.setSendDetailAddr(orderData.getSendAddress());
        orderInfoForm.setSendPhone(orderData.getSendMobile());
        orderInfoForm.setSendProvince(orderData.getSendProv());
        orderInfoForm.setSendCity(orderData.getSendCity());
        orderInfoForm.setSendArea(orderData.getSendArea());
        orderInfoForm.setSendStreet(orderData.getSendTown());
        orderInfoForm.setConsignee(orderData.getRecName());
        orderInfoForm.setConsigneeDetailAddr(orderData.getRecAddress());
        orderInfoForm.setConsigneePhone(orderData.getRecMobile());
        orderInfoForm.setCConsigneeProvince(orderData.getRecProv());
        orderInfoForm.setConsigneeCity(orderData.getRecCity());
        orderInfoForm.setConsigneeArea(orderData.getRecArea());
        orderInfoForm.setConsigneeStreet(orderData.getRecTown());
        // Site name and salesperson name appear both in the outer request and in the nested form.
        orderInfoForm.setSiteName(user.getCompanyName());
        orderInfoForm.setSaleNo(user.getCode());
        orderInfoForm.setSaleName(user.getRealName());
        orderInfoForm.setAmt(orderData.getTranFee());
        orderInfoForm.setGoodsName(SendUtils.getGoodsType(CommonUtils.checkIsEmpty(orderData.getGoodsType())));
        orderInfoForm.setRemark(orderData.getRemark());
        orderInfoForm.setMonthNo(orderData.getMonthCustomer());
        checkBillReq.setOrderInfoForm(orderInfoForm);

        Observable<HttpResult<OrderSucessBean>> observable;
        LifecycleTransformer<HttpResult<OrderSucessBean>> bindToLifecycle;
        // Same threading split as toPay: io subscription with main-thread delivery in background
        // mode, and trampoline observation otherwise.
        if (isBackground) {
            observable = ApiFactory.getApiService(HomeApi.class).chkBillInfoByOrderByRx(ReqBodyWrapper.getReqBody(checkBillReq))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            bindToLifecycle = RxLifecycleUtils.bindToLifecycle();
        } else {
            observable = ApiFactory.getApiService(HomeApi.class).chkBillInfoByOrderByRx(ReqBodyWrapper.getReqBody(checkBillReq))
                    .observeOn(Schedulers.trampoline());
            bindToLifecycle = RxLifecycleUtils.bindToLifecycle();
        }

        return observable.compose(bindToLifecycle);
    }

    @Override
    public WeakHashMap<String, String> uploadPrintRecord(String orderId, String billCode, String printerName, String longitude, String latitude) {
        User user = LoginUserManager.getInstance(Utils.getApp()).getUser();
        WeakHashMap<String, String> paramMap = new WeakHashMap<>();
        // Every key is a string literal, so the weak-keyed map does not lose entries to garbage
        // collection before the caller uses it.
        paramMap.put("printPlatform", "2");
        paramMap.put("printSource", "8");
        // printType is read from PrintSaveSpData on each call, so it reflects whatever
        // getPrintCode returns at that moment.
        paramMap.put("printType", String.valueOf(PrintSaveSpData.getPrintCode()));
        paramMap.put("printerName", printerName);
        paramMap.put("longitude", longitude);
        paramMap.put("latitude", latitude);
        paramMap.put("submitUser", user.getRealName());
        paramMap.put("submitUserCode", user.getCode());
        paramMap.put("submitUserId", user.getId());
        paramMap.put("orderId", orderId);
        paramMap.put("billCode", billCode);
        // printDate uses a 24-hour pattern to the second and records when the map was built, not
        // when it is uploaded.
        paramMap.put("printDate", CommonUtils.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        Log.e("555555555",paramMap.toString());
        return paramMap;
    }


    @Override
    public Observable<OrderRes> iterableOrderList(List<OrderRes> result) {
        return Observable.fromIterable(result).compose(RxLifecycleUtils.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline());
    }
}
