package com.velmetia.scanservice.bean;

/**
 * The answer form of every licence-server call: the outcome, its messages, the signed data part.
 */
public class BaseBackData<T> {
    private boolean success;
    private String message;
    private String errorMessage;
    private String signature;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{success=" + success + ", message=" + message + ", errorMessage=" + errorMessage
                + ", signature=" + signature + ", data=" + data + "}";
    }
}
