package com.milavan.sdk.common.template;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.sdk.common.model.SmsTemplateAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * One input row per editable template attribute (label, value, suffix); typing reports the value.
 */
public class EditAttributesAdapter extends BaseAdapter {
    private final OnAttributeChangedListener listener;
    private final List<SmsTemplateAttribute> attributes = new ArrayList<SmsTemplateAttribute>();

    public EditAttributesAdapter(OnAttributeChangedListener listener) {
        this.listener = listener;
    }

    public void addAttributeList(List<SmsTemplateAttribute> list) {
        attributes.addAll(list);
    }

    public void resetAttributeList(List<SmsTemplateAttribute> list) {
        attributes.clear();
        attributes.addAll(list);
    }

    @Override
    public int getCount() {
        return attributes.size();
    }

    @Override
    public SmsTemplateAttribute getItem(int position) {
        return attributes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SmsTemplateAttribute attribute = attributes.get(position);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView label = new TextView(parent.getContext());
        label.setText(attribute.getDesp());
        EditText input = new EditText(parent.getContext());
        input.setText(attribute.getValue());
        if (SmsTemplateAttribute.VALUETYPE_NUMBER.equals(attribute.getValueType())) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onAttributeChanged(s.toString(), attribute.getTitle());
                }
            }
        });
        TextView suffix = new TextView(parent.getContext());
        suffix.setText(attribute.getSuffix());
        row.addView(label);
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(suffix);
        return row;
    }
}
