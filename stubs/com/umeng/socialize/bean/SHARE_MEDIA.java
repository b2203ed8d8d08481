// Stand-in for the Umeng share SDK (outside code, not served): share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
