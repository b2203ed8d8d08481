/*
 * Builds reminder dialogs for scheduled-task alerts through a single instance that is created
 * lazily. Each method puts the caller's count string into a fixed message and sets a title and two
 * buttons on a RemindDialog builder.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;

import cn.jaldavo.android.view.dialog.RemindDialog;

/***
 * 定时任务提醒弹框辅助类
 */
public class TimingTaskDialogHelper {

    private TimingTaskDialogHelper() {
    }

    /**
     * The holder class is initialised on the first call, so the instance is created once and
     * lazily, and class initialisation makes this thread-safe.
     */
    public static TimingTaskDialogHelper getInstance() {
        return SingleHolder.instance;
    }


    /**
     * Returns the created dialog so the caller can act on it. num is concatenated as given, so a
     * null count appears in the text as null.
     */
    public RemindDialog showUnFinishOrderDialog(Context context, String num) {
        return new RemindDialog(context).builder()
                .setTitile("未完成派件任务提醒")
                .setContent("你有" + num + "个派件任务未完成哦，请及时处理\n保证派件任务完成哦！")
                .setCancelBtn("我知道了")
                .setConfirmBtn("现在就去")
                .create();
    }

    //交接单上传提醒
    public void showReceiptUpLoadDialog(Context context, String num) {
        new RemindDialog(context).builder()
                .setTitile("交接单上传提醒")
                .setContent("你有" + num + "个订单未上传交接单哦，请\n及时上传保证订单完成哦！")
                .setCancelBtn("我知道了")
                .setConfirmBtn("现在就去")
                .create();
    }

    //未上传单号提醒
    public RemindDialog showUnUploadOrderNoDialog(Context context, String num) {
        return new RemindDialog(context).builder()
                .setTitile("未上传单号提醒")
                .setContent("你有" + num + "票单号未作数据上传\n请及时上传保证签收率哦！")
                .setCancelBtn("我知道了")
                .setConfirmBtn("现在就去")
                .create();
    }

    private static class SingleHolder {
        private static final TimingTaskDialogHelper instance = new TimingTaskDialogHelper();
    }


}
