// Stand-in for the Alibaba app monitor (outside code, not served): keeps the sampling rate; nothing is reported.
package com.alibaba.mtl.appmonitor;

public class AppMonitor {
    private static int sampling;

    public static void setSampling(int value) {
        sampling = value;
    }
}
