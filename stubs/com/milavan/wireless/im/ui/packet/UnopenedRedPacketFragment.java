// Stand-in for the courier IM SDK (outside code, not served): an unopened red packet: sender, tip, an open button and a close button.
package com.milavan.wireless.im.ui.packet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.wireless.im.support.Action;
import com.milavan.wireless.im.ui.packet.model.RedPacketViewModel;

public class UnopenedRedPacketFragment extends Fragment {
    public interface OnOpenRedPacketListener {
        void onOpen(RedPacketViewModel redPacketViewModel, Action<Boolean> pickUpCallback);

        void onCancel();
    }

    private OnOpenRedPacketListener listener;

    public static UnopenedRedPacketFragment newInstace(RedPacketViewModel model) {
        UnopenedRedPacketFragment fragment = new UnopenedRedPacketFragment();
        Bundle args = new Bundle();
        args.putSerializable("red_packet", model);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnOpenRedPacketListener(OnOpenRedPacketListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final RedPacketViewModel model = (RedPacketViewModel) getArguments().getSerializable("red_packet");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView sender = new TextView(inflater.getContext());
        sender.setText(model == null ? "" : model.getRedPacketSenderName());
        TextView tip = new TextView(inflater.getContext());
        tip.setText(model == null ? "" : model.getTip());
        final Button open = new Button(inflater.getContext());
        open.setText("开");
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                open.setEnabled(false);
                listener.onOpen(model, new Action<Boolean>() {
                    @Override
                    public void done(Boolean ok) {
                        if (!Boolean.TRUE.equals(ok)) {
                            open.setEnabled(true);
                        }
                    }
                });
            }
        });
        Button close = new Button(inflater.getContext());
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        root.addView(sender);
        root.addView(tip);
        root.addView(open);
        root.addView(close);
        return root;
    }
}
