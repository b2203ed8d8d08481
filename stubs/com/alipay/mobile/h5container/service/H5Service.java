// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView, shown in the
// framework's BaseFragmentActivity; called members only.
package com.alipay.mobile.h5container.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.context.H5GlobalApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebulacore.core.H5PageImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5Service {
    private static final H5Service INSTANCE = new H5Service();
    private final ProviderManager providerManager = new ProviderManager();
    private final PluginManager pluginManager = new PluginManager();
    private final List<H5Bundle> startedPages = new ArrayList<>();
    private H5Page topPage;

    public static H5Service instance() {
        return INSTANCE;
    }

    public ProviderManager getProviderManager() {
        return providerManager;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public List<H5Bundle> getStartedPages() {
        return startedPages;
    }

    /**
     * Opens the page in the container's screen (the framework's BaseFragmentActivity), as a new task.
     */
    public void startPage(Object app, H5Bundle bundle) {
        startedPages.add(bundle);
        Context context = H5GlobalApplication.getApplication();
        Intent intent = new Intent(context, BaseFragmentActivity.class);
        intent.putExtra(BaseFragmentActivity.EXTRA_H5_PARAMS, bundle.getParams());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public H5Page openPage(Activity activity, H5Bundle bundle) {
        topPage = new H5PageImpl(activity, bundle, pluginManager.plugins);
        return topPage;
    }

    public void closePage(H5Page page) {
        if (topPage == page) {
            topPage = null;
        }
    }

    public H5Page getTopH5Page() {
        return topPage;
    }

    public void createPageAsync(Activity activity, H5Bundle bundle, H5PageReadyListener listener) {
        H5Page page = new H5PageImpl(activity, bundle, pluginManager.plugins);
        topPage = page;
        if (listener != null) {
            listener.getH5Page(page);
        }
    }

    public static class ProviderManager {
        private final Map<String, Object> providers = new HashMap<>();

        public void setProvider(String name, Object provider) {
            providers.put(name, provider);
        }

        public Object getProvider(String name) {
            return providers.get(name);
        }
    }

    public static class PluginManager {
        final List<H5Plugin> plugins = new ArrayList<>();

        public boolean register(H5Plugin plugin) {
            plugins.add(plugin);
            return true;
        }
    }
}
