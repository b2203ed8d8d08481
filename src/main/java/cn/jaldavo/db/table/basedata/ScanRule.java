package cn.jaldavo.db.table.basedata;

public class ScanRule {
    private String id;
    private String status;
    private String isEnable;
    private String versionNo;
    private String code;
    private String barcodeCheck;
    private String prefix;
    private int scanBarcodeLength;

    public ScanRule(String id, String status, String isEnable, String versionNo, String code, String barcodeCheck, String prefix, int scanBarcodeLength) {
        this.id = id;
        this.status = status;
        this.isEnable = isEnable;
        this.versionNo = versionNo;
        this.code = code;
        this.barcodeCheck = barcodeCheck;
        this.prefix = prefix;
        this.scanBarcodeLength = scanBarcodeLength;
    }

    public ScanRule() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBarcodeCheck() {
        return barcodeCheck;
    }

    public void setBarcodeCheck(String barcodeCheck) {
        this.barcodeCheck = barcodeCheck;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public int getScanBarcodeLength() {
        return scanBarcodeLength;
    }

    public void setScanBarcodeLength(int scanBarcodeLength) {
        this.scanBarcodeLength = scanBarcodeLength;
    }
}
