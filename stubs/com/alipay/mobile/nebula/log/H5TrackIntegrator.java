// Stand-in for the Nebula H5 container (outside code, not served): the page-tracking hook it calls.
package com.alipay.mobile.nebula.log;

import java.util.HashMap;

public interface H5TrackIntegrator {
    void logAutoBehavorPageStart(String spm, Object view);

    void logAutoBehavorPageStart(String spm, Object view, boolean rpc);

    void logAutoBehavorPageEnd(String spm, String abTestInfo, Object view, String bizCode, HashMap<String, String> params);

    String getSpmRpcId(Object view);

    String getAutoSpmRpcId(Object view);

    String getPageId(Object view);

    String ABTestGetLogForSpmID(String spmID);
}
