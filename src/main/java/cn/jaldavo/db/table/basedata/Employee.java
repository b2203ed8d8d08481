package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class Employee implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.versionNo);
        dest.writeString(this.empName);
        dest.writeString(this.empCode);
    }

    protected Employee(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.versionNo = in.readString();
        this.empName = in.readString();
        this.empCode = in.readString();
    }

    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel source) {
            return new Employee(source);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };
}
