// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the list of templates to choose from.
package com.kernal.smartvision.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kernal.smartvisionocr.model.TemplateModel;

import java.util.List;

public class CameraDocTypeAdapter extends BaseAdapter {
    public int selectedPosition;
    private final Context context;
    private final List<TemplateModel> templates;

    public CameraDocTypeAdapter(Context context, List<TemplateModel> templates, int screenWidth, int screenHeight) {
        this.context = context;
        this.templates = templates;
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public Object getItem(int position) {
        return templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setText(templates.get(position).templateName);
        tv.setSelected(position == selectedPosition);
        return tv;
    }
}
