// Stand-in for the Baidu face (idl) SDK (outside code, not served): keeps the licence names it is given; no face engine runs here.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private String licenseId;
    private String licenseFileName;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        this.licenseId = licenseId;
        this.licenseFileName = licenseFileName;
    }
}
