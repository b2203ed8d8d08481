// Stand-in for the WindVane H5 container (outside code, not served): the host WebView; called members only.
package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.WebViewClient;

public class WVWebViewClient extends WebViewClient {
    protected final Context mContext;

    public WVWebViewClient(Context context) {
        mContext = context;
    }
}
