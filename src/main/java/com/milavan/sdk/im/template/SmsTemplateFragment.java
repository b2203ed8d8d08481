package com.milavan.sdk.im.template;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.sdk.im.template.orm.DelivererMsgTemplateStore;

/**
 * The template board under the chat input: the courier's stored templates, highest sort first.
 * The header shows only when the "is_show_head" argument is true.
 */
public class SmsTemplateFragment extends Fragment {
    private final SmsTemplateAdapter adapter = new SmsTemplateAdapter();

    public void setContentClickListener(SmsTemplateAdapter.OnContentClickListener listener) {
        adapter.setContentClickListener(listener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (getArguments() != null && getArguments().getBoolean("is_show_head", false)) {
            TextView head = new TextView(inflater.getContext());
            head.setText("短信模板");
            root.addView(head);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setTemplates(new DelivererMsgTemplateStore().query());
    }
}
