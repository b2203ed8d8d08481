// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the recognised fields.
package com.kernal.smartvision.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kernal.smartvisionocr.model.RecogResultModel;

import java.util.List;

public class RecogResultAdapter extends BaseAdapter {
    public volatile boolean isRecogSuccess;
    private final Context context;
    private final List<RecogResultModel> results;

    public RecogResultAdapter(Context context, List<RecogResultModel> results, int screenWidth, int screenHeight) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setText(results.get(position).resultValue);
        return tv;
    }
}
