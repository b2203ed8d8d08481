package com.milavan.sdk.cnbluetoothprinter.weexmodule;

import com.taobao.weex.common.WXModule;

/**
 * Weex module registered by the SDK; its methods are called from weex pages only.
 */
public class CNCZintModule extends WXModule {
}
