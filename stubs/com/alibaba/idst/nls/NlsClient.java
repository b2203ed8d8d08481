// Stand-in for the Alibaba speech (NLS) SDK (outside code, not served): set-up only; no speech service is present.
package com.alibaba.idst.nls;

import android.content.Context;

public class NlsClient {
    public static void configure(Context context) {
    }
}
