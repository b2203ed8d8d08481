// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
// A node of the page's DOM: keeps the event types that the page listens to on it.
package com.taobao.weex.dom;

import java.util.ArrayList;
import java.util.List;

public class WXDomObject {
    private final List<String> events = new ArrayList<>();

    public List<String> getEvents() {
        return events;
    }
}
