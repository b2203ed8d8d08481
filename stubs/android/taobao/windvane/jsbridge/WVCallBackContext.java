// Stand-in for the WindVane H5 SDK (outside code, not served): the page's callback of one JS call; keeps the answer it is given.
package android.taobao.windvane.jsbridge;

public class WVCallBackContext {
    private static final java.util.List<String[]> firedEvents = new java.util.ArrayList<>();

    public static void fireEvent(android.taobao.windvane.webview.IWVWebView webView, String eventName, String eventData) {
        firedEvents.add(new String[]{eventName, eventData});
    }

    public static java.util.List<String[]> getFiredEvents() {
        return firedEvents;
    }

    private String result;
    private boolean succeeded;

    public void success(String data) {
        succeeded = true;
        result = data;
    }

    public void success(WVResult data) {
        success(data == null ? "{}" : data.toJsonString());
    }

    public void error() {
        succeeded = false;
        result = null;
    }

    public void error(String data) {
        succeeded = false;
        result = data;
    }

    public String getResult() {
        return result;
    }

    public boolean isSucceeded() {
        return succeeded;
    }
}
