/*
 * Base thread that holds a Context, a Gson instance and an optional blocking spinner dialog for
 * subclasses. The dialog methods touch UI, so they belong on a thread with a Looper, such as the
 * thread that builds the object, not inside run().
 */
package cn.jaldavo.sxz.ui.business.bluetooth.thread;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;

public class BaseThread extends Thread {
    protected Gson gs = new Gson();
    protected static final int AVIATION_VERSION_PORT = 4024;
    public Context context;
    private ProgressDialog pDialog;

    public BaseThread(Context context) {
        this.context = context;
    }

    public void showDialog() {
        // Each call creates a new dialog and forgets any earlier one without dismissing it.
        // setCancelable(false) stops the back key from closing it.
        pDialog = new ProgressDialog(context);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public void showDialogByMessage(String message) {
        pDialog = new ProgressDialog(context);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setMessage(message);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Same effect as setMessage. Does nothing before a dialog has been shown.
     */
    public void setProgressMessage(String message) {
        if (pDialog != null) {
            pDialog.setMessage(message);
        }
    }

    public void cancelDialog() {
        // Does nothing if no dialog was shown or it is already dismissed.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    public void setMessage(String message) {
        if (pDialog != null) {
            pDialog.setMessage(message);
        }
    }
}
