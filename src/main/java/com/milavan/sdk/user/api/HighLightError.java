package com.milavan.sdk.user.api;

import android.text.Html;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A business error of the courier gateway (courier_error_dto): a code, its message and the part
 * of the message to show highlighted.
 */
public class HighLightError implements Serializable {
    public static final String CODE_UN_CERTIFIED = "ALIPAY_UN_CERTIFIED";
    public static final String CODE_ALIPAY_HAS_BOUND = "ALIPAY_HAS_BOUND";

    @JSONField(name = "error_code")
    public String errorCode;
    @JSONField(name = "error_msg")
    public String errorMsg;
    @JSONField(name = "high_light_text")
    public String highLightText;

    public HighLightError() {
    }

    public HighLightError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isUnCertified() {
        return CODE_UN_CERTIFIED.equals(errorCode);
    }

    public boolean isAlipayHasBound() {
        return CODE_ALIPAY_HAS_BOUND.equals(errorCode);
    }

    /**
     * The message with the highlighted part in red.
     */
    public CharSequence getHighLightHTMLText() {
        String msg = errorMsg == null ? "" : TextUtils.htmlEncode(errorMsg);
        if (!TextUtils.isEmpty(highLightText)) {
            String hl = TextUtils.htmlEncode(highLightText);
            msg = msg.replace(hl, "<font color=\"#FF4C4C\">" + hl + "</font>");
        }
        return Html.fromHtml(msg);
    }

    @Override
    public String toString() {
        return "HighLightError{errorCode='" + errorCode + "', errorMsg='" + errorMsg + "'}";
    }
}
