// Stand-in for the Baidu navigation SDK (outside code, not served): engine set-up.
package com.baidu.navisdk.adapter;

import android.app.Activity;

public interface IBaiduNaviManager {
    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    void init(Activity activity, String sdcardRootPath, String appFolderName, INaviInitListener listener);
}
