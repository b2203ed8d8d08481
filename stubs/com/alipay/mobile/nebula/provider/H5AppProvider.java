// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.nebula.provider;

public interface H5AppProvider {
    void setReq();
}
