/*
 * Lets the courier call a sender in one of two ways: a free call screen (FreePhoneActivity, given
 * the order id and sender name) or the device dialer via PhoneCallUtils. The instance form wraps a
 * BottomDialog whose first label names the free call and whose second names the local number.
 * onConfirm treats 0 as the free call and 1 as the local call, matching FREE_PHONE and
 * LOCAL_PHONE. The static helpers perform the same two actions without a dialog and log under a
 * fixed page name.
 */
package com.milavan.sdk.common.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.milavan.sdk.common.base.FreePhoneActivity;
import com.milavan.sdk.common.util.PhoneCallUtils;
import com.milavan.sdk.common.widget.BottomDialog;

public class PhoneChooseController implements BottomDialog.OnConfirmListener {
    /**
     * 免费电话
     */
    public static final int FREE_PHONE = 0;
    /**
     * 本机电话
     */
    public static final int LOCAL_PHONE = 1;
    private Context mContext;
    private String phone;
    private String orderId;
    private String senderName;
    private BottomDialog mDialog;
    /**
     * Page name under which statistic hits are logged; the four-argument constructor passes this
     * same default.
     */
    private String pageName = "Page_CNDDeliverSDK_Details";//打点使用

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public PhoneChooseController(Context context, String orderId, String phone, String senderName) {
        this(context, orderId, phone, senderName, "Page_CNDDeliverSDK_Details");
    }

    public PhoneChooseController(Context context, String orderId, String phone, String senderName, String pageName) {
        this.mContext = context;
        this.mDialog = new BottomDialog(context);
        this.phone = phone;

        this.orderId = orderId;
        this.senderName = senderName;
        this.pageName = pageName;
        this.mDialog.setOnConfirmListener(this);
        this.mDialog.setFirstText("免费电话(推荐)");
        // The number is baked into the label at construction, so a later setPhone changes the
        // number dialed but not the text shown.
        this.mDialog.setSecondText("自带拨号拨打" + phone);
        // Logged once per construction, before showDialog is ever called.
        CNStatisticHelper.customHit(pageName, "call");
    }

    public void showDialog() {
        if (this.mDialog != null) {
            this.mDialog.show();
        }
    }


    public void onDestroy() {
        if (this.mDialog != null) {
            this.mDialog.onDestroy();
        }
    }

    @Override
    public void onConfirm(int whichOne) {
        // Any value other than 0 or 1 does nothing, and the dialog stays open.
        if (whichOne == 1) {
            // An empty number skips the dial and its hit, but the dialog is still dismissed below.
            if (!TextUtils.isEmpty(this.phone)) {
                // 调用本机拨号功能
                PhoneCallUtils.requestCall(this.mContext, this.phone);
                CNStatisticHelper.customHit(this.pageName, "nativeCall");
            }
            if (this.mDialog != null){
                this.mDialog.dismiss();
            }
        } else if (whichOne == 0) {
            // Without an order id the free call screen is not opened, yet the dialog is still
            // dismissed.
            if (!TextUtils.isEmpty(orderId)) {
                // 跳转到隐号通话页面
                CNStatisticHelper.customHit(this.pageName, "freeCall");
                Intent intent = new Intent(this.mContext, FreePhoneActivity.class);
                intent.putExtra("intent.action.order_id", orderId);
                intent.putExtra("intent.action.sender_name", senderName);
                this.mContext.startActivity(intent);
            }
            if (this.mDialog != null){
                this.mDialog.dismiss();
            }
        }
    }

    /**
     * Logs under a fixed page name, unlike onConfirm, which uses pageName.
     */
    public static void callLocalPhone(Context context, String phone){
        if (!TextUtils.isEmpty(phone)) {
            // 调用本机拨号功能
            PhoneCallUtils.requestCall(context, phone);
            CNStatisticHelper.customHit("Page_CNDTakingSDK_OrderDetail", "nativeCall");
        }
    }

    /**
     * Same launch as the free call branch of onConfirm, but with no dialog to dismiss.
     */
    public static void callFreePhone(Context context, String orderId, String senderName){
        if (!TextUtils.isEmpty(orderId)){
            CNStatisticHelper.customHit("Page_CNDTakingSDK_OrderDetail", "freeCall");
            // 跳转到隐号通话页面
            Intent intent = new Intent(context, FreePhoneActivity.class);
            intent.putExtra("intent.action.order_id", orderId);
            intent.putExtra("intent.action.sender_name", senderName);
            context.startActivity(intent);
        }
    }
}
