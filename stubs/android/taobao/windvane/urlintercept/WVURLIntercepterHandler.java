// Stand-in for the WindVane H5 container (outside code, not served): the host WebView; called members only.
package android.taobao.windvane.urlintercept;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

public interface WVURLIntercepterHandler {
    boolean doURLIntercept(Context context, IWVWebView webView, String url, WVURLInterceptData.URLInfo urlInfo);
}
