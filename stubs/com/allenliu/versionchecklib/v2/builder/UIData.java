// Stand-in for versionchecklib (outside code, not served): the texts and download url of a new version.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {
    private final Bundle versionBundle = new Bundle();
    private String title;
    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
