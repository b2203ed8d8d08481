// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex.ui;

public class SimpleComponentHolder {
    private final Class<?> componentClass;

    public SimpleComponentHolder(Class<?> clazz) {
        componentClass = clazz;
    }

    public Class<?> getComponentClass() {
        return componentClass;
    }
}
