package cn.jaldavo.db.table.basedata;

public class WaybillRecord {
    private String id;
    private String startNo;
    private String endNo;
    private String number;
    private String createOn;

    public WaybillRecord(String id, String startNo, String endNo, String number, String createOn) {
        this.id = id;
        this.startNo = startNo;
        this.endNo = endNo;
        this.number = number;
        this.createOn = createOn;
    }

    public WaybillRecord() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartNo() {
        return startNo;
    }

    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }

    public String getEndNo() {
        return endNo;
    }

    public void setEndNo(String endNo) {
        this.endNo = endNo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }
}
