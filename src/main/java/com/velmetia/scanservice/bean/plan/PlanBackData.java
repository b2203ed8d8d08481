package com.velmetia.scanservice.bean.plan;

public class PlanBackData {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String hwKey;
        private boolean isOpen;

        public String getHwKey() {
            return hwKey;
        }

        public void setHwKey(String hwKey) {
            this.hwKey = hwKey;
        }

        public boolean getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }
}
