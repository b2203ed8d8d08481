package com.milavan.sdk.im.redpacket.rpc.records;

import java.io.Serializable;

/**
 * One received red packet in the records page.
 */
public class RedPacketRecordVo implements Serializable {
    private String amount;
    private long cluster_id;
    private String date_desc;
    private int status;
    private String title;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getCluster_id() {
        return cluster_id;
    }

    public void setCluster_id(long cluster_id) {
        this.cluster_id = cluster_id;
    }

    public String getDate_desc() {
        return date_desc;
    }

    public void setDate_desc(String date_desc) {
        this.date_desc = date_desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
