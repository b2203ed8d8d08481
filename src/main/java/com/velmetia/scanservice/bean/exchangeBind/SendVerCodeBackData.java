package com.velmetia.scanservice.bean.exchangeBind;

public class SendVerCodeBackData {
    private boolean success;
    private SendVerCodeDataBean data;
    private String errorMessage;
    private String signature;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public SendVerCodeDataBean getData() {
        return data;
    }

    public void setData(SendVerCodeDataBean data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
