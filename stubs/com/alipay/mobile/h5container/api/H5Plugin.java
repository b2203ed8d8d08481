// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.h5container.api;

public interface H5Plugin {
    void onPrepare(H5EventFilter filter);

    boolean interceptEvent(H5Event event, H5BridgeContext context);

    boolean handleEvent(H5Event event, H5BridgeContext context);

    void onInitialize(H5CoreNode node);

    void onRelease();
}
