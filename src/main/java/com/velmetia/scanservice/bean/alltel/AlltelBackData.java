package com.velmetia.scanservice.bean.alltel;

public class AlltelBackData {
    private boolean success;
    private AlltelDataBean data;
    private String signature;
    private String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public AlltelDataBean getData() {
        return data;
    }

    public void setData(AlltelDataBean data) {
        this.data = data;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
