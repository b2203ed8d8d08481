// Stand-in for the Locus location SDK (outside code, not served): there is no positioning on this host; a run hands in the
// fix with setLocation, and requests are answered with it (error 12, no fix, when none was given).
package com.milavan.wireless.locus;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Locus {
    public static final int ERROR_NO_LOCATION = 12;
    private static SimpleLocation lastLocation;
    private static final List<TrackParams> REPORTED = Collections.synchronizedList(new ArrayList<TrackParams>());

    public static void setLocation(SimpleLocation location) {
        lastLocation = location;
    }

    public static SimpleLocation getLastLocation(Context context) {
        return lastLocation;
    }

    public static void requestOnceLocation(Context context, OnLocationListener listener) {
        if (listener == null) {
            return;
        }
        SimpleLocation location = lastLocation;
        if (location == null) {
            location = new SimpleLocation();
            location.setErrorCode(ERROR_NO_LOCATION);
        }
        listener.onLocation(location);
    }

    public static void reportEventParams(Context context, TrackParams params) {
        REPORTED.add(params);
    }

    public static List<TrackParams> getReported() {
        return REPORTED;
    }
}
