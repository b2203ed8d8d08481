/*
 * Request for the patch result upload method. It reports the package name joined with the patch
 * type, a numeric result, a log text and the patch version, with detail printing off. It extends
 * the raw ApiBaseParam, so no response type is bound.
 */
package com.milavan.sdk.user.api;

import android.content.Context;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.util.Environment;
import com.litesuits.http.request.param.HttpParam;

/**
 * 热更新之后，上报补丁的结果
 */
public class ReportPatchResultParam extends ApiBaseParam {

    @Override
    public boolean printDetail() {
        return false;
    }

    private String app_type;

    public int patch_result;

    public String patch_log;

    public String patch_version;

    @HttpParam("user_agent")
    public String userAgent;

    public ReportPatchResultParam (String type, int result, String reason, String patchVersion) {
        Context context = CourierSDK.instance().getApplicationContext();
        // Built the same way as the package name in CheckKuramaPatchParam: package name, an
        // underscore, then the type.
        app_type = context.getPackageName() + "_" + type;
        patch_result = result;
        patch_log = reason;
        userAgent = Environment.getUserAgent(context);
        patch_version = patchVersion;
    }

    @Override
    public String methodName() {
        return "milavan.yima.hotpatch.result.upload";
    }
}
