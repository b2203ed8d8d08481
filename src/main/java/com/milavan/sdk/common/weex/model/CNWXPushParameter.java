package com.milavan.sdk.common.weex.model;

public class CNWXPushParameter {
    public String url;
    public String animated;
    public boolean closeSelf;
    public boolean isReuse;
}
