// Stand-in for the courier IM SDK (outside code, not served): what a red packet page shows.
package com.milavan.wireless.im.ui.packet.model;

import java.io.Serializable;

public class RedPacketViewModel implements Serializable {
    private long clusterId;
    private long senderId;
    private String avatarUrl;
    private String amount;
    private String redPacketSenderName;
    private String tip;
    private int status;

    public long getClusterId() {
        return clusterId;
    }

    public void setClusterId(long clusterId) {
        this.clusterId = clusterId;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRedPacketSenderName() {
        return redPacketSenderName;
    }

    public void setRedPacketSenderName(String redPacketSenderName) {
        this.redPacketSenderName = redPacketSenderName;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
