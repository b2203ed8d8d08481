// Stand-in for LiteSuits (outside code, not served): shows toasts, one at a time.
package com.litesuits.common.assist;

import android.content.Context;
import android.widget.Toast;

public class Toastor {
    private final Context context;
    private Toast toast;

    public Toastor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Toast showSingleLongToast(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }
}
