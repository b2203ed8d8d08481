// Stand-in for the mPaaS framework's activity (outside code, not served), here the screen of the Nebula H5
// container: it shows the page that H5Service.startPage was given (title bar from the view provider, then the
// page's WebView) and runs the advices registered for its onResume, onDestroy and dispatchKeyEvent.
package com.alipay.mobile.framework.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5TitleBar;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ViewProvider;

import java.util.List;

public class BaseFragmentActivity extends FragmentActivity {
    public static final String EXTRA_H5_PARAMS = "h5_params";
    private static final String ON_RESUME = "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()";
    private static final String ON_DESTROY = "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onDestroy()";
    private static final String DISPATCH_KEY = "boolean com.alipay.mobile.framework.app.ui.BaseFragmentActivity.dispatchKeyEvent(KeyEvent)";

    private H5Page page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getBundleExtra(EXTRA_H5_PARAMS);
        if (params == null) {
            return;
        }
        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);
        H5Service service = H5Service.instance();
        page = service.openPage(this, bundle);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        H5ViewProvider provider = (H5ViewProvider) service.getProviderManager().getProvider(H5ViewProvider.class.getName());
        H5TitleBar titleBar = provider != null ? provider.createTitleView(this) : new H5TitleBar(this);
        root.addView(titleBar.getContentView());
        root.addView(page.getContentView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    public H5Page getH5Page() {
        return page;
    }

    @Override
    protected void onResume() {
        List<Advice> advices = FrameworkPointCutManager.getInstance().getAdvices(ON_RESUME);
        for (Advice advice : advices) {
            advice.onExecutionBefore(ON_RESUME, this, new Object[0]);
        }
        super.onResume();
        for (Advice advice : advices) {
            advice.onExecutionAfter(ON_RESUME, this, new Object[0]);
        }
    }

    @Override
    protected void onDestroy() {
        List<Advice> advices = FrameworkPointCutManager.getInstance().getAdvices(ON_DESTROY);
        for (Advice advice : advices) {
            advice.onExecutionBefore(ON_DESTROY, this, new Object[0]);
        }
        super.onDestroy();
        if (page != null) {
            H5Service.instance().closePage(page);
        }
        for (Advice advice : advices) {
            advice.onExecutionAfter(ON_DESTROY, this, new Object[0]);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Object[] args = {event};
        List<Advice> advices = FrameworkPointCutManager.getInstance().getAdvices(DISPATCH_KEY);
        for (Advice advice : advices) {
            advice.onExecutionBefore(DISPATCH_KEY, this, args);
        }
        Boolean handled = null;
        for (Advice advice : advices) {
            Pair<Boolean, Object> around = advice.onExecutionAround(DISPATCH_KEY, this, args);
            if (around != null && Boolean.TRUE.equals(around.first) && around.second instanceof Boolean) {
                handled = (Boolean) around.second;
                break;
            }
        }
        if (handled == null) {
            handled = super.dispatchKeyEvent(event);
        }
        for (Advice advice : advices) {
            advice.onExecutionAfter(DISPATCH_KEY, this, args);
        }
        return handled;
    }
}
