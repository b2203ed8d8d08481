// Stand-in for the courier IM SDK (outside code, not served): a call record message; tapping it calls back.
package com.milavan.wireless.im.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.milavan.wireless.im.ui.MessageReSendProxy;

public class CallRecordViewHolder extends UserViewHolder {
    public CallRecordViewHolder(ViewGroup parent, ViewDirection direction, MessageReSendProxy reSendProxy) {
        super(parent, direction, reSendProxy);
    }

    public void setRecallListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
