// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.nebula.baseprovider;

import com.alipay.mobile.nebula.provider.H5AppProvider;

public abstract class H5BaseAppProvider implements H5AppProvider {
}
