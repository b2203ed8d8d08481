package com.milavan.sdk.common.weex.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the native screen that handles a uri (a VIEW intent with the given extras).
 */
public class Nav {
    private final Context context;
    private Bundle extras;

    private Nav(Context context) {
        this.context = context;
    }

    public static Nav from(Context context) {
        return new Nav(context);
    }

    public Nav withExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    /**
     * False when no screen of this app or another handles the uri.
     */
    public boolean toUri(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
