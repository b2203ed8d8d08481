// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex.bridge;

import java.util.HashMap;

public class WXHashMap<K, V> extends HashMap<K, V> {
}
