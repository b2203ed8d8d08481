// Stand-in for the Baidu map SDK (outside code, not served): something drawn on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
