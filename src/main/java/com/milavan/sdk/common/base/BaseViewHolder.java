package com.milavan.sdk.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

    /** Shows the progress dialog of the holder's screen (a ToolbarActivity). */
    public void showProgressDialog(String title) {
        if (getContext() instanceof ToolbarActivity) {
            ((ToolbarActivity) getContext()).showProgressDialog(title);
        }
    }

    public void dismissProgressDialog() {
        if (getContext() instanceof ToolbarActivity) {
            ((ToolbarActivity) getContext()).dismissProgressDialog();
        }
    }

    /** Starts the intent directly, not through the SDK's router. */
    public void startActivityWithoutRouter(Intent intent) {
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }
}
