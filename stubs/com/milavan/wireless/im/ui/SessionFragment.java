// Stand-in for the courier IM SDK (outside code, not served): the list of conversations: one row per session with its latest message;
// the header is shown unless IS_SHOW_HEAD is false.
package com.milavan.wireless.im.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milavan.wireless.im.IMServiceEngine;
import com.milavan.wireless.im.message.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SessionFragment extends Fragment {
    private final List<Message> latest = new ArrayList<Message>();
    private ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (getArguments() == null || getArguments().getBoolean("IS_SHOW_HEAD", true)) {
            TextView head = new TextView(inflater.getContext());
            head.setText("消息");
            root.addView(head);
        }
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSessionClick(latest.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        latest.clear();
        List<String> rows = new ArrayList<String>();
        for (Map.Entry<Long, List<Message>> entry : IMServiceEngine.getInstance().getMessageService().sessions().entrySet()) {
            if (entry.getValue().isEmpty()) {
                continue;
            }
            Message last = entry.getValue().get(entry.getValue().size() - 1);
            latest.add(last);
            String nick = last.getReceiver() == null ? "" : last.getReceiver().getUserNick();
            rows.add((nick == null ? "" : nick + ": ") + (last.getContent() == null ? "" : last.getContent()));
        }
        adapter.clear();
        adapter.addAll(rows);
    }

    /**
     * A tap on a session; the host opens its chat.
     */
    protected void onSessionClick(Message latestMessage) {
    }
}
