package com.milavan.one.hybrid.base;

import android.content.Intent;

import java.util.Map;

/**
 * Renders a hybrid page in one engine (weex or H5) and forwards the host's lifecycle and events.
 */
public interface IRenderStrategy {
    void renderPage(String url, Map<String, Object> options);

    void renderData(String data, Map<String, Object> options);

    void onCreate();

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void sendEvent(String event, Map<String, Object> data);

    void sendEventToRef(String ref, String type, Map<String, Object> data);
}
