package cn.jaldavo.sxz.third;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.utils.PlaySoundPool;
import cn.jaldavo.sxz.utils.StoSpUtils;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;
import cn.jaldavo.sxz.utils.version.VersionHelper;

import java.util.HashMap;

public class StoJpushReceiver extends BroadcastReceiver {
    public static final String MSGTYPE_ORDER_CANCEL = "MSGTYPE_ORDER_CANCEL";//订单取消
    private static final String TAG = "StoJpushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Bundle bundle = intent.getExtras();

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

                sendNotification(context, bundle);
                EventBusUtil.sendEvent(new Event<>(TypeConstant.SHOW_HOME_DOT, GsonUtils.fromJson(bundle.getString("cn.jpush.android.EXTRA"), JpushVO.class)));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            } else {
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] Unhandled intent - " + e);

        }
    }

    private static void sendNotification(Context context, Bundle bundle) {
        // 随机产生整数作为通知的ID。避免重复。
        int notifyId = ((int) (Math.random() * 10000)) + 1;

        String alert = bundle.getString("cn.jpush.android.MESSAGE");
        String tittle = bundle.getString("cn.jpush.android.TITLE");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        sendNotification(context, notifyId, tittle, alert, extra);
    }

    private static void sendNotification(Context context, int notifyId, String title, String alert, String extra) {

        HashMap<String, String> extraJson = GsonUtils.fromJson(extra, HashMap.class);
        if (extraJson != null) {
            // initial創建一個普通的通知！
            // 可以根據自己的需要來設置想要的
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.sxz_logo)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(title)
                    .setContentText(alert == null ? "" : alert);

            String msgType = extraJson.get("msgType");
            String url = extraJson.get("url");
            //检测到有新版本下载时
            if (TextUtils.equals("MSGTYPE_NEW_VERSION", msgType) && !TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String version = uri.getQueryParameter("version");
                String downloadUrl = uri.getQueryParameter("downloadUrl");
                VersionHelper versionHelper = new VersionHelper(context, version);
                if (versionHelper.isNeedDownload()) {
                    versionHelper.download(downloadUrl, null);
                }
            } else {
                //有新快递通知方式
                if(TextUtils.equals("MSGTYPE_NEW_ORDERS", msgType)){
                    if(StoSpUtils.getIsOrderVoice()){
                        PlaySoundPool.getInstance(context).playCirculation(3, 1);
                    }
                    EventBusUtil.sendEvent(new Event<>(TypeConstant.REFRESH_RECEIVE_ORDERS_FRAGMENT));
                }

                Intent resultIntent = new Intent(context, MainActivity.class);
                resultIntent.putExtra("notification_info_key", url);
                resultIntent.putExtra("notification_msg_type", msgType);
                resultIntent.putExtra("notification_msg_notifyid", notifyId);
                resultIntent.putExtra("notification_msg_extra", extraJson);
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                mBuilder.setContentIntent(resultPendingIntent);
                Notification notification = mBuilder.build();
                notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
                // 获取到NotificationManager
                NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // 发送通知
                mNotifyMgr.notify(notifyId, notification);
            }
        }

    }

}
