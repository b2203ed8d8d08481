package com.milavan.sdk.common.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.milavan.sdk.CourierSDK;

/**
 * Base of the SDK's activities without a toolbar. Each one is kept on the SDK's activity stack
 * while it lives, so finishActivityAll closes it too.
 */
public class CPBaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourierSDK.instance().activityPush(this);
    }

    @Override
    protected void onDestroy() {
        CourierSDK.instance().activityPop(this);
        super.onDestroy();
    }
}
