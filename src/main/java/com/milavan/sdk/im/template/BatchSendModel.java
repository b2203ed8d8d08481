package com.milavan.sdk.im.template;

/**
 * One receiver of a batch message: the encrypted phone and its mail number.
 */
public class BatchSendModel {
    public String phone;
    public String mailNo;

    public BatchSendModel(String phone, String mailNo) {
        this.phone = phone;
        this.mailNo = mailNo;
    }
}
