package cn.jaldavo.appbase.bean;

/**
 * Control flags of the user's organisation; signControl "1" forbids signing.
 */
public class OrgStatus {
    private String signControl;

    public String getSignControl() {
        return signControl;
    }

    public void setSignControl(String signControl) {
        this.signControl = signControl;
    }
}
