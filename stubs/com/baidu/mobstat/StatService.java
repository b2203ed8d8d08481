// Stand-in for the Baidu mobile statistics SDK (outside code, not served): nothing is reported.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {
    }
}
