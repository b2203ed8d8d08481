/*
 * Weex component whose host view is a PanGestureView registered with this component as its
 * listener; when a pan completes, it fires a "finished" event to the page and then resets the
 * view.
 */
package com.milavan.one.hybrid.common.component;

import android.content.Context;
import android.support.annotation.NonNull;

import com.milavan.one.hybrid.common.view.PanGestureView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

public class CNCSlideUnlock extends WXComponent<PanGestureView> implements PanGestureView.IPanGestureListener {

    private PanGestureView panGestureView;

    public CNCSlideUnlock(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
       super(instance, dom, parent);
    }

    @Override
    protected PanGestureView initComponentHostView(@NonNull Context context) {
        panGestureView = new PanGestureView(context);
        panGestureView.setGestureListener(this);
        return panGestureView;
    }

    @Override
    public void onPanFinish() {
        fireEvent("finished");
        // Resetting after the event means the view is reset after every finished pan, whether or
        // not the page handles the event.
        panGestureView.reset();
    }


}
