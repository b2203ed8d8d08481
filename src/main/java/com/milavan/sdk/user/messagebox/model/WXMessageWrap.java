package com.milavan.sdk.user.messagebox.model;

import java.util.ArrayList;
import java.util.List;

public class WXMessageWrap {
    public List<WXMessage> list = new ArrayList<>();
}
