package com.milavan.sdk.im;

import com.taobao.weex.common.WXModule;

/**
 * Weex module registered by the SDK; its methods are called from weex pages only.
 */
public class IMWXModule extends WXModule {
}
