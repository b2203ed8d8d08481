/*
 * Exposes page navigation to Weex scripts: each script-callable method resolves a route string
 * through Phoenix, then starts it from the hosting Activity, finishes that Activity, or does both.
 * Data meant for an earlier page is stored through Otto before the current page finishes.
 * popWithParams either finishes the current page for the two cp targets or relaunches any other
 * target with FLAG_ACTIVITY_CLEAR_TOP. Results reach the script as a CNWXResponse turned into a
 * map by WeexManager.getResponseMap. getActivity casts the instance's context to Activity without
 * a check, so these calls need the module to run inside an Activity.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.milavan.phoenix.IntentReceiver;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.common.helper.WVNavhelper;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.common.webview.interceptor.H5Interceptor;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNWXPopParameter;
import com.milavan.sdk.common.weex.model.CNWXPushParameter;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.router.Otto;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CNWXUrlRouterModule extends WXModule {

    @JSMethod
    public void closeSelf() {
        // Delegates to pop, so closing from script and popping finish the hosting Activity the
        // same way.
        pop();
    }

    @JSMethod
    public void openURL(String route) {
        Phoenix.navigation(getContext(), route).start();
    }

    @JSMethod
    public void openURLAndCloseSelf(String route) {
        // finish() only schedules the Activity to close, so its context still works for the
        // openURL call that follows.
        getActivity().finish();
        openURL(route);
    }

    @JSMethod
    public void openURLByWindvane(String url) {
        WVNavhelper.gotoWVWebView(getContext(), url);
    }

    @JSMethod
    public void openURLWithCallback(String route, JSCallback callback) {
        Phoenix.navigation(getContext(), route).start();
        CNWXResponse<String> response = new CNWXResponse<>();
        response.success = true;
        // Suppresses the opening animation; the callback then reports success whatever the route
        // resolved to, since nothing here checks the navigation's outcome.
        getActivity().overridePendingTransition(0, 0);
        callback.invoke(WeexManager.getResponseMap(response));
    }

    @JSMethod
    public void push(CNWXPushParameter pushParameter) {
        // With a null callback, pushWithCallback reports nothing back, and failures only reach the
        // stack trace.
        pushWithCallback(pushParameter, null);
    }

    @JSMethod
    public void pushWithCallback(CNWXPushParameter pushParameter, JSCallback callback) {
        CNWXResponse<String> response = new CNWXResponse<>();
        try {
            // The intent is taken rather than started directly so flags and extras can be added
            // before launch.
            Intent intent = Phoenix.navigation(getContext(), pushParameter.url).getIntent();
            if (pushParameter.isReuse) {
                // CLEAR_TOP brings an existing instance of the target forward and closes the pages
                // above it; the is_page_resused extra, spelled as here, flags that case to the
                // target.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("is_page_resused", true);
            }
            getActivity().startActivity(intent);
            // animated arrives as a string, and only the exact value "false" turns the transition
            // off; null or any other value keeps the default animation.
            if ("false".equals(pushParameter.animated)) {
                getActivity().overridePendingTransition(0, 0);
            }
            if (pushParameter.closeSelf) {
                getActivity().finish();
            }
            response.success = true;
        } catch (Exception e) {
            response.success = false;
            response.error = response.message = e.getMessage();
            e.printStackTrace();
        }
        if (callback != null) {
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }

    @WXModuleAnno(moduleMethod = true, runOnUIThread = true)
    public void pop() {
        getActivity().finish();
    }

    @JSMethod
    public void popPreviousPage(CNWXPopParameter popParam) {
        // With blank data nothing is handed to Otto for this pop.
        if (StringUtil.isNotBlank(popParam.data)) {
            Otto.setPopResult(popParam.data);
        }
        pop();
        // Called after finish(), so it overrides the closing animation of this page.
        if ("false".equals(popParam.animated)) {
            getActivity().overridePendingTransition(0, 0);
        }
    }

    @WXModuleAnno(moduleMethod = true, runOnUIThread = true)
    public void popWithParams(CNWXPopParameter param) throws UnsupportedEncodingException {
        // With no url this is a plain pop, and any data is handed over through Otto first.
        if (StringUtil.isBlank(param.url)) {
            if (StringUtil.isNotBlank(param.data)) {
                Otto.setPopResult(param.data);
            }
            pop();
        } else {
            //是否指定跳转的目标页面
            String target = URLDecoder.decode(param.url, "UTF-8");
            H5Interceptor.setShouldIntercept(false);
            Intent intent = Phoenix.navigation(getContext(), target).getIntent();
            if (intent == null) {
                // An unresolvable route returns here, so the page stays open and the animation
                // override at the end is skipped.
                return;
            }
            String protocol = intent.getData().getScheme();
            String pageName = intent.getData().getAuthority();
            // the real url without cp protocol
            String targetUrl = intent.getData().getQueryParameter("url");
            // The pop target is set on every path that gets this far, including the relaunch
            // branch below.
            Otto.setPopTarget(targetUrl);

            // For cp h5 and cp weex targets the current page just finishes, and the result travels
            // through Otto; the two branches do the same work.
            if ("cp".equals(protocol) && "h5".equals(pageName)) {
                if (StringUtil.isNotBlank(param.data)) {
                    Otto.setPopResult(param.data);
                }
                pop();//h5页面，直接通过setPopResult结果返回
            } else if ("cp".equals(protocol) && "weex".equals(pageName)) {
                if (StringUtil.isNotBlank(param.data)) {
                    Otto.setPopResult(param.data);
                }
                pop();//weex页面，直接通过setPopResult结果返回
            } else {
                // Any other target is relaunched with CLEAR_TOP, data rides as the "data" extra
                // instead of going through Otto, and the current page is not finished here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (StringUtil.isNotBlank(param.data)) {
                    intent.putExtra("data", param.data);
                }
                getActivity().startActivity(intent);
            }
        }
        if ("false".equals(param.animated)) {
            getActivity().overridePendingTransition(0, 0);
        }
    }

    @WXModuleAnno(moduleMethod = true, runOnUIThread = true)
    public void openURLForResultByRouter(String url, final int requestCode) {
        Phoenix.navigation(getContext(), url).ifIntentNonNullSendTo(new IntentReceiver() {
            @Override
            public void onReceived(@NonNull Intent intent) {
                // Starts the resolved intent for a result, so the outcome comes back to the
                // hosting Activity tagged with requestCode.
                getActivity().startActivityForResult(intent, requestCode);
            }

        });
    }

    private Context getContext() {
        return mWXSDKInstance.getContext();
    }

    private Activity getActivity() {
        return (Activity) mWXSDKInstance.getContext();
    }
}
