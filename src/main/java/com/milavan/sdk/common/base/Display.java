package com.milavan.sdk.common.base;

import android.support.v7.widget.Toolbar;

/**
 * The screen's action bar, as the SDK's activities use it.
 */
public interface Display {
    void setSupportActionBar(Toolbar toolbar, boolean showTitle);

    Toolbar getToolbar();
}
