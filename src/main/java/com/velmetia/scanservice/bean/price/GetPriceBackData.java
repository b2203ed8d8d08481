package com.velmetia.scanservice.bean.price;

import com.velmetia.scanservice.bean.authorization.DataBean;

public class GetPriceBackData {
    private boolean success;
    private DataBean data;
    private String errorMessage;
    private String signature;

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
