// Stand-in for the weex amap plugin (outside code, not served): a module with no methods; the host has no map.
package com.taobao.weex.amap.module;

import com.taobao.weex.common.WXModule;

public class WXMapModule extends WXModule {
}
