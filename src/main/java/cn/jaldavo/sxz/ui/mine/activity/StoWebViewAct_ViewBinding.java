package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.WebProgressView;
import cn.jaldavo.sxz.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Connects StoWebViewAct's four view fields and its retry button. The one-argument constructor
 * uses the activity's decor view as the root to search. The retry click is debounced and calls
 * reTry. unbind clears the fields, detaches the listener, and throws if the bindings were already
 * cleared.
 */
public class StoWebViewAct_ViewBinding implements Unbinder {
    private StoWebViewAct target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View retryView;

    @UiThread
    public StoWebViewAct_ViewBinding(StoWebViewAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoWebViewAct_ViewBinding(final StoWebViewAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, naming the
        // field in the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
        target.webToolbar = Utils.findRequiredViewAsType(source, R.id.webToolbar, "field 'webToolbar'", Toolbar.class);
        target.webProgress = Utils.findRequiredViewAsType(source, R.id.webProgress, "field 'webProgress'", WebProgressView.class);
        target.errPage = Utils.findRequiredViewAsType(source, R.id.errPage, "field 'errPage'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.retry, "method 'reTry'");
        retryView = view;
        // DebouncingOnClickListener drops a second click that arrives while the first is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reTry();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoWebViewAct target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.webToolbar = null;
        target.webProgress = null;
        target.errPage = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }
}
