/*
 * Builds reminder dialogs for unfinished orders, missing handover receipts and un-uploaded
 * tracking numbers. Each has a fixed title, a message that embeds the given count, and the buttons
 * 我知道了 and 现在就去. Callers reach one stateless instance through getInstance, and every call builds a
 * new dialog.
 */
package cn.jaldavo.android.view;

import android.content.Context;

import cn.jaldavo.android.view.dialog.RemindDialog;

/**
 * 未完成任务提示弹窗
 */

public class TimingTaskDialogHelper {
    private TimingTaskDialogHelper() {

    }

    /**
     * The JVM initializes SingleHolder once, on its first access here, so the instance is created
     * lazily without explicit locking.
     */
    public static TimingTaskDialogHelper getInstance() {
        return TimingTaskDialogHelper.SingleHolder.instance;
    }

    private static class SingleHolder {
        private static final TimingTaskDialogHelper instance = new TimingTaskDialogHelper();
    }

    /**
     * 未完成订单提醒
     *
     * @param context
     */
    public RemindDialog showUnFinishOrderDialog(Context context, String num) {
        // num is concatenated as given, so "3" yields 你有3个订单未完成哦… and a null num puts the text
        // null into the message.
        RemindDialog dialog = new RemindDialog(context)
                .builder()
                .setTitile("未完成订单提醒")
                .setContent("你有" + num + "个订单未完成哦，请及时处理\n保证订单完成哦！")
                .setCancelBtn("我知道了")
                .setConfirmBtn("现在就去")
                .create();
        return dialog;
    }

    /**
     * 上传交接单
     *
     * @param context
     */
    public void showReceiptUpLoadDialog(Context context, String num) {
        RemindDialog mRemindDialog = new RemindDialog(context)
                .builder()
                .setTitile("交接单上传提醒")
                .setContent("你有" + num + "个订单未上传交接单哦，请\n及时上传保证订单完成哦！")
                .setCancelBtn("我知道了")
                .setConfirmBtn("现在就去")
                .create();
    }

    /**
     * 未上传单号提醒
     *
     * @param context
     */
    public RemindDialog showUnUploadOrderNoDialog(Context context, String num) {
        // Same chain as the unfinished-order dialog with different wording; for example "5" yields
        // 你有5票单号未作数据上传.
        RemindDialog mRemindDialog = new RemindDialog(context)
                .builder()
                .setTitile("未上传单号提醒")
                .setContent("你有" + num + "票单号未作数据上传\n请及时上传保证签收率哦！")
                .setCancelBtn("我知道了")
                .setConfirmBtn("现在就去")
                .create();
        return mRemindDialog;
    }

}
