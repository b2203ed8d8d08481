package cn.jaldavo.sxz.ui.mine.entity;

public class PayDetailBean {
    private String withdrawToWho;
    private String status;
    private String handleTime;
    private String finishTime;

    public String getWithdrawToWho() {
        return withdrawToWho;
    }

    public void setWithdrawToWho(String withdrawToWho) {
        this.withdrawToWho = withdrawToWho;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }
}
