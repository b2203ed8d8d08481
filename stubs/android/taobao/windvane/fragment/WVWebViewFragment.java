// Stand-in for the WindVane H5 container (outside code, not served): the host WebView; called members only.
package android.taobao.windvane.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.taobao.windvane.webview.WVWebView;
import android.taobao.windvane.webview.WVWebViewClient;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WVWebViewFragment extends Fragment {
    public static final String URL = "url";
    public static final String DATA = "data";

    private WVWebView webView;
    private WVWebViewClient webViewClient;
    private WVWebChromeClient chromeClient;

    public WVWebViewFragment() {
    }

    public WVWebViewFragment(Activity activity) {
    }

    public void setWebViewClient(WVWebViewClient client) {
        webViewClient = client;
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    public void setWebchormeClient(WVWebChromeClient client) {
        chromeClient = client;
        if (webView != null) {
            webView.setWebChromeClient(client);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WVWebView(getActivity());
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(URL);
        String data = args == null ? null : args.getString(DATA);
        if (url != null && data != null) {
            webView.postUrl(url, data.getBytes());
        } else if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
