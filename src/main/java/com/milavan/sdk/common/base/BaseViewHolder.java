package com.milavan.sdk.common.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The SDK's recycler view holder: inflates its row layout and keeps the bound item.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private Object object;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(Context context, ViewGroup parent, int layoutResId) {
        this(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public Resources getResources() {
        return itemView.getResources();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
