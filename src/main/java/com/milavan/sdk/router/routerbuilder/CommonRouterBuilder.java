/*
 * Builds absolute weex script URLs for the app-courier-weex project. Each URL is a fixed host,
 * then the project folder, then a version, then the relative path. Pre-release requests reuse the
 * daily host.
 */
package com.milavan.sdk.router.routerbuilder;

import com.milavan.phoenix.Target;
import com.milavan.sdk.router.config.BaseRouterBuider;

import java.util.Map;

public class CommonRouterBuilder extends BaseRouterBuider {
    private static final String PROJECT_NAME = "app-courier-weex/";

    public CommonRouterBuilder(Map<String, Target> targetsMap,String version,String versionPre,String versionDaily) {
        super(targetsMap, version,versionPre,versionDaily);
    }

    @Override
    public String getWeexUrlOnline(String relateUrl, String version) {
        return "https://static.example/mcn/" + PROJECT_NAME + version + "/" + relateUrl;
    }

    @Override
    public String getWeexUrlPre(String relateUrl, String version) {
        // Pre-release and daily therefore resolve to the same URL for equal arguments.
        return getWeexUrlDaily(relateUrl, version);
    }

    @Override
    public String getWeexUrlDaily(String relateUrl, String version) {
        return "http://daily-assets.example/mcn/" + PROJECT_NAME + version + "/" + relateUrl;
    }
}
