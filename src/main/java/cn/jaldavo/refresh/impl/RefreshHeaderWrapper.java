/*
 * Wraps a given View as a RefreshHeader; all behaviour comes from InternalAbstract, and the
 * constructor hands the view to it.
 */
package cn.jaldavo.refresh.impl;

import android.annotation.SuppressLint;
import android.view.View;

import cn.jaldavo.refresh.api.RefreshHeader;
import cn.jaldavo.refresh.internal.InternalAbstract;

/**
 * 用于邦定继承自View或者ViewGroup的作为Header布局
 */
@SuppressLint("ViewConstructor")
public class RefreshHeaderWrapper extends InternalAbstract implements RefreshHeader {

    public RefreshHeaderWrapper(View wrapper) {
        super(wrapper);
    }


}
