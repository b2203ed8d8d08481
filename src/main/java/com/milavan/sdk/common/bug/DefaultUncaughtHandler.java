/*
 * Handles an uncaught exception at most once per process. A static volatile flag drops any repeat
 * call, and the subclass hook runs first. It then logs a header with the thread, process and
 * cause, plus the stack trace. In SDK debug mode, reportException opens BugReportActivity with the
 * trace. Whatever happens, the finally block kills the process and exits, so the crashing thread
 * never returns to normal work. Subclasses must implement handleException and may override
 * reportException.
 */
package com.milavan.sdk.common.bug;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.milavan.sdk.CourierSDK;

/*
 * 提供crash捕获机制
 */
public abstract class DefaultUncaughtHandler implements Thread.UncaughtExceptionHandler{

    private static final String TAG = DefaultUncaughtHandler.class.getSimpleName();
    /**
     * Shared by all instances and never reset, because the process is killed right after the first
     * crash is handled.
     */
    private static volatile boolean mCrashing = false;
    private Context context;

    public DefaultUncaughtHandler(Context context){
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try{
            // A second crash, for example one thrown while the first is still being handled, skips
            // all reporting but still reaches the finally block and ends the process.
            if (mCrashing) {
                return;
            }
            // Set before calling the subclass hook, so a throw inside handleException cannot start
            // a nested round of handling.
            mCrashing = true;
            this.handleException(thread, ex);
            StringBuilder errmsg = new StringBuilder();
            String errorType =  ex.getStackTrace()[0].getClassName();

            errmsg.append("\nFATAL EXCEPTION :").append("\n_____________________________________")
                    .append( "\nThread: ").append( thread.getName()).append( " , ").append( "tid: ").append( android.os.Process.myTid()).append( " , ")
                    .append("\nProcess pid: ").append( android.os.Process.myPid()).append( " , ").append("uid: ").append( android.os.Process.myUid()).append( " , ")
                    .append(ex.getCause()).append("\n_____________________________________");

            // Passing ex as the third argument makes Log append the full stack trace after the
            // header text.
            Log.e(TAG,errmsg.toString(), ex);

            if (CourierSDK.instance().isDebug()) {
                this.reportException(thread, ex);
            }

        }catch (Throwable throwable) {
            Log.e(TAG, "Error: crash reporting", throwable);
        }finally {
            // Kills the process and then calls System.exit as a second step; it runs even if
            // logging or reporting threw above.
            android.os.Process.killProcess( android.os.Process.myPid());
            System.exit(0);
        }
    }

    protected void reportException(Thread thread, Throwable ex) {
        Intent result = new Intent(context, BugReportActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because context may be an application context rather
        // than an Activity.
        result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String errMsg = Log.getStackTraceString(ex);
        result.putExtra("exceptionMsg", errMsg);
        context.startActivity(result);
    }

    /**
     * Runs before anything is logged; any exception it throws is caught and logged, and the
     * process is still ended.
     */
    protected abstract void handleException(Thread thread, Throwable ex);
}
