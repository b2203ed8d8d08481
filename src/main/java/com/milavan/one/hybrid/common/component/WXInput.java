/*
 * Extends Weex's input component with two JS-callable methods that select all text or a given
 * range in the host view. It also keeps the system input method service, looked up once in the
 * constructor, for hiding the soft keyboard.
 */
package com.milavan.one.hybrid.common.component;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXVContainer;

public class WXInput extends com.taobao.weex.ui.component.WXInput {
    private static final String TAG = "WXInput";
    private InputMethodManager inputMethodManager;

    public WXInput(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, boolean isLazy) {
        super(instance, dom, parent, isLazy);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @JSMethod
    public void selectAll(){
        Log.i(TAG,"setSelectAll");
        getHostView().selectAll();
    }

    @JSMethod
    public void setSelection(int start,int end){
        Log.i(TAG,"setSelection: "+start+" , "+end);
        getHostView().setSelection(start,end);
    }
    /**
     * Hiding is posted 16 ms later on the host view, and the window token is read inside the
     * runnable, so it is taken when the task runs rather than when it is posted.
     */
    private void hideSoftKeyboard() {
        if (getHostView() != null) {
            getHostView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.hideSoftInputFromWindow(getHostView().getWindowToken(), 0);
                }
            }, 16);
        }
    }
}
