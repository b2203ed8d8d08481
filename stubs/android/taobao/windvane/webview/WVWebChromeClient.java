// Stand-in for the WindVane H5 container (outside code, not served): the host WebView; called members only.
package android.taobao.windvane.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class WVWebChromeClient extends WebChromeClient {
    protected final Context mContext;

    public WVWebChromeClient(Context context) {
        mContext = context;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }
}
