// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.h5container.api;

public interface H5PageReadyListener {
    void getH5Page(H5Page h5Page);
}
