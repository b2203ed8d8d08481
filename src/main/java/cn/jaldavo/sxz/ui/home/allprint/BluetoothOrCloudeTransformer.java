/*
 * Turns a stream of OrderRes orders into print results, choosing Bluetooth or cloud printing from
 * builder.printCode. dispatchPrint picks the thread the source is subscribed on, then applies
 * unFinish and lifecycle binding. unFinish runs three chained stages for each order. First it
 * requests the waybill with PrintUtils.billPrintn, then it fills in the answer through paySuccess.
 * Last, it either prints on the builder's StoPrinterHelper or sends the data to the cloud printer
 * from builder.cloudPrinterBean. Every stage reads the same PrintHelper.Builder, so its printCode,
 * prePrint, waybillType and printer fields must be set before the transformer is applied.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.text.TextUtils;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.ui.home.allprint.bean.PrintResultBean;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderSucessBean;
import cn.jaldavo.sxz.ui.mine.entity.SmartOrderConfig;
import cn.jaldavo.sxz.utils.ToolsUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BluetoothOrCloudeTransformer {

    /**
     * Returns a raw transformer, so callers get an untyped Observable whose items are the
     * PrintResultBean values built by unFinish. Lifecycle binding is applied last, so when the
     * lifecycle disposes the stream it also cancels the whole print chain above it.
     */
    public static ObservableTransformer dispatchPrint(PrintHelper.Builder builder) {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // printCode 1: bluetooth printing
                if (builder.printCode == 1) {
                    // Bluetooth path: the source is subscribed on the shared io scheduler, and
                    // trampoline keeps downstream work on the thread that emits instead of hopping
                    // to another thread.
                    return upstream.subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.trampoline())
                            .compose(unFinish(builder))
                            .compose(RxLifecycleUtils.bindToLifecycle());
                } else {
                    // Any printCode other than 1 takes the cloud path, which subscribes on a new
                    // pool of five threads each time this transformer is applied; the pool is shut
                    // down when the stream ends.
                    ExecutorService pool = Executors.newFixedThreadPool(5);
                    // doFinally sits before unFinish, so the pool shuts down when the source
                    // itself completes, errors or is disposed. Shutdown refuses new tasks but lets
                    // tasks already queued run to the end.
                    return upstream.subscribeOn(Schedulers.from(pool))
                            .doFinally(pool::shutdown)
                            .compose(unFinish(builder))
                            .compose(RxLifecycleUtils.bindToLifecycle());
                }
            }
        };
    }

    /**
     * For each order the chain is OrderRes, then HttpResult from billPrintn, then OrderSucessBean,
     * then PrintResultBean. Every stage is a flatMap, so an error from one order ends the whole
     * stream unless the caller handles it.
     */
    public static <T> ObservableTransformer<OrderRes, T> unFinish(PrintHelper.Builder builder) {
        return new ObservableTransformer<OrderRes, T>() {
            @Override
            public ObservableSource apply(Observable<OrderRes> upstream) {
                return upstream.flatMap(new Function<OrderRes, ObservableSource<HttpResult<OrderSucessBean>>>() {
                                    @Override
                                    public ObservableSource<HttpResult<OrderSucessBean>> apply(OrderRes orderRes) throws Exception {
                                        // The third argument is a fixed 1 for every order, while
                                        // waybillType comes from the builder.
                                        return PrintUtils.billPrintn(orderRes.getOrderId(), builder.waybillType, 1);
                                    }
                                })
                                .flatMap(new Function<HttpResult<OrderSucessBean>, ObservableSource<OrderSucessBean>>() {
                                    @Override
                                    public ObservableSource<OrderSucessBean> apply(HttpResult<OrderSucessBean> result) throws Exception {
                                        OrderSucessBean orderSucessBean = null;
                                        // Only a respCode of "000" with a non-null body counts as
                                        // success; any other code, or a missing body, drops to the
                                        // failure branch below.
                                        if (TextUtils.equals("000", result.respCode) && result.data != null) {
                                            orderSucessBean = result.data;
                                        }

                                        Observable<OrderSucessBean> orderSucessBeanObservable = null;
                                        if (orderSucessBean != null) {
                                            // paySuccess edits the bean in place and returns the
                                            // same instance.
                                            orderSucessBeanObservable = Observable.just(paySuccess(orderSucessBean));
                                        } else {
                                            if (builder.printCode == 1) {
                                                // On Bluetooth the server message becomes the stream
                                                // error, so nothing is printed for that order and
                                                // the stream stops.
                                                orderSucessBeanObservable = Observable.error(new Exception(result.resMessage));
                                            } else {
                                                // On cloud the failure does not end the stream: a
                                                // blank bean is passed on, and the next stage turns
                                                // it into a failure result if its order detail is
                                                // null.
                                                OrderSucessBean sssBean=new OrderSucessBean();
                                                orderSucessBeanObservable = Observable.just(sssBean);
                                            }
                                        }
                                        return orderSucessBeanObservable;
                                    }
                                }).flatMap(new Function<OrderSucessBean, ObservableSource<PrintResultBean>>() {
                                    @Override
                                    public ObservableSource<PrintResultBean> apply(OrderSucessBean orderSucessBean) throws Exception {
                                        Observable<PrintResultBean> printResultBeanObservable = null;
                                        if (builder.printCode == 1) {
                                            // Wrapping the helper in Observable.just lets the
                                            // print call run inside a flatMap, on the thread that
                                            // delivers the bean.
                                            printResultBeanObservable = Observable.just(builder.stoPrinterHelper).flatMap(new Function<StoPrinterHelper, ObservableSource<PrintResultBean>>() {
                                                @Override
                                                public ObservableSource<PrintResultBean> apply(StoPrinterHelper stoPrinterHelper) throws Exception {
                                                    //获取是否显示隐私面单
                                                    boolean isPriacyCode = ToolsUtil.isPrivacyRule(orderSucessBean.getOrderDetail().getPrivacyRuleCode());

                                                    Observable<PrintResultBean> beanObservable = null;
                                                    // With prePrint set, nothing is sent to the printer
                                                    // and no print record is uploaded; only a success
                                                    // result carrying the privacy flag is emitted.
                                                    if (builder.prePrint) {
                                                        beanObservable = Observable.just(new PrintResultBean("预打印成功", isPriacyCode));
                                                    } else {
                                                        //获取打印是否成功
                                                        boolean printStatus = stoPrinterHelper.print(PrintUtils.getPrintBean(orderSucessBean.getOrderDetail()),
                                                                SmartOrderConfig.getSmartOrderConfig().printWithLogo,
                                                                SmartOrderConfig.getSmartOrderConfig().printType);
                                                        if (printStatus) {//打印成功后，需要调打印接口
                                                            // The record upload uses the order ID and the bill
                                                            // code, which paySuccess may already have replaced
                                                            // with the server's waybill number; the call's
                                                            // return value is not used here.
                                                            paySuccessUpload(orderSucessBean.getOrderDetail().getOrderId(),orderSucessBean.getOrderDetail().getBillCode(), builder);
                                                            beanObservable = Observable.just(new PrintResultBean("打印成功", isPriacyCode));
                                                        } else {
                                                            // A false return from the printer becomes a stream
                                                            // error, which ends the stream just like a
                                                            // billPrintn failure on this path.
                                                            beanObservable = Observable.error(new Exception("打印失败"));
                                                        }
                                                    }

                                                    return beanObservable;
                                                }
                                            });
                                        } else {
                                            // The cloud branch checks the order detail first; if
                                            // it is missing, the result is a failure with the
                                            // privacy flag set to false.
                                            if (orderSucessBean.getOrderDetail() != null) {
                                                //获取是否显示隐私面单
                                                boolean isPriacyCode = ToolsUtil.isPrivacyRule(orderSucessBean.getOrderDetail().getPrivacyRuleCode());
                                                printResultBeanObservable = PrintUtils.sendNPrinterDatas(orderSucessBean.getOrderDetail(), builder.cloudPrinterBean
                                                        .getPrintKey(), builder.cloudPrinterBean.getType()).flatMap(new Function<HttpResult, ObservableSource<PrintResultBean>>() {
                                                    @Override
                                                    public ObservableSource<PrintResultBean> apply(HttpResult result) throws Exception {
                                                        // A response whose code is not "000" is still
                                                        // emitted as a normal result that carries the
                                                        // server's resMessage, not as an error.
                                                        return result != null && TextUtils.equals("000", result.respCode) ? Observable.just(new PrintResultBean("提交成功", isPriacyCode)) : Observable.just(new PrintResultBean(result.resMessage, isPriacyCode));
                                                    }
                                                });


                                            } else {
                                                printResultBeanObservable = Observable.just(new PrintResultBean("提交失败", false));
                                            }
                                        }

                                        return printResultBeanObservable;
                                    }
                                });
            }
        };
    }


    /**
     * 打印调接口
     *
     * @param orderNo
     */
    private static void paySuccessUpload(String orderNo,String wayBillNo, PrintHelper.Builder builder) {
        // Sends the builder's request ID, Bluetooth device name and coordinates together with the
        // order and waybill numbers.
        PrintUtils.uploadPrintRecord(builder.requestId, orderNo,wayBillNo, builder.bluetoothName, builder.longitude, builder.latitude);
    }

    /**
     * Copies top-level response fields onto the nested order detail. Example: a sendMobile of "x"
     * gives the detail a sendMobile of "x" followed by a fixed suffix. For bill code, package
     * place and big word, a non-empty top-level value wins. Otherwise the detail's own value is
     * written back to it unchanged.
     */
    private static OrderSucessBean paySuccess(OrderSucessBean orderDetailRes) {
        if (!TextUtils.isEmpty(orderDetailRes.getSendMobile())) {
            orderDetailRes.getOrderDetail().setSendMobile(orderDetailRes.getSendMobile() + "(安全号码)");
        }
        if (!TextUtils.isEmpty(orderDetailRes.getRecMobile())) {
            orderDetailRes.getOrderDetail().setRecMobile(orderDetailRes.getRecMobile() + "(安全号码)");
        }

        if (!TextUtils.isEmpty(orderDetailRes.getWayBillNo())) {
            orderDetailRes.getOrderDetail().setBillCode(orderDetailRes.getWayBillNo());
        } else if (orderDetailRes.getOrderDetail() != null) {
            orderDetailRes.getOrderDetail().setBillCode(orderDetailRes.getOrderDetail().getBillCode());
        }
        if (!TextUtils.isEmpty(orderDetailRes.getPackagePlace())) {
            orderDetailRes.getOrderDetail().setJiBao(orderDetailRes.getPackagePlace());
        } else if (orderDetailRes.getOrderDetail() != null) {
            orderDetailRes.getOrderDetail().setJiBao(orderDetailRes.getOrderDetail().getJiBao());
        }
        if (!TextUtils.isEmpty(orderDetailRes.getBigWord())) {
            orderDetailRes.getOrderDetail().setPrintMark(orderDetailRes.getBigWord());
        } else if (orderDetailRes.getOrderDetail() != null) {
            orderDetailRes.getOrderDetail().setPrintMark(orderDetailRes.getOrderDetail().getPrintMark());
        }
        // When syncReceiveExpress is on in the config, the detail also goes to
        // PrintUtils.receiveExpress before the bean is returned.
        if (SmartOrderConfig.getSmartOrderConfig().syncReceiveExpress) {
            if(orderDetailRes.getOrderDetail() != null){
                PrintUtils.receiveExpress(orderDetailRes.getOrderDetail());
            }
        }
        return orderDetailRes;
    }
}
