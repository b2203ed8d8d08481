package com.milavan.sdk.common.base;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Display over an AppCompat activity: the toolbar becomes its action bar.
 */
public class AndroidDisplay implements Display {
    private final AppCompatActivity activity;
    private Toolbar toolbar;

    public AndroidDisplay(AppCompatActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar, boolean showTitle) {
        this.toolbar = toolbar;
        if (toolbar == null) {
            return;
        }
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(showTitle);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }
}
