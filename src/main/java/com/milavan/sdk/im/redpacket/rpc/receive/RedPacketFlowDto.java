package com.milavan.sdk.im.redpacket.rpc.receive;

import java.io.Serializable;

/**
 * The pickup just started; its flow id is used to ask for the result.
 */
public class RedPacketFlowDto implements Serializable {
    private long flow_id;

    public long getFlow_id() {
        return flow_id;
    }

    public void setFlow_id(long flow_id) {
        this.flow_id = flow_id;
    }
}
