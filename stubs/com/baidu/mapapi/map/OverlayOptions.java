// Stand-in for the Baidu map SDK (outside code, not served): settings that make an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay build();
}
