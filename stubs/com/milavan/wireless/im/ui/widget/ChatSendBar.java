// Stand-in for the courier IM SDK (outside code, not served): the input bar under a chat: a board switch, the text input, the send button,
// an action row and the extra board that opens below it.
package com.milavan.wireless.im.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milavan.wireless.im.support.Action;

public class ChatSendBar extends LinearLayout {
    public interface onExtraBoardShowListener {
        void onShow(View view);
    }

    private final ImageView emoticonSwitch;
    private final EditText input;
    private final LinearLayout actionBar;
    private final FrameLayout board;
    private onExtraBoardShowListener emoticonShowListener;
    private Action<String> sendAction;

    public ChatSendBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        emoticonSwitch = new ImageView(context);
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        row.addView(emoticonSwitch, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(send);
        actionBar = new LinearLayout(context);
        board = new FrameLayout(context);
        board.setId(View.generateViewId());
        board.setVisibility(GONE);
        addView(row);
        addView(actionBar);
        addView(board, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emoticonSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (board.getVisibility() == VISIBLE) {
                    closeBoard();
                } else {
                    openEmotionBoard();
                }
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text.trim()) && sendAction != null) {
                    sendAction.done(text);
                    input.setText("");
                }
            }
        });
    }

    public void setSendAction(Action<String> sendAction) {
        this.sendAction = sendAction;
    }

    public void changeActionBarVisibility(boolean visible) {
        actionBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public ImageView getEmoticonSwitchImage() {
        return emoticonSwitch;
    }

    public EditText getTextInputEdit() {
        return input;
    }

    public void registerOnEmoticonShowListener(onExtraBoardShowListener listener) {
        emoticonShowListener = listener;
    }

    public void openEmotionBoard() {
        board.setVisibility(VISIBLE);
        if (emoticonShowListener != null) {
            emoticonShowListener.onShow(board);
        }
    }

    public void closeBoard() {
        board.setVisibility(GONE);
    }
}
