package com.milavan.one.hybrid.common.model;

/**
 * A key event as handed to a page.
 */
public class KeyEventModel {
    public int action;
    public int keyCode;
    public long downTime;
    public long eventTime;
    public int repeatCount;
    public int flags;
}
