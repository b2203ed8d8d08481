// Stand-in for the mPaaS Tianyan monitor SDK (outside code, not served): the delegate that CommonSimpleDispatcher forwards to.
package com.alipay.tianyan.mobilesdk;

public class TianyanLoggingDelegator {

    public interface CommonSimpleDelegate {
        void acceptTimeTicksMadly();

        String getBundleByClass(String className);
    }
}
