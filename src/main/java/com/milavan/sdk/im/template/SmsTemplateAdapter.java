package com.milavan.sdk.im.template;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.sdk.im.template.orm.DelivererMsgTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's template board: one row (title and content) per stored template; a tap hands the
 * template to the content click listener.
 */
public class SmsTemplateAdapter extends RecyclerView.Adapter<SmsTemplateAdapter.Holder> {
    public interface OnContentClickListener {
        void onClick(DelivererMsgTemplate template);
    }

    private final List<DelivererMsgTemplate> templates = new ArrayList<DelivererMsgTemplate>();
    private OnContentClickListener listener;

    public void setTemplates(List<DelivererMsgTemplate> list) {
        templates.clear();
        if (list != null) {
            templates.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setContentClickListener(OnContentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final DelivererMsgTemplate template = templates.get(position);
        holder.title.setText(template.title);
        holder.content.setText(template.content);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(template);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        Holder(LinearLayout row) {
            super(row);
            title = new TextView(row.getContext());
            content = new TextView(row.getContext());
            row.addView(title);
            row.addView(content);
        }
    }
}
