// Stand-in for the courier IM SDK (outside code, not served): maps one value to another.
package com.milavan.wireless.im.support;

public interface Func<A, B> {
    B map(A value);
}
