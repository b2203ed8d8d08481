/*
 * Handles push messages that arrive as JSON strings. Each message is first forwarded to the
 * topmost H5 page. It then becomes notifications, sounds, speech, a forced logout or a badge-count
 * update, depending on its message type and the SDK mode. onData reads the type and passes type 30
 * to notifyOrderMessage and every type the mode allows to processData. processData always runs
 * playVoiceGeneral first, then a switch builds the notification text and route, and for several
 * order types it finally calls queryUnfinishedOrderCount to store a fresh count in shared
 * preferences. All steps use the context given to the constructor.
 */
package com.milavan.sdk.user.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.api.H5Page;
import com.milavan.android.log.CNLog;
import com.milavan.one.hybrid.common.utils.TTSManager;
import com.milavan.phoenix.IntentReceiver;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.media.CourierMediaPlayer;
import com.milavan.sdk.common.model.DialogModel;
import com.milavan.sdk.common.model.KickedMsg;
import com.milavan.sdk.common.model.SDKType;
import com.milavan.sdk.common.model.taking.CanceledTask;
import com.milavan.sdk.common.model.taking.OrderGroup;
import com.milavan.sdk.common.model.taking.OrderTask;
import com.milavan.sdk.common.model.taking.PaiedTask;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.module.DeliveryOrder;
import com.milavan.sdk.router.Routers;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.api.QueryUnfinishOrderCountParam;
import com.milavan.sdk.user.api.QueryUnfinishOrderCountResponse;
import com.milavan.wireless.locus.SimpleLocation;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import workflow.Work;
import workflow.action.EndAction;

public class ACCSListener implements IACCSListener {
    private static final String TAG = "ACCSListener";

    /**
     * Shared by every branch. The ids passed to showNotification are reused across types: 18 is
     * used for paid orders and for type 3002, and 99 for type 99 and for task messages.
     */
    private NotificationHelper notificationHelper = new NotificationHelper();
    private Context context;
    /**
     * Created once per listener in the constructor, so every sound cue goes through the same
     * player instance.
     */
    private CourierMediaPlayer mediaPlayer;

    public ACCSListener(Context context) {
        this.context = context;
        mediaPlayer = new CourierMediaPlayer(context);
    }

    /**
     * Stays null until a message first asks for speech; playVoiceGeneral creates it then and
     * reuses it afterwards.
     */
    private TTSManager ttsManager;

    @Override
    public void onData(String data, String userId) throws Exception {
        // A null payload is logged and dropped. An empty or malformed string instead makes the
        // JSONObject constructor throw JSONException, which leaves onData because it declares
        // throws Exception.
        if (data == null) {
            CNLog.e(TAG, "ACCS -----------> 收到空消息list");
            return;
        }

        JSONObject jsonObject = new JSONObject(data);
        // Two key spellings are accepted, so {"messageType":10} still yields 10 after the first
        // lookup returns -1. If neither key is present the type stays -1 and processData reaches
        // its default branch.
        int msg_type = jsonObject.optInt("message_type", -1);
        if (msg_type < 0) {
            msg_type = jsonObject.optInt("messageType", -1);
        }
        // The web page gets every message, including types native code ignores, wrapped as
        // {success:true, data:<message>} under the "onACCSData" event. The payload is re-parsed
        // with fastjson because that is the object type the bridge takes.
        H5Page h5Page = CourierSDK.instance().getH5Service().getTopH5Page();
        if (h5Page != null) {
            com.alibaba.fastjson.JSONObject param = new com.alibaba.fastjson.JSONObject();
            param.put("success", true);
            param.put("data", JSON.parseObject(data));
            h5Page.getBridge().sendToWeb("onACCSData", param, null);
        }

        // Type 30 is handled here unless the mode is OnlyTaking. When the mode is not OnlyDispatch
        // it also reaches processData, which has no case for 30 and logs it in the default branch.
        if (CourierSDK.instance().getSdkType() != SDKType.OnlyTaking && msg_type == 30) {
            notifyOrderMessage(jsonObject);
        }

        if (CourierSDK.instance().getSdkType() != SDKType.OnlyDispatch) {
            processData(msg_type, jsonObject, data);
        }
    }

    /**
     * Sends an "order_refresh" broadcast with no extras through the listener's context.
     */
    private void refreshDeliveryOrder() {
        Intent intent = new Intent();
        intent.setAction("order_refresh");
        context.sendBroadcast(intent);
    }

    private void notifyOrderMessage(JSONObject jsonObject) {
        try {
            // The message is converted to a DeliveryOrder through its JSON text. Any exception
            // from parsing, routing or the callback is caught below and logged with code 3800, so
            // onData still goes on to processData.
            DeliveryOrder order = JSON.parseObject(jsonObject.toString(), DeliveryOrder.class);
            if (order == null) {
                return;
            }
            // A null user word is appended as the text "null" by string concatenation.
            final String content = "你有新的派件留言:" + order.getUserWord();
            // The order id and mail number go both into the route's query and into the extras. The
            // notification id comes from the order id's hashCode, so repeated messages for the
            // same order reuse one id.
            Phoenix.navigation(context, "delivery_order_detail")
                    .appendQueryParameter("order_id", order.getOrderId())
                    .appendQueryParameter("mail_number", order.getMailNo())
                    .thenExtra()
                    .putParcelable("DeliveryOrder", order)
                    .putString("order_id", order.getOrderId())
                    .putString("mail_number", order.getMailNo())
                    .ifIntentNonNullSendTo(new IntentReceiver() {
                        @Override
                        public void onReceived(@NonNull Intent intent) {
                            notificationHelper.showNotification(context, order.getOrderId().hashCode(), "派件留言", content, intent);
                        }
                    });
            // Runs after the navigation call whether or not the receiver callback fired.
            refreshDeliveryOrder();
        } catch (Exception e) {
            CNLog.printStackTrace(3800, e);
        }
    }

    /**
     * Speech is tried for every type before the switch, including types that end in the default
     * branch.
     */
    private void processData(int msgType, JSONObject msg, String msgRaw) {
        playVoiceGeneral(msgType, msg, msgRaw);
        // Built for every message, but only cases 11 and 12 send it with a statistics event.
        // Longitude and latitude are added only when a location is known.
        Map<String, String> properties = new LinkedHashMap<>();
        properties.put("cp_name", CourierSDK.instance().accountService().userInfo().getCompany());
        properties.put("user_id", CourierSDK.instance().accountService().userInfo().getUserId());
        SimpleLocation location = CourierSDK.instance().getLatestLocation();
        if (location != null) {
            properties.put("longitude", "" + location.getLongitude());
            properties.put("latitude", "" + location.getLatitude());
        }
        // Set by cases 10, 11, 12, 17, 18 and 3002, so at most one count query runs per message,
        // after the switch.
        boolean isNeedQueryunfinishordercount = false;

        switch (msgType) {
            case 10:
                OrderGroup orderGroup = JSON.parseObject(msg.toString(), OrderGroup.class);
                CNLog.i(TAG, "订单 推送(group): " + orderGroup);
                if (orderGroup != null) {
                    OrderTask orderTask = orderGroup.getFirstTask();
                    if (orderTask != null) {
                        String senderName = orderTask.senderUserName;
                        String packageType = orderTask.packageType;
                        // For example, packageType "文件" gives the text ending "需要寄文件，请快速响应", with
                        // the sender name in front.
                        final String content = String.format("%s需要寄%s，请快速响应",
                                senderName,
                                "其他".equalsIgnoreCase(packageType) ? "其他" : packageType);

                        notificationHelper.showNotification(context, 10, "您有新订单", content,
                                "taking_home");

                        mediaPlayer.playOnNewOrder();
                    }
                }
                // Set even when the group or its first task is null, so the count is refreshed
                // without any notification being shown.
                isNeedQueryunfinishordercount = true;
                break;

            case 11:
                // Statistic event "30009" carries the properties collected above.
                CNStatisticHelper.customEvent("30009", properties);
                final String orderSentDesc = "您有新的[公司派单],点击查看您的订单";
                CNLog.d(TAG, "新 公司派单(group): " + msg.toString());

                notificationHelper.showNotification(context, 11, "您有新订单", orderSentDesc,
                        "taking_order_uncompleted_list");
                mediaPlayer.playOnCompanyOrder();
                isNeedQueryunfinishordercount = true;
                break;

            case 12:
//                追单
                CNStatisticHelper.customEvent("30010", properties);
                CNLog.d(TAG, "新 (group): " + msg.toString());
                final String taskAppendContent = "您有新的[追单],点击查看您的订单";
                notificationHelper.showNotification(context, 12, "您有新订单", taskAppendContent,
                        "taking_order_uncompleted_list");
                mediaPlayer.playOnAppendOrder();
                isNeedQueryunfinishordercount = true;
                break;

            case 17:
//                订单取消
                final CanceledTask canceledTask = JSON.parseObject(msg.toString(), CanceledTask.class);
                CNLog.d(TAG, "任务 取消(group): " + canceledTask.toString());
                // Only cancellations for which isMine() is true show a notification and play a
                // sound. The count query still runs for every cancellation.
                if (canceledTask.isMine()) {
                    String senderName = canceledTask.getCancelUserName();
                    long orderId = canceledTask.getOrderId();
                    final String takeScanontent = String.format("%s取消了寄件订单", senderName);
                    Intent intent = Routers.buildTakingOrderDetailIntent(context, String.valueOf(orderId));

                    notificationHelper.showNotification(context, 17, "您的订单被取消",
                            takeScanontent, intent);

                    mediaPlayer.playOnCancelOrder();
                }
                isNeedQueryunfinishordercount = true;
                break;

            case 18:
//                订单支付成功
                CNLog.d(TAG, "订单 支付(group): " + msg.toString());
                PaiedTask paiedTask = JSON.parseObject(msg.toString(), PaiedTask.class);
                PaiedTask.TaskInfoBean taskInfoBean = paiedTask.getTaskInfo();
                String senderName = taskInfoBean.getSenderUserName();
                String orderPrice = taskInfoBean.getRealPrice();
                // Concatenating with "" turns the id into a string whatever its numeric type.
                String paidOrderId = taskInfoBean.getOrderId() + "";
                final String takeScanontent = String.format("%s支付了寄件订单，支付金额为%s元", senderName, orderPrice);
                int orderStatus = taskInfoBean.getOrderStatus();
                // An orderStatus below 40 routes through a key string, so order 123 gives
                // "taking_sender_detail?order_id=123". A status of 40 or more uses an explicit
                // intent from Routers instead.
                if (orderStatus < 40) {
                    String routerUrlKey = "taking_sender_detail" + "?order_id=" + paidOrderId;
                    notificationHelper.showNotification(context, 18, "您有一个新的已支付订单",
                            takeScanontent, routerUrlKey);
                } else {
                    Intent intent = Routers.buildTakingOrderDetailIntent(context, String.valueOf(paidOrderId));
                    notificationHelper.showNotification(context, 18, "您有一个新的已支付订单",
                            takeScanontent, intent);
                }
                isNeedQueryunfinishordercount = true;
                break;

            // Shows the description with the "my_wallet" route and does not trigger the count
            // query.
            case 6:
                String description = msg.optString("description");
                CNLog.i(TAG, "ORDER_ALLOWANCE: " + description);
                notificationHelper.showNotification(context, 6, "您有新的收入消息", description, "my_wallet");
                break;

            case 3002:
                CNLog.d(TAG, "自提柜直投欠款 支付: " + msg.toString());
                String message = msg.optString("appointment_err_msg");
                // Uses notification id 18 with an empty route and the text from
                // "appointment_err_msg".
                notificationHelper.showNotification(context, 18, "自提柜投件", message, "");
                isNeedQueryunfinishordercount = true;
                break;
            case 2000:
                Log.d(TAG, "被踢消息 ---------->: " + msg.toString());
                KickedMsg kickedMsg = JSON.parseObject(msg.toString(), KickedMsg.class);
                String cnID = CourierSDK.instance().accountService().userInfo().getUserId();
                // The logout only happens when the kicked id matches the current user id, ignoring
                // case. A null current id skips it. The dialog is requested before logout, marked
                // as kicked and without the default button.
                if (cnID != null && cnID.equalsIgnoreCase(kickedMsg.cnUserId)) {
                    DialogModel dialogModel = new DialogModel();
                    dialogModel.isBeKicked = true; // 代表被踢,需要重新登录
                    dialogModel.userDefaultButton = false;
                    dialogModel.msg = kickedMsg.message;
                    dialogModel.extraMsg = msg.toString();
                    dialogModel.PositiveButtonText = context.getString(com.milavan.sdk.user.R.string.sdk_dialog_sure);
                    Routers.showDialogIfInitialised(context, dialogModel);
                    CourierSDK.instance().logout();
                }
                break;

            // These task types share processTaskMsg. Types 33 and 34 also play a sound after the
            // notification.
            case 20:
            case 21:
            case 31:
            case 32:
                processTaskMsg(msg);
                break;

            case 33:
                processTaskMsg(msg);
                mediaPlayer.playTaskReassignFailed();
                break;

            case 34:
                processTaskMsg(msg);
                mediaPlayer.playTaskReassignSucceeded();
                break;
            case 99:
                CNLog.i(TAG, "OTHER_NOTIFICATION: " + msg.toString());
                // Each missing or empty field becomes "", so title, description and route are
                // never null when passed on.
                String otherDescription = null;
                if (msg.has("description")) {
                    otherDescription = msg.optString("description");
                }
                if (TextUtils.isEmpty(otherDescription)) {
                    otherDescription = "";
                }
                String title = null;
                if (msg.has("title")) {
                    title = msg.optString("title");
                }
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                String url = null;
                if (msg.has("url")) {
                    url = msg.optString("url");
                }
                if (TextUtils.isEmpty(url)) {
                    url = "";
                }
                notificationHelper.showNotification(context, 99, title,
                        otherDescription, url);
                break;

            case 10000:
                // Hands the raw, unparsed message text to ACCSPushManager.
                ACCSPushManager.logoutAndSendToApp(msgRaw);
                break;

            default:
                CNLog.w(TAG, "Other MSG!!! " + msgRaw);
                break;
        }
        if (isNeedQueryunfinishordercount) {
            queryUnfinishedOrderCount();
        }
    }

    /**
     * 查询待上门订单数量
     */
    private void queryUnfinishedOrderCount() {
        // The query runs through the workflow chain. In the ui stage the returned count is stored
        // as a string under "tab_curisor_task" in the private "redpoint" preferences, and apply()
        // writes it asynchronously.
        Work.make().sub(new QueryUnfinishOrderCountParam(1, 1).startAction())
                .ui(new EndAction<TopDataWrap<QueryUnfinishOrderCountResponse>>() {
                    @Override
                    public void end(TopDataWrap<QueryUnfinishOrderCountResponse> data) {
                        int count = data.data.count;
                        SharedPreferences sharedPreferences = CourierSDK.instance().getApplicationContext().getSharedPreferences("redpoint", Context.MODE_PRIVATE);
                        //更新小红点
                        sharedPreferences.edit().putString("tab_curisor_task", String.valueOf(count)).apply();

                    }
                }).flow();
    }


    /**
     * Every task message uses notification id 99, the same id as type 99 messages.
     */
    private void processTaskMsg(JSONObject msg) {
        CommonPushModel commonPushModel = JSON.parseObject(msg.toString(), CommonPushModel.class);

        // The route always starts at "taking_order_list"; the order id, when present, narrows it
        // to one order.
        StringBuilder urlBuilder = new StringBuilder("taking_order_list");

        if (!TextUtils.isEmpty(commonPushModel.orderId)) {
            // For example, orderId 42 gives "taking_order_list?orderId=42". An empty or missing
            // orderId leaves just "taking_order_list".
            urlBuilder.append("?").append("orderId=").append(commonPushModel.orderId);
        }

        String title = commonPushModel.title;
        // A missing or empty title falls back to the string resource
        // cn_default_notification_title.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(com.milavan.sdk.user.R.string.cn_default_notification_title);
        }

        notificationHelper.showNotification(context, 99, title,
                commonPushModel.messageDetail, urlBuilder.toString());
    }

    /**
     * 通用语音播报逻辑
     */
    private void playVoiceGeneral(int msgType, JSONObject obj, String msgRaw) {

        if (obj != null) {
            try {
                // getJSONObject throws JSONException when "task_info" is missing or is not an
                // object. That exception is caught below and printed, so such messages simply get
                // no speech.
                JSONObject jsonObject = obj.getJSONObject("task_info");
                if (jsonObject != null) {
                    boolean dynamic_read = jsonObject.optBoolean("dynamic_read", false);
                    String message = jsonObject.optString("message", "");
                    // Speaks only when both conditions hold, for example
                    // {"task_info":{"dynamic_read":true,"message":"..."}}. A false flag or an
                    // empty message stays silent.
                    if (dynamic_read && !TextUtils.isEmpty(message)) {
                        //开启播报
                        if (ttsManager == null) {
                            ttsManager = new TTSManager(context);
                        }
                        ttsManager.readText(message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
