// Stand-in for the courier IM SDK (outside code, not served): a row of the chat list.
package com.milavan.wireless.im.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milavan.wireless.im.message.Message;

public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Message message);
}
