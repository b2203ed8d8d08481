/*
 * Defines the two sides of the printing flow's model-view split. The model turns an order and the
 * logged-in user into requests and returns RxJava observables or ready-built payloads. The view
 * receives each step's outcome as a callback. Order lookup, payment, bill check and cloud print
 * sending come back as streams, while the print bean and the print-record parameters are produced
 * synchronously.
 */
package cn.jaldavo.sxz.ui.home.mvp.print;

import cn.jaldavo.android.bluetoothlib.bean.PrintBean;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.CloudResultBean;
import cn.jaldavo.bean.resp.OrderSucessBean;
import cn.jaldavo.bean.resp.WalletBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.ui.home.entity.CheckBalanceEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.RecycleCountRes;
import cn.jaldavo.sxz.ui.home.mvp.base.Contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public interface AllPrintContract {
    /**
     * Methods returning Observable leave subscription to the caller; getPrintBean and
     * uploadPrintRecord return finished values, and uploadPrintRecord hands its arguments back as
     * a map rather than sending them anywhere.
     */
    interface Model extends Contract.IModel {
        String getMyWallet();

        User getRateSet();


        Observable<HttpResult<OrderDetailRes>> getOrder(String orderId);

        Observable<HttpResult<OrderSucessBean>> toPay(OrderDetailRes data, String weight, String buyType, boolean isBackground);

        Observable<CloudResultBean> sendPrinterDatas(OrderDetailRes response, String printKey, String weight, String recAddress, String senderAddress, boolean background);

        WeakHashMap<String, String> uploadPrintRecord(String orderId, String billCode, String printerName, String longitude, String latitude);

        PrintBean getPrintBean(OrderDetailRes response, String weight);

        Observable<HttpResult<OrderSucessBean>> chkBillInfoByOrderByRx(OrderDetailRes response, double weight);

        Observable<OrderRes> iterableOrderList(List<OrderRes> result);

    }

    /**
     * Only the rate set, order lookup and printing steps have both a success and a failure
     * callback; payment, bill check, wallet, balance and bill-code results have success callbacks
     * only.
     */
    interface View extends Contract.IView {
        void getByBillCodesSuccess(RecycleCountRes result);

        void getRateSetSuccess(Map<String, String> list);

        void getRateSetFailed(String msg);


        void getOrderSuccess(HttpResult<OrderDetailRes> response);

        void getOrderFailed();

        void toPaySuccess(HttpResult<OrderSucessBean> response, OrderDetailRes mData);

        void getMyWalletSuccess(WalletBean data);

        void clouderPrinter();

        void printSuccess(OrderDetailRes mData);

        void printFailed(String msg);

        void bluetoothPrinter(String msg);

        void chkBillInfoSuccess(HttpResult<OrderSucessBean> response, OrderDetailRes res);

        void checkBalanceSuccess(CheckBalanceEntity result);
    }
}
