package cn.jaldavo.db.table.basedata;

public class DataDict {
    private String id;
    private String status;
    private String versionNo;
    private String typeCode;

    public DataDict(String id, String status, String versionNo, String typeCode) {
        this.id = id;
        this.status = status;
        this.versionNo = versionNo;
        this.typeCode = typeCode;
    }

    public DataDict() {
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

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
