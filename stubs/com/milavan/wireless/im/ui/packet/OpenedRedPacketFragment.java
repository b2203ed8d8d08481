// Stand-in for the courier IM SDK (outside code, not served): an opened red packet: sender, amount and tip.
package com.milavan.wireless.im.ui.packet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.wireless.im.ui.packet.model.RedPacketViewModel;

public class OpenedRedPacketFragment extends Fragment {
    public static OpenedRedPacketFragment newInstance(RedPacketViewModel model) {
        OpenedRedPacketFragment fragment = new OpenedRedPacketFragment();
        Bundle args = new Bundle();
        args.putSerializable("red_packet", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RedPacketViewModel model = (RedPacketViewModel) getArguments().getSerializable("red_packet");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        String[] lines = model == null ? new String[0]
                : new String[]{model.getRedPacketSenderName(), model.getAmount(), model.getTip()};
        for (String line : lines) {
            TextView text = new TextView(inflater.getContext());
            text.setText(line);
            root.addView(text);
        }
        return root;
    }
}
