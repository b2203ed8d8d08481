package com.milavan.sdk.common.template;

/**
 * Told how sending a template SMS to the chosen orders ended.
 */
public interface SendMsgListener {
    void onSendMsgSuccess();

    void onSendMsgFailed();
}
