package cn.jaldavo.sxz.ui.home.entity;

public class CancelReasonEntity {
    private String reason;
    private boolean check;

    public CancelReasonEntity() {
    }

    public CancelReasonEntity(String reason, boolean check) {
        this.reason = reason;
        this.check = check;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
