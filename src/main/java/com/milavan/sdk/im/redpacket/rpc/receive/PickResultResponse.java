package com.milavan.sdk.im.redpacket.rpc.receive;

import java.io.Serializable;

/**
 * Whether the pickup of a flow went through.
 */
public class PickResultResponse implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
