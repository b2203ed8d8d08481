/*
 * Supplies default workflow hooks for UI callers. The cancel checks are tied to an activity or
 * fragment lifetime, and the error handling routes any Throwable through a TopExceptionHanlder
 * built on the SDK application context and returns its message.
 */
package com.milavan.sdk.user;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.top.ExceptionHandler;

import workflow.Cancelable;
import workflow.ErrorListener;

public class ApiHandler {
    public static Cancelable defaultCancelable(final Activity activity){
        return new Cancelable() {
            @Override
            public boolean cancel() {
                return activity.isFinishing();
            }
        };
    }

    public static Cancelable defaultCancelable(final Fragment fragment){
        return new Cancelable() {
            @Override
            public boolean cancel() {
                // isAdded is checked first, so getActivity is only reached for an added fragment;
                // cancel becomes true once the fragment is detached or its activity is finishing.
                return !fragment.isAdded() || fragment.getActivity().isFinishing();
            }
        };
    }

    public static ErrorListener defaultErrorListener(){
        return new ErrorListener() {
            @Override
            public void onError(Throwable e) {
                ApiHandler.handleException(e);
            }
        };
    }

    public static String handleException(final Throwable throwable) {
        return createExceptionHandler().handleException(throwable).getErrorMsg();
    }

    public static String handleExceptionNoToast(final Throwable throwable){
        return createExceptionHandler(false).handleException(throwable).getErrorMsg();
    }

    public static ExceptionHandler createExceptionHandler(){
        // The no-argument form passes true for the toast flag, the same as
        // createExceptionHandler(true).
        return new TopExceptionHanlder(CourierSDK.instance().getApplicationContext(), true);
    }

    public static ExceptionHandler createExceptionHandler(boolean showToast){
        return new TopExceptionHanlder(CourierSDK.instance().getApplicationContext(), showToast);
    }
}
