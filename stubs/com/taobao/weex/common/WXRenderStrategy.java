// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE
}
