package com.milavan.sdk.user.punishDetail;

import com.milavan.sdk.common.base.MTSimpleAdapter.bean.IItemBean;

/**
 * One deduction of the courier's handle log. Status 0 is current, 1 is history.
 */
public class PunishDetailInfo implements IItemBean {
    private String orderId;
    private long handleDate;
    private String punishDesc;
    private int handleScore;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(long handleDate) {
        this.handleDate = handleDate;
    }

    public String getPunishDesc() {
        return punishDesc;
    }

    public void setPunishDesc(String punishDesc) {
        this.punishDesc = punishDesc;
    }

    public int getHandleScore() {
        return handleScore;
    }

    public void setHandleScore(int handleScore) {
        this.handleScore = handleScore;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
