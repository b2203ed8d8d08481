package cn.jaldavo.sxz.ui.home.delivery.bean;

public class MagicPhoteBean {
    private String phone;
    private String safetyMark;
    private String title;
    private String comment;
    private String magicPhoneStart;
    private String magicPhoneMiddle;
    private String magicPhoneEnd;
    private String phoneType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSafetyMark() {
        return safetyMark;
    }

    public void setSafetyMark(String safetyMark) {
        this.safetyMark = safetyMark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMagicPhoneStart() {
        return magicPhoneStart;
    }

    public void setMagicPhoneStart(String magicPhoneStart) {
        this.magicPhoneStart = magicPhoneStart;
    }

    public String getMagicPhoneMiddle() {
        return magicPhoneMiddle;
    }

    public void setMagicPhoneMiddle(String magicPhoneMiddle) {
        this.magicPhoneMiddle = magicPhoneMiddle;
    }

    public String getMagicPhoneEnd() {
        return magicPhoneEnd;
    }

    public void setMagicPhoneEnd(String magicPhoneEnd) {
        this.magicPhoneEnd = magicPhoneEnd;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
