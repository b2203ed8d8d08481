package com.milavan.one.hybrid.h5.windvane;

/**
 * What the WindVane page's JS bridge asks of the page screen.
 */
public interface IWVWebviewView {
    void finishPage();

    void gotoUrlPage(String title, String url);

    void loginSuccess();
}
