// Stand-in for the mPaaS A/B test service (outside code, not served): the log line of an spm's experiments.
package com.alipay.android.phone.mobilesdk.abtest;

public interface ABTestService {
    String getLogForSpmID(String spmID);
}
