// Stand-in for versionchecklib (outside code, not served): builds and updates the app's own downloading dialog.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomDownloadingDialogListener {
    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
