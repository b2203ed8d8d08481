// Stand-in for the courier IM SDK (outside code, not served): a brochure (text and image) message; a tap hands the message to the listener.
package com.milavan.wireless.im.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.message.creator.PaTextImageMsgContent;
import com.milavan.wireless.im.ui.MessageReSendProxy;

public class PaTextImageViewHolder extends UserViewHolder {
    public interface PaTextImageOnClickListener {
        void onClick(Message message);
    }

    private PaTextImageOnClickListener listener;

    public PaTextImageViewHolder(ViewGroup parent, ViewDirection direction, MessageReSendProxy reSendProxy) {
        super(parent, direction, reSendProxy);
    }

    public void setOnClickListener(PaTextImageOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(final Message message) {
        super.bind(message);
        Object content = message.getMessageContent(PaTextImageMsgContent.class);
        if (content != null) {
            contentView.setText(((PaTextImageMsgContent) content).getTitle());
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(message);
                }
            }
        });
    }
}
