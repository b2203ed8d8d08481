// Stand-in for the WindVane H5 container (outside code, not served): the host WebView; called members only.
package android.taobao.windvane.webview;

public interface IWVWebView {
    String getUrl();
}
