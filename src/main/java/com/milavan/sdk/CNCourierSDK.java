package com.milavan.sdk;

import android.app.Activity;
import android.content.Context;

import com.milavan.sdk.common.helper.OrderContactContract;
import com.milavan.sdk.common.model.SDKType;
import com.milavan.sdk.im.template.BatchSendModel;
import com.milavan.sdk.user.LoginListener;
import com.milavan.sdk.user.OrderChangeListener;
import com.milavan.sdk.user.entity.UserInfo;
import com.milavan.wireless.im.conversation.UnreadCountChangeListener;

import java.util.List;

/**
 * The SDK's public entry points; CourierSDK implements them. The switches turn optional parts of
 * the init on or off.
 */
public abstract class CNCourierSDK {

    public static boolean IS_CRASH_INIT = false;
    public static boolean IS_UT_INIT = true;
    public static boolean IS_SET_UT_CHANNEL_LOGIN = true;
    public static boolean IS_WEEX_ENGINE_INIT = true;
    public static boolean IS_WEEX_CRASH_INIT = false;

    public abstract void setSimple();

    public abstract void init(Context context, String cpCode);

    public abstract void init(Context context, String cpCode, String appKey);

    public abstract void initWithType(Context context, String cpCode, SDKType sdkType);

    public abstract void login(Activity context, UserInfo userinfo, LoginListener listener);

    public abstract void loginIgnoreAbNormal(Activity context, UserInfo userinfo, LoginListener listener);

    public abstract void navigateToTakingOrder(Activity context);

    public abstract void navigateToDeliveryOrder(Activity context);

    public abstract void navigateToDeliveryMap(Activity context);

    public abstract void navigateToWaitCollect(Activity context);

    public abstract void navigateToPage(Activity context, String urlKey);

    public abstract void navigateToCabinet(Activity context);

    public abstract void registerOrderChangeListener(OrderChangeListener orderChangeListener);

    public abstract void unRegisterOrderChangeListener();

    public abstract void initOrderContact(OrderContactContract orderContactContract);

    public abstract void navigateToConversationList(Activity activity);

    public abstract void navigateToConversation(Activity context, String linkUri, String mailNo, String address);

    public abstract void navigateToConversation(Activity activity, String linkUri, String senderName, String mailNo, String address);

    public abstract void navigateToBatchMessageSend(Activity activity, List<BatchSendModel> params);

    public abstract void navigateToScanMailNo(Activity activity);

    public abstract void makePhoneCall(Activity activity, String encryptMobile);

    public abstract void registerMessageUnreadCountChangeListener(UnreadCountChangeListener listener);

    public abstract void unregisterMessageUnreadCountChangeListener();

    public abstract boolean checkPrintContext(Activity context, String urlKey);

    public abstract void logout();

    public abstract boolean isLogin();

    public abstract boolean isKuaidiLogin();

    public abstract void navigateToKuaidi(Activity activity, String routerKey);
}
