package com.milavan.sdk.common.webview;

/**
 * What the WindVane page's JS bridge asks of the page screen.
 */
public interface IWVWebviewView {
    void finishPage();

    void gotoUrlPage(String title, String url);

    void loginSuccess();

    void showDialogDial(String phone, boolean isSupportMessage);
}
