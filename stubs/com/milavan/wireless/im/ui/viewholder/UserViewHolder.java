// Stand-in for the courier IM SDK (outside code, not served): a chat bubble with the author's nick and the text, on the sender's side; a
// failed message shows a resend button.
package com.milavan.wireless.im.ui.viewholder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.ui.MessageReSendProxy;

public class UserViewHolder extends MessageViewHolder {
    public enum ViewDirection {
        Left, Right
    }

    protected final TextView nickView;
    protected final TextView contentView;
    private final TextView resendView;
    private final MessageReSendProxy reSendProxy;
    private Message message;

    public UserViewHolder(ViewGroup parent, ViewDirection direction, MessageReSendProxy reSendProxy) {
        super(new LinearLayout(parent.getContext()));
        this.reSendProxy = reSendProxy;
        LinearLayout root = (LinearLayout) itemView;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(direction == ViewDirection.Right ? Gravity.END : Gravity.START);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nickView = new TextView(parent.getContext());
        contentView = new TextView(parent.getContext());
        resendView = new TextView(parent.getContext());
        resendView.setText("重发");
        resendView.setVisibility(View.GONE);
        resendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message != null && UserViewHolder.this.reSendProxy != null) {
                    UserViewHolder.this.reSendProxy.resend(message);
                }
            }
        });
        root.addView(nickView);
        root.addView(contentView);
        root.addView(resendView);
    }

    @Override
    public void bind(Message message) {
        this.message = message;
        nickView.setText(message.getAuthor() == null ? "" : message.getAuthor().getUserNick());
        contentView.setText(message.getContent());
        resendView.setVisibility(message.isSendFailed() ? View.VISIBLE : View.GONE);
    }
}
