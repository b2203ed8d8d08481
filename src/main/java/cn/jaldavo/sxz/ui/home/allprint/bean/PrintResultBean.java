/*
 * Value holder pairing a print result string with the privacy flag; the constructor sets both, and
 * each has its own getter and setter for later replacement.
 */
package cn.jaldavo.sxz.ui.home.allprint.bean;

public class PrintResultBean {


    //是否隐私面单，true是、false否
    private boolean isPrivacyRule;
    private String result;

    public PrintResultBean(String result, boolean isPrivacyRule) {
        this.result = result;
        this.isPrivacyRule = isPrivacyRule;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isPrivacyRule() {
        return isPrivacyRule;
    }

    public void setPrivacyRule(boolean privacyRule) {
        isPrivacyRule = privacyRule;
    }
}
