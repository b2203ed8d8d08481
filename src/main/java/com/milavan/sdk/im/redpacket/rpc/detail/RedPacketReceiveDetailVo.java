package com.milavan.sdk.im.redpacket.rpc.detail;

import java.io.Serializable;

/**
 * A received red packet: who sent it, the amount, the memo and its status.
 */
public class RedPacketReceiveDetailVo implements Serializable {
    private String sender_photo;
    private String sender_name;
    private String amount;
    private String memo;
    private int status;

    public String getSender_photo() {
        return sender_photo;
    }

    public void setSender_photo(String sender_photo) {
        this.sender_photo = sender_photo;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
