package cn.jaldavo.db.table.basedata;

public class Region {
    private String id;
    private String status;
    private String versionNo;
    private String level;
    private String code;
    private String parentCode;
    private String name;
    private String pinyin;

    public Region(String id, String status, String versionNo, String level, String code, String parentCode, String name, String pinyin) {
        this.id = id;
        this.status = status;
        this.versionNo = versionNo;
        this.level = level;
        this.code = code;
        this.parentCode = parentCode;
        this.name = name;
        this.pinyin = pinyin;
    }

    public Region() {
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
