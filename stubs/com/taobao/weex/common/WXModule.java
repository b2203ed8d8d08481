// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public boolean onActivityBack() {
        return false;
    }
}
