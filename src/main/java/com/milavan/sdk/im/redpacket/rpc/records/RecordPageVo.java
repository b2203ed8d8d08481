package com.milavan.sdk.im.redpacket.rpc.records;

import java.io.Serializable;
import java.util.List;

/**
 * One page of received red packets with the courier's totals.
 */
public class RecordPageVo implements Serializable {
    private boolean end;
    private String total_amount;
    private String avatar_url;
    private int received_count;
    private List<RedPacketRecordVo> records;

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getReceived_count() {
        return received_count;
    }

    public void setReceived_count(int received_count) {
        this.received_count = received_count;
    }

    public List<RedPacketRecordVo> getRecords() {
        return records;
    }

    public void setRecords(List<RedPacketRecordVo> records) {
        this.records = records;
    }
}
