/*
 * Two entry points into the H5 service held by the CourierSDK singleton. showTitleBar installs a
 * CourierH5View built with a title-bar flag read from a query-style string, and startPage opens a
 * URL as a page.
 */
package com.milavan.sdk.common.util;

import android.os.Bundle;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.webview.CourierH5View;

import java.net.URLDecoder;

public class H5Util {

	public static void showTitleBar(String params) {
		String showTitleBar = "YES";
		// The flag defaults to "YES". Decoding happens before splitting, so encoded & and = act as
		// separators, and the first showTitleBar key wins. For example, "a=1&showTitleBar=NO"
		// gives "NO", while "showTitleBar=" keeps "YES".
		if (StringUtil.isNotBlank(params) && params.contains("showTitleBar")) {
			params = URLDecoder.decode(params);
			String[] ps = params.split("&");
			for (String p : ps) {
				String[] p2 = p.split("=");
				if (p2[0].equals("showTitleBar")) {
					showTitleBar = p2.length > 1 ? p2[1] : showTitleBar;
					break;
				}
			}
		}
		// A new view is registered under the H5ViewProvider class name on every call, including
		// when params is blank.
		CourierSDK.instance().getH5Service().getProviderManager().setProvider(H5ViewProvider.class.getName(), new CourierH5View(showTitleBar));

	}

	public static void startPage(String url) {
		Bundle param = new Bundle();
		// The page address travels under the "url" key of the Bundle wrapped in the H5Bundle.
		param.putString("url", url);
		H5Bundle bundle = new H5Bundle();
		bundle.setParams(param);
		CourierSDK.instance().getH5Service().startPage(null, bundle);

	}

}
