/*
 * Pass-through activity. It reads the target page from the "key" query parameter of its launch Uri
 * and starts a Phoenix navigation to that page. Every other query parameter is URL-decoded and
 * appended to the navigation. The activity then finishes itself at once. The decoded parameters
 * are also kept in paramMap.
 */
package com.milavan.sdk.common.weex.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.milavan.phoenix.Navigation;
import com.milavan.phoenix.ParameterMaps;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.user.R;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ResultContainerActivity extends ToolbarActivity {

    private static final String TAG = "ResultContainerActivity";

    protected String url = "";

    protected Map<String, String> paramMap;

    private String pageURL;//页面URL

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        Uri uri = intent.getData();

        // "" when the launch Uri is null or has no "key" parameter.
        String urlKey = getUrlFromIntent();

        paramMap = new HashMap<String, String>();

        Navigation navigation = Phoenix.navigation(this, urlKey);

        // The values come back still encoded and are decoded below; for example, "a%20b" and "a+b"
        // both become "a b".
        Map<String, String> parameters = ParameterMaps.encodedQueryParameters(uri);
        Iterator<String> keyIterator = parameters.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            // "key" names the target page itself, so it is not forwarded as a parameter.
            if (key.equals("key")) {
                continue;
            }
            paramMap.put(key, URLDecoder.decode(parameters.get(key)));

            navigation.appendQueryParameter(key, URLDecoder.decode(parameters.get(key)));
        }
        navigation.start();
        // Finishing right after starting the navigation means this activity never stays open or
        // shows its layout.
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.cn_weex_container;
    }


    @NonNull
    private String getQueryParameter(Uri uri, String key, String defaultValue) {
        // A null Uri is logged and yields the default; a missing key also yields the default.
        if (uri == null) {
            Log.e(TAG, "[getQueryParameter] uri is null.");
        } else {
            String value = uri.getQueryParameter(key);
            if (value == null) {
                value = defaultValue;
            }
            return value;
        }
        return defaultValue;
    }

    private String getUrlFromIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        return getQueryParameter(uri, "key", "");
    }

}
