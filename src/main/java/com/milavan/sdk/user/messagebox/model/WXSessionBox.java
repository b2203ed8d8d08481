package com.milavan.sdk.user.messagebox.model;

import java.util.List;

public class WXSessionBox {
    public List<WXSession> list;
    public int count;
}
