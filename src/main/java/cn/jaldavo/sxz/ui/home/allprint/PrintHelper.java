/*
 * Runs a batch print as soon as it is built. The constructor streams the builder's order list
 * through BluetoothOrCloudeTransformer.dispatchPrint, and each PrintResultBean is counted as a
 * success or failure on the main thread. finishPrint decides when the run is over, disposes the
 * stream and calls showPrintFinishDialog. That method reports either the single result text or
 * success and failure totals, as a toast for scan printing or as a dialog that finishes the top
 * activity. Builder collects the settings and travels whole into dispatchPrint, including fields
 * this class never reads.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.bean.resp.CloudPrinterBean;
import cn.jaldavo.sxz.ui.home.allprint.bean.PrintResultBean;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 封装打印模块
 * <p>
 * 思路：通过rxjava 将订单list数据集遍历，通过 BluetoothOrCloudeTransformer 分发具体的打印，
 * 逐条收集打印结果：
 * 如果为单张，则展示该张的结果；多张，展示成功失败的数量！
 */
public class PrintHelper {

    /**
     * The counters and index are changed only in the subscriber callbacks, which run on the main
     * thread.
     */
    private int printSuccessCount = 0;//操作成功数量
    private int priacySuccessCount = 0;//隐私面单成功数量
    private int printFailedCount = 0;//操作失败数量
    /**
     * Number of results handled so far; finishPrint compares it with the order list size to detect
     * the end of the run.
     */
    private int index = 0;//已经遍历的数量
    private Builder builder;
    /**
     * Held so finishPrint can dispose of the stream once the run ends.
     */
    private Disposable subscribe;

    /**
     * The stream starts here, so orderList must be set before build(); a null list makes
     * fromIterable throw a NullPointerException.
     */
    public PrintHelper(Builder builder) {
        this.builder = builder;
        iterableOrderList(builder.orderList);
    }

    private void iterableOrderList(ArrayList<OrderRes> orderResList) {
        subscribe = Observable.fromIterable(orderResList)
                .compose(BluetoothOrCloudeTransformer.dispatchPrint(builder))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrintResultBean>() {
                    @Override
                    public void accept(PrintResultBean result) throws Exception {
                        // A success is recognised only by the result text containing "成功", and
                        // anything else counts as a failure; privacy successes are counted inside
                        // the successes as well.
                        if (result.getResult().contains("成功")) {
                            printSuccessCount++;
                            if (result.isPrivacyRule()) {
                                priacySuccessCount++;
                            }
                        } else {
                            printFailedCount++;
                        }
                        finishPrint(result.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A stream error ends the run: index is set to size - 1 so that the
                        // increment in finishPrint reaches the list size, and the error message
                        // becomes the shown result.
                        printFailedCount++;
                        index = builder.orderList.size() - 1;
                        finishPrint(throwable.getMessage());
                    }
                });
    }

    /**
     * 根据各种情况，判断是否结束打印
     */
    private void finishPrint(String result) {
        index++;

        // printCode 1 stops at the first failure or when every order has a result, while printCode
        // 2 waits for every order. With 3 orders and the second failing, code 1 ends after 2
        // results and code 2 goes on to the third. Any other code never ends the run here.
        if (builder.printCode == 1) {
            if (printFailedCount > 0 || index == builder.orderList.size()) {
                // Disposing before showing the result stops later results from arriving after the
                // report.
                if (subscribe != null && !subscribe.isDisposed())
                    subscribe.dispose();
                showPrintFinishDialog(result);
            }


        } else if (builder.printCode == 2) {

            if (index == builder.orderList.size()) {
                if (subscribe != null && !subscribe.isDisposed())
                    subscribe.dispose();

                showPrintFinishDialog(result);
            }


        }
    }


    /**
     * 展示打印结果
     */
    private void showPrintFinishDialog(String result) {
        ((MineBusinessActivity) Utils.getTopActivity()).hideLoadingProgress();
        // For several orders the failure count is list size minus successes, so orders never
        // reached after an early stop count as failed. For example, 3 orders where the first
        // succeeds and the second fails under printCode 1 report 1 success and 2 failures. A
        // single order shows the raw result text, prefixed when a privacy bill succeeded.
        if (builder.printCode == 1) {
            if (builder.orderList.size() > 1) {
                if (priacySuccessCount > 0) {
                    finishPrintDialog("打印成功" + printSuccessCount + "单,其中部分为隐私面单" + "\n" + "失败" + (builder.orderList.size() - printSuccessCount) + "单");
                } else {
                    finishPrintDialog("打印成功" + printSuccessCount + "单,失败" + (builder.orderList.size() - printSuccessCount) + "单");
                }
            } else {
                if (priacySuccessCount > 0) {
                    finishPrintDialog("隐私面单" + result);
                } else {
                    finishPrintDialog(result);
                }

            }

        } else if (builder.printCode == 2) {
            // printCode 2 uses the same layout, worded as submitted rather than printed.
            if (builder.orderList.size() > 1) {
                if (priacySuccessCount > 0) {
                    finishPrintDialog("提交成功" + printSuccessCount + "单,其中部分为隐私面单" + "\n" + "失败" + (builder.orderList.size() - printSuccessCount) + "单");
                } else {
                    finishPrintDialog("提交成功" + printSuccessCount + "单,失败" + (builder.orderList.size() - printSuccessCount) + "单");
                }
            } else {
                if (priacySuccessCount > 0) {
                    finishPrintDialog("隐私面单" + result);
                } else {
                    finishPrintDialog(result);
                }
            }
        }

        // The listener receives true if at least one order succeeded, even when others failed.
        if (builder.mPrintResultListener != null) {
            builder.mPrintResultListener.printResult(printSuccessCount > 0);
        }
    }

    private void finishPrintDialog(final String printStatus) {
        // Scan printing reports with a toast and stays on the page; otherwise a dialog without a
        // cancel button must be confirmed.
        if (builder.scanPrint) {
            if (printSuccessCount > 0) {
                MyToastUtils.showSuccessToast(printStatus);
            } else {
                MyToastUtils.showErrorToast(printStatus);
            }
        } else {
            new RemindDialog(Utils.getTopActivity()).builder()
                    .setCancelable(false)
                    .hideCancelBtn()
                    .setContent(printStatus).setConfirmBtn("确认")
                    .setOnFinishListener(new RemindDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            //关闭单据详情页面
                            if (builder.closeOrderDetaisActivity) {
                                // On confirm, event 32 is sent only when closeOrderDetaisActivity
                                // is set and event 33 is always sent; then the current top
                                // activity is finished.
                                EventBusUtil.sendEvent(new Event<Integer>(32));
                            }
                            EventBusUtil.sendEvent(new Event<Integer>(33));
                            Utils.getTopActivity().finish();
                        }
                    }).create();
        }
    }

    /**
     * Setters return the builder for chaining; printCode defaults to 1, and every other field
     * stays null or false unless set.
     */
    public static class Builder {
        protected int printCode = 1;
        protected boolean prePrint = false;
        protected boolean unFinish = false;
        protected boolean closeOrderDetaisActivity = false;//关闭单据详情页面
        protected WaybillType waybillType;//面单类型备用 字段
        protected String requestId;
        //标签机打印！
        protected String bluetoothName;
        protected boolean scanPrint;//是否为扫码打印
        //云打印
        protected CloudPrinterBean cloudPrinterBean;//云打印
        protected ArrayList<OrderRes> orderList;//单号列表
        protected PrintResultListener mPrintResultListener;
        protected String longitude;
        protected String latitude;

        protected StoPrinterHelper stoPrinterHelper;

        public Builder setScanPrint(boolean isScan) {
            this.scanPrint = isScan;
            return this;
        }

        // 是否直接关闭单据详情页
        public Builder setCloseOrderDetaisActivity(boolean closeOrderDetaisActivity) {
            this.closeOrderDetaisActivity = closeOrderDetaisActivity;
            return this;
        }

        public Builder setPrintResultListener(PrintResultListener printResultListener) {
            this.mPrintResultListener = printResultListener;
            return this;
        }

        public Builder setPrePrint(boolean prePrint) {
            this.prePrint = prePrint;
            return this;
        }

        public Builder setUnFinish(boolean unFinish) {
            this.unFinish = unFinish;
            return this;
        }

        public Builder setBluetoothName(String bluetoothName) {
            this.bluetoothName = bluetoothName;
            return this;
        }

        public Builder setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setWaybillType(WaybillType waybillType) {
            this.waybillType = waybillType;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setOrderList(ArrayList<OrderRes> orderList) {
            this.orderList = orderList;
            return this;
        }

        /**
         * 根据特殊需求进行打印模式的选择
         */
        public Builder setPrintCode(int printCode) {
            // Selects the completion rule in finishPrint and the wording of the report: 1 reports
            // printed orders, 2 reports submitted ones.
            this.printCode = printCode;
            return this;
        }

        public Builder setCloudPrinterBean(CloudPrinterBean cloudPrinterBean) {
            this.cloudPrinterBean = cloudPrinterBean;
            return this;
        }

        public Builder setStoPrinterHelper(StoPrinterHelper stoPrinterHelper) {
            this.stoPrinterHelper = stoPrinterHelper;
            return this;
        }

        /**
         * Building starts printing at once, so every setter must be called before this.
         */
        public PrintHelper build() {
            return new PrintHelper(this);
        }
    }

    /**
     * Called once per run, after the result has been shown.
     */
    public interface PrintResultListener {
        void printResult(boolean isSuccess);
    }
}
