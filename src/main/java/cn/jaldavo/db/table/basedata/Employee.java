package cn.jaldavo.db.table.basedata;

public class Employee {
    private String id;
    private String status;
    private String versionNo;
    private String empName;
    private String empCode;
    private transient boolean checked;

    public Employee(String id, String status, String versionNo, String empName, String empCode) {
        this.id = id;
        this.status = status;
        this.versionNo = versionNo;
        this.empName = empName;
        this.empCode = empCode;
    }

    public Employee() {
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

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
