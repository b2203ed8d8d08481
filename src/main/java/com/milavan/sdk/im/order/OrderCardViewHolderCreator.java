package com.milavan.sdk.im.order;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.ui.viewholder.MessageViewHolder;
import com.milavan.wireless.im.ui.viewholder.ViewHolderCreator;

import java.util.Map;

/**
 * The order card of a chat: the parcel's mail number and receive address from the card's data.
 */
public class OrderCardViewHolderCreator implements ViewHolderCreator {
    @Override
    public MessageViewHolder create(ViewGroup parent) {
        return new OrderCardViewHolder(new LinearLayout(parent.getContext()));
    }

    static class OrderCardViewHolder extends MessageViewHolder {
        private final TextView mailNo;
        private final TextView address;

        OrderCardViewHolder(LinearLayout card) {
            super(card);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mailNo = new TextView(card.getContext());
            address = new TextView(card.getContext());
            card.addView(mailNo);
            card.addView(address);
        }

        @Override
        public void bind(Message message) {
            Map<String, String> data = message.getBizData();
            mailNo.setText(data == null ? "" : data.get("mailNo"));
            address.setText(data == null ? "" : data.get("receiveAddress"));
        }
    }
}
