package com.milavan.one.hybrid.common.component;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * The "cnc-viewpager" weex component: a container whose host view is a ViewPager.
 */
public class WXViewpager extends WXVContainer<ViewPager> {

    public WXViewpager(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected ViewPager initComponentHostView(Context context) {
        return new ViewPager(context);
    }
}
