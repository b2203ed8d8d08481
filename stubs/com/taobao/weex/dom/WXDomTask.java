// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex.dom;

import java.util.List;

public class WXDomTask {
    public String instanceId;
    public List<Object> args;
}
