// Stand-in for the mPaaS aspect framework (outside code, not served): code run around a method.
package com.alipay.mobile.aspect;

import android.util.Pair;

public interface Advice {
    void onCallBefore(String methodName, Object target, Object[] args);

    Pair<Boolean, Object> onCallAround(String methodName, Object target, Object[] args);

    void onCallAfter(String methodName, Object target, Object[] args);

    void onExecutionBefore(String methodName, Object target, Object[] args);

    Pair<Boolean, Object> onExecutionAround(String methodName, Object target, Object[] args);

    void onExecutionAfter(String methodName, Object target, Object[] args);
}
