package com.milavan.sdk.common.weex.base;

import android.util.Log;

/**
 * Time stamps of opening a weex page, from the router start to the render.
 */
public class PerfTimes {
    public static final PerfTimes instance = new PerfTimes();

    public long routerStart;
    public long onCreateStart;
    public long onCreateEnd;
    public long onStartStart;
    public long onStartEnd;
    public long onResumeStart;
    public long onResumeEnd;
    public long onViewCreated;
    public long onRenderSuccess;

    public String buildAndPrint() {
        String text = "router->create " + (onCreateStart - routerStart)
                + "ms, create " + (onCreateEnd - onCreateStart)
                + "ms, start " + (onStartEnd - onStartStart)
                + "ms, resume " + (onResumeEnd - onResumeStart)
                + "ms, view " + (onViewCreated - onCreateStart)
                + "ms, render " + (onRenderSuccess - routerStart) + "ms";
        Log.i("PerfTimes", text);
        return text;
    }
}
