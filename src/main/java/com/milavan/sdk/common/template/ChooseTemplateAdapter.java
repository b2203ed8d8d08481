package com.milavan.sdk.common.template;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milavan.sdk.common.model.SmsTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter of the server's template kinds; the selected position is shown highlighted.
 */
public class ChooseTemplateAdapter extends BaseAdapter {
    private final List<SmsTemplate> templates = new ArrayList<SmsTemplate>();
    private int selectedItemId;

    public void addTemplateList(List<SmsTemplate> list) {
        if (list != null) {
            templates.addAll(list);
        }
    }

    public void setSelectedItemId(int selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    public int getSelectItemId() {
        return selectedItemId;
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public SmsTemplate getItem(int position) {
        return templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setText(templates.get(position).getTitle());
        view.setTextColor(position == selectedItemId ? Color.parseColor("#3D87F0") : Color.parseColor("#333333"));
        return view;
    }
}
