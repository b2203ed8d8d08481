package cn.jaldavo.sxz.ui.home.entity.res;

import cn.jaldavo.sxz.ui.home.messagecenter.TaskOrderDetailBean;
import java.util.List;

public class SignMessageBean {
    private String employeeCode;
    private String msgId;
    private String readStatus;
    private List<TaskOrderDetailBean.TasksBean> tasks;
    private String companyCode;

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public List<TaskOrderDetailBean.TasksBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<TaskOrderDetailBean.TasksBean> tasks) {
        this.tasks = tasks;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
