package cn.jaldavo.db.table.basedata;

public class OrgRule {
    private String id;
    private String status;
    private String versionNo;
    private String code;

    public OrgRule(String id, String status, String versionNo, String code) {
        this.id = id;
        this.status = status;
        this.versionNo = versionNo;
        this.code = code;
    }

    public OrgRule() {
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
