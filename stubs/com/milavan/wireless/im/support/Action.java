// Stand-in for the courier IM SDK (outside code, not served): a callback that takes one value.
package com.milavan.wireless.im.support;

public interface Action<T> {
    void done(T value);
}
