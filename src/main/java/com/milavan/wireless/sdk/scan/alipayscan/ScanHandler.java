package com.milavan.wireless.sdk.scan.alipayscan;

import com.alipay.mobile.bqcscanservice.MPaasScanService;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches decoding on the scan service on and off and passes the engine settings to it.
 */
public class ScanHandler {

    private MPaasScanService bqcScanService;
    private boolean supportMatrixTransformDataToggle;

    public void setBqcScanService(MPaasScanService bqcScanService) {
        this.bqcScanService = bqcScanService;
    }

    public void setSupportMatrixTransformDataToggle(boolean toggle) {
        this.supportMatrixTransformDataToggle = toggle;
    }

    public void enableScan() {
        if (bqcScanService != null) {
            bqcScanService.setScanEnable(true);
        }
    }

    public void disableScan() {
        if (bqcScanService != null) {
            bqcScanService.setScanEnable(false);
        }
    }

    public void setScanType(String scanType) {
        if (bqcScanService != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("scanType", scanType);
            params.put("supportMatrixTransformData", supportMatrixTransformDataToggle);
            bqcScanService.setEngineParameters(params);
        }
    }

    public void reset() {
        disableScan();
    }

    public void removeContext() {
        disableScan();
    }

    public void destroy() {
        bqcScanService = null;
    }
}
