package com.velmetia.scanservice.bean.plan;

public class DataBean {
    private boolean isOpen;
    private String hwKey;

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getHwKey() {
        return hwKey;
    }

    public void setHwKey(String hwKey) {
        this.hwKey = hwKey;
    }

    @Override
    public String toString() {
        return "DataBean{" + "isOpen=" + isOpen + ", " + "hwKey=" + hwKey + "}";
    }
}
