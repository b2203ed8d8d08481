package com.milavan.sdk.common.weex.extend.module;

import com.taobao.weex.common.WXModule;

/**
 * Weex module registered by the SDK; its methods are called from weex pages only.
 */
public class CNWXEventModule extends WXModule {
}
