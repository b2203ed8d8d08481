package cn.jaldavo.appbase.bean;

public class OrgStatus {
    private String signControl;

    public String getSignControl() {
        return signControl;
    }

    public void setSignControl(String signControl) {
        this.signControl = signControl;
    }
}
