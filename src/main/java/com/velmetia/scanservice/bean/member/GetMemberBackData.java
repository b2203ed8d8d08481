package com.velmetia.scanservice.bean.member;

import com.velmetia.scanservice.bean.authorization.DataBean;

public class GetMemberBackData {
    private boolean success;
    private String errorMessage;
    private DataBean data;
    private String signature;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
