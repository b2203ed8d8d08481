package com.milavan.sdk.im.template;

import android.view.ViewGroup;

import com.milavan.wireless.im.ui.MessageReSendProxy;
import com.milavan.wireless.im.ui.viewholder.MessageViewHolder;
import com.milavan.wireless.im.ui.viewholder.UserViewHolder;
import com.milavan.wireless.im.ui.viewholder.ViewHolderCreator;

/**
 * Template messages show as chat bubbles on the given side, with resend for failed ones.
 */
public class SmsTemplateViewHolderCreator implements ViewHolderCreator {
    private final UserViewHolder.ViewDirection direction;
    private final MessageReSendProxy reSendProxy;

    public SmsTemplateViewHolderCreator(UserViewHolder.ViewDirection direction, MessageReSendProxy reSendProxy) {
        this.direction = direction;
        this.reSendProxy = reSendProxy;
    }

    @Override
    public MessageViewHolder create(ViewGroup parent) {
        return new UserViewHolder(parent, direction, reSendProxy);
    }
}
