/*
 * Registers five container events for H5 pages and decides which of them the plugin consumes. When
 * a page resumes it checks through Otto whether a pending pop target has been reached. If so, it
 * clears the target and sends resumeFromNative with success and any stored result to the top page;
 * if not, it finishes the activity. Window push and pop requests whose url starts with http go on
 * to the container. Any other url is resolved through Phoenix and started as an activity, and pop
 * requests also close the current top page.
 */
package com.milavan.sdk.common.webview.plugin;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.milavan.phoenix.IntentReceiver;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.router.Otto;

public class H5EventPlugin extends H5SimplePlugin {
    private static final String TAG = "H5EventPlugin";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("pushWindow");
        filter.addAction("popTo");
        filter.addAction("popWindow");
        filter.addAction("h5PageResume");
        filter.addAction("h5PageFinished");
    }

    @Override
    public boolean interceptEvent(final H5Event event, H5BridgeContext context) {
        final String action = event.getAction();
        if ("h5PageResume".equals(action)) {
            // Otto.startCheck runs with the top page URL on every resume and every page finish,
            // before any pop-target test.
            String _pageURL = CourierSDK.instance().getH5Service().getTopH5Page().getUrl();
            Otto.startCheck(event.getActivity(), _pageURL);
            if (Otto.isHasPopTarget()) {
                Log.d(TAG, "_pageURL~~: " + _pageURL + " event.getParam(): " + event);
                if (Otto.isPopTarget(_pageURL)) { // 成功返回！
                    Otto.setPopTarget(null); // 重置


                    H5Page h5Page = CourierSDK.instance().getH5Service().getTopH5Page();
                    if (h5Page != null) {
                        JSONObject param = new JSONObject();
                        param.put("success", true);
                        // The stored result is parsed as a JSON object and then cleared, so it is
                        // delivered only once.
                        if (Otto.getPopResult() != null) {
                            param.put("data", JSON.parseObject(Otto.getPopResult()));
                            Otto.setPopResult(null);
                        }
                        h5Page.getBridge().sendToWeb("resumeFromNative", param, null // 不关心回调
                        );
                    }
                    return true;
                } else {
                    // While a target is pending, a resumed page that is not the target has its
                    // activity finished and the event is consumed.
                    event.getActivity().finish();
                    return true;
                }
            }
        }

        if ("pushWindow".equals(action) || "popTo".equals(action) || "popWindow".equals(action)) {
            final String url = H5Utils.getString(event.getParam(), "url");
            Log.e(TAG, "我拦截到URL了：" + url);
            if (StringUtil.isNotBlank(url)) {
                // A url starting with http, which includes https, returns false so the container
                // handles the event itself.
                if (url.startsWith("http") || url.startsWith("https")) {
                    // 就定URL执行
                    return false;
                }
            }
            // The receiver runs only when Phoenix resolves the url to a non-null Intent. For
            // popTo, CLEAR_TOP removes the activities above the target.
            Phoenix.navigation(event.getActivity(), url)
                    .ifIntentNonNullSendTo(new IntentReceiver() {
                        @Override
                        public void onReceived(@NonNull Intent intent) {
                            Log.d(TAG, "ifIntentNonNullSendTo: " + intent.getDataString());
                            if ("popTo".equals(action)) {
                                // popTo操作：清除目标之上的页面
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            event.getActivity().startActivity(intent);
                        }
                    });

            // popWindow操作：close h5page
            // popTo操作：close h5page
            if ("popTo".equals(action) || "popWindow".equals(action)) {
                CourierSDK.instance().getH5Service().getTopH5Page().sendEvent("h5PageClose", null);
            }
            return true;
        }

        // Page finish only triggers the check; returning false leaves the event to the container.
        if ("h5PageFinished".equals(action)) {
            String _pageURL = CourierSDK.instance().getH5Service().getTopH5Page().getUrl();
            Otto.startCheck(event.getActivity(), _pageURL);
        }
        return false;
    }

}
