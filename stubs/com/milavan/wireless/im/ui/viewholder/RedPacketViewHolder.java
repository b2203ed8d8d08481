// Stand-in for the courier IM SDK (outside code, not served): a red packet message; a tap hands its packet to the click listener.
package com.milavan.wireless.im.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.ui.MessageReSendProxy;
import com.milavan.wireless.im.ui.packet.model.RedPacketViewModel;

public class RedPacketViewHolder extends UserViewHolder {
    public interface OnRedPacketClickListener {
        void onClick(RedPacketViewModel redPacket);
    }

    private OnRedPacketClickListener listener;

    public RedPacketViewHolder(ViewGroup parent, ViewDirection direction, MessageReSendProxy reSendProxy) {
        super(parent, direction, reSendProxy);
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(final Message message) {
        super.bind(message);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object model = message.getMessageContent(RedPacketViewModel.class);
                if (listener != null && model != null) {
                    listener.onClick((RedPacketViewModel) model);
                }
            }
        });
    }
}
