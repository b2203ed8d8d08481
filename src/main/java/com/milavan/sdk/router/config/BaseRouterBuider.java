package com.milavan.sdk.router.config;

import com.milavan.phoenix.Target;
import com.milavan.phoenix.TargetBuilder;
import com.milavan.phoenix.Targets;
import com.milavan.sdk.common.SDKEnv;

import java.util.Map;

/**
 * Adds routes to a target map. Native pages map a key to a handle name; weex pages open in the
 * weex container and H5 pages in the H5 container, with the page URL as parameter. The "switcher"
 * forms pick the URL for {@link RouterConfig#env}.
 */
public abstract class BaseRouterBuider {
    public static final String HANDLE_WEEX = "cp://weex";
    public static final String HANDLE_H5 = "cp://h5";

    private final Map<String, Target> targetsMap;
    private final String version;
    private final String versionPre;
    private final String versionDaily;

    public BaseRouterBuider(Map<String, Target> targetsMap, String version, String versionPre, String versionDaily) {
        this.targetsMap = targetsMap;
        this.version = version;
        this.versionPre = versionPre;
        this.versionDaily = versionDaily;
    }

    public abstract String getWeexUrlOnline(String relateUrl, String version);

    public abstract String getWeexUrlPre(String relateUrl, String version);

    public abstract String getWeexUrlDaily(String relateUrl, String version);

    public void addPage(String key, String handleName) {
        targetsMap.put(key, Targets.target(handleName));
    }

    public void addWeexPage(String key, String url) {
        targetsMap.put(key, new TargetBuilder().setHandleName(HANDLE_WEEX).setPageUrl(url).create());
    }

    public void addWeexPageWithSwitcher(String key, String relateUrl) {
        String url;
        if (RouterConfig.env == SDKEnv.DAILY) {
            url = getWeexUrlDaily(relateUrl, versionDaily);
        } else if (RouterConfig.env == SDKEnv.PRE_ONLINE) {
            url = getWeexUrlPre(relateUrl, versionPre);
        } else {
            url = getWeexUrlOnline(relateUrl, version);
        }
        addWeexPage(key, url);
    }

    public void addH5PageWithSwitcher(String key, String onlineUrl, String preUrl, String dailyUrl) {
        String url;
        if (RouterConfig.env == SDKEnv.DAILY) {
            url = dailyUrl;
        } else if (RouterConfig.env == SDKEnv.PRE_ONLINE) {
            url = preUrl;
        } else {
            url = onlineUrl;
        }
        targetsMap.put(key, new TargetBuilder().setHandleName(HANDLE_H5).setPageUrl(url).create());
    }
}
