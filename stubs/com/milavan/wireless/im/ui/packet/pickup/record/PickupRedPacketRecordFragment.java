// Stand-in for the courier IM SDK (outside code, not served): the received red packets: totals and the records, a page at a time; the
// activity is asked for each page (first at offset 0, then from the count shown).
package com.milavan.wireless.im.ui.packet.pickup.record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PickupRedPacketRecordFragment extends Fragment {
    public interface OnDataInteractListener {
        void onPageRequest(int start, int pageSize);
    }

    private static final int PAGE_SIZE = 20;
    private final List<RedPacketPickupRecordItem> items = new ArrayList<RedPacketPickupRecordItem>();
    private TextView summary;
    private ArrayAdapter<String> adapter;
    private Button more;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        summary = new TextView(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        more = new Button(inflater.getContext());
        more.setText("加载更多");
        more.setVisibility(View.GONE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request(items.size());
            }
        });
        root.addView(summary);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(more);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        request(0);
    }

    private void request(int start) {
        if (getActivity() instanceof OnDataInteractListener) {
            ((OnDataInteractListener) getActivity()).onPageRequest(start, PAGE_SIZE);
        }
    }

    public void bindDataSource(RedPacketPickupRecord record) {
        items.clear();
        updateDataSource(record);
    }

    public void updateDataSource(RedPacketPickupRecord record) {
        if (record.records != null) {
            items.addAll(record.records);
        }
        summary.setText("共收到" + record.receivedCount + "个红包 " + (record.totalAmount == null ? "" : record.totalAmount));
        List<String> rows = new ArrayList<String>();
        for (RedPacketPickupRecordItem item : items) {
            rows.add(item.title + " " + item.amount + " " + item.sendDate);
        }
        adapter.clear();
        adapter.addAll(rows);
        more.setVisibility(record.end ? View.GONE : View.VISIBLE);
    }
}
