// Stand-in for the courier IM SDK (outside code, not served): hands out a value on each call.
package com.milavan.wireless.im.support;

public interface Supplier<T> {
    T get();
}
