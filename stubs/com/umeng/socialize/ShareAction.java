// Stand-in for the Umeng share SDK (outside code, not served): no QQ or WeChat app is present, so a share starts and is cancelled.
package com.umeng.socialize;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Context context) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onCancel(platform);
        }
    }
}
