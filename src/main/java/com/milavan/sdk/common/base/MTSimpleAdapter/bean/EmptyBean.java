package com.milavan.sdk.common.base.MTSimpleAdapter.bean;

import android.view.View;

/**
 * What the empty row shows: a text, an image and the action of a tap on it.
 */
public class EmptyBean implements IItemBean {
    public String text;
    public int drawable_2;
    public View.OnClickListener listener;
}
