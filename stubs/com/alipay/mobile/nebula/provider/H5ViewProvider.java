// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.nebula.provider;

import android.content.Context;

import com.alipay.mobile.h5container.api.H5TitleBar;

public interface H5ViewProvider {
    H5TitleBar createTitleView(Context context);
}
