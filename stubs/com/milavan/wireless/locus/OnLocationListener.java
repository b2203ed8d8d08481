// Stand-in for the Locus location SDK (outside code, not served): receives a fix.
package com.milavan.wireless.locus;

public interface OnLocationListener {
    void onLocation(SimpleLocation location);
}
