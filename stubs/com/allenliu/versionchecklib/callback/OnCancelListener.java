// Stand-in for versionchecklib (outside code, not served): the user closed the update dialog.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
