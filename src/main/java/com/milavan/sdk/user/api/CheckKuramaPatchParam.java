/*
 * Request for the hot patch check method. It holds the current patch version, a package name with
 * the patch type appended, and the client user agent, and turns detail printing off.
 */
package com.milavan.sdk.user.api;

import android.content.Context;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.util.Environment;
import com.litesuits.http.request.param.HttpParam;

/**
 * 检查是否有补丁更新
 */
public class CheckKuramaPatchParam extends ApiBaseParam<KuramaPatchResponseModel> {

    @Override
    public boolean printDetail() {
        return false;
    }

    private String patch_version;

    private String package_name;

    @HttpParam("user_agent")
    public String userAgent;

    public CheckKuramaPatchParam (String patchVersion, String type) {
        Context context = CourierSDK.instance().getApplicationContext();
        patch_version = patchVersion;
        // For package com.example.app and type main, package_name becomes com.example.app_main.
        package_name = context.getPackageName() + "_" + type;
        userAgent = Environment.getUserAgent(context);
    }

    @Override
    public String methodName() {
        return "milavan.yima.sdk.hotpatch.get";
    }
}
