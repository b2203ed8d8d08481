/*
 * Turns a broadcast into a pickup reminder notification. The order id from the intent is appended
 * to a route string that is passed along with notification id 101 and a text read from resources.
 */
package com.milavan.sdk.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.milavan.sdk.user.R;
import com.milavan.sdk.user.push.NotificationHelper;

/**
 * 通知栏快递员取件提醒接收器
 */
public class OrderNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper helper = new NotificationHelper();
        // If the extra is missing this is null, and the concatenation below then produces the text
        // "order_id=null".
        String orderId = intent.getStringExtra("intent.action.orderID");
        String title = "取件提醒";
        String content = context.getResources().getString(R.string.cn_delay_warning);
        helper.showNotification(context, 101, title, content, "taking_sender_detail?order_id=" + orderId);
    }
}
