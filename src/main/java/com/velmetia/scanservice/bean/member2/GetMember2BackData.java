package com.velmetia.scanservice.bean.member2;

public class GetMember2BackData {
    private boolean success;
    private GetMember2DataBean data;
    private String errorMessage;
    private String signature;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public GetMember2DataBean getData() {
        return data;
    }

    public void setData(GetMember2DataBean data) {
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
