/*
 * Tracks two things for the SDK: one pending dialog that could not be shown while the app was in
 * the background, and a two-minute wake-up alarm for each newly monitored order. showDialog either
 * shows the dialog at once or stores it for later retrieval through hasDialog and getDialog.
 * addOrder schedules an alarm whose broadcast goes to OrderNotificationReceiver carrying the order
 * id, and removeOrder cancels that alarm. The set of monitored ids is kept only in memory.
 */
package com.milavan.sdk.common.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.model.DialogModel;
import com.milavan.sdk.common.model.Order;
import com.milavan.sdk.common.util.CPUtil;
import com.milavan.sdk.common.util.CommonUtils;
import com.milavan.sdk.router.Routers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

public class OrderMonitor {
    public static final String INTENT_KEY_ORDER_ID = "intent.action.orderID";
    public static final String INTENT_KEY_IS_CANCEL = "intent.action.isCancel";
    private static final String KEY = "key";
    private static final int START_MONITOR = 1;
    private static OrderMonitor instance;
    private Set<String> taskSet = new HashSet<>();
    /**
     * Holds at most one dialog, because addDialog clears the list before adding.
     */
    private ArrayList<DialogModel> mDialogSet = new ArrayList<>();
    private Context mContext;

    public static OrderMonitor getInstance() {
        if (instance == null) instance = new OrderMonitor();
        return instance;
    }

    private OrderMonitor() {
        mContext = CourierSDK.instance().getApplicationContext();
    }

    public void addDialog(DialogModel dialog) {
        mDialogSet.clear();
        mDialogSet.add(dialog);
    }

    public DialogModel getDialog (){
        if (!CommonUtils.isEmpty(mDialogSet)) return mDialogSet.get(0);
        else return null;
    }

    public void showDialog(Context context, DialogModel dialog) {
        // Foreground state is read from the application context, while the dialog is shown with
        // the caller's context.
        if (CPUtil.isAppOnForeground(mContext)) {
            showDialogImmediately(context, dialog);
        } else {
            getInstance().addDialog(dialog);
        }
    }

    public void showDialogImmediately(Context context, DialogModel dialog) {
        Routers.showDialogIfInitialised(context, dialog);
        getInstance().removeDialog();
    }

    public void removeDialog() {
        mDialogSet.clear();
    }

    public boolean hasDialog() {
        return !CommonUtils.isEmpty(mDialogSet);

    }

    public void addOrder(Order order) {
        if (TextUtils.isEmpty(order.getOrderId())) {
            return;
        }
        String orderKey = order.getOrderId();
        // Only orders with service type 1 are scheduled, and each id at most once until
        // removeOrder clears it.
        if (!taskSet.contains(orderKey) && order.getServiceType() ==1) {
            // The delay is in seconds; setAlarm adds it to the current time, so the alarm fires
            // about 120 seconds later.
            int delayTime = 120;
            setAlarm(mContext, delayTime, orderKey);
            taskSet.add(orderKey);
        }
    }

    public void removeOrder(String orderCode) {
        // Ids not in the set are ignored, so no alarm is cancelled for an order that was never
        // scheduled here.
        if (!TextUtils.isEmpty(orderCode) && taskSet.contains(orderCode)) {
            taskSet.remove(orderCode);
            cancelAlarm(mContext, orderCode);
        }
    }

    private static PendingIntent getWarningIntent(Context context, String orderKey) {
        Intent intent = new Intent(context, OrderNotificationReceiver.class);
        intent.putExtra(INTENT_KEY_ORDER_ID, orderKey);
        // The request code comes from the id's hash, so each order gets its own PendingIntent, and
        // FLAG_CANCEL_CURRENT replaces any earlier one for that id.
        return PendingIntent.getBroadcast(context, orderKey.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static void cancelAlarm(Context context, String orderKey) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Rebuilding the intent with the same receiver and request code produces one that
        // AlarmManager.cancel matches against the scheduled alarm.
        PendingIntent pendingIntent = getWarningIntent(context, orderKey);
        am.cancel(pendingIntent);
    }

    private static void setAlarm(Context context, int delay, String orderKey) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = new GregorianCalendar();
        calendar.add(Calendar.SECOND, delay);
        PendingIntent pendingIntent = getWarningIntent(context, orderKey);
        // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }
}
