// Stand-in for the Alibaba real-person verification SDK (outside code, not served): no verification service is present, so every start is answered "not verified".
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {
    public enum AUDIT {
        AUDIT_NOT, AUDIT_IN_AUDIT, AUDIT_PASS, AUDIT_FAIL, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit);
    }

    public static void start(String verifyToken, Context context, final RPCompletedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAuditResult(AUDIT.AUDIT_NOT);
                }
            }
        });
    }
}
