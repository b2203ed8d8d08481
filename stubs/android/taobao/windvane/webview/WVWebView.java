// Stand-in for the WindVane H5 container (outside code, not served): the host WebView; called members only.
package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.WebView;

public class WVWebView extends WebView implements IWVWebView {
    private final WVUIModel uiModel = new WVUIModel(this);

    public WVWebView(Context context) {
        super(context);
    }

    public WVUIModel getWvUIModel() {
        return uiModel;
    }

    public static class WVUIModel {
        private final WVWebView webView;
        private boolean errorPageShown;

        WVUIModel(WVWebView webView) {
            this.webView = webView;
        }

        public void loadErrorPage() {
            errorPageShown = true;
            webView.loadData("", "text/html", "utf-8");
        }

        public boolean isErrorPageShown() {
            return errorPageShown;
        }
    }
}
