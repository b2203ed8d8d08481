/*
 * Parameters for the API that receives a red packet within a cluster, carrying the cluster and
 * sender ids; the response is typed as RedPacketFlowDto.
 */
package com.milavan.sdk.im.redpacket.rpc.receive;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * 领取红包。
 */
public class PickupRequest extends ApiBaseParam<RedPacketFlowDto> {

    public final static String API_NAME = "milavan.nbmarketcenter.redpacket.cluster.receive";

    private long sender_id;
    private long cluster_id;


    public long getSender_id() {
        return sender_id;
    }

    public void setSender_id(long sender_id) {
        this.sender_id = sender_id;
    }

    public long getCluster_id() {
        return cluster_id;
    }

    public void setCluster_id(long cluster_id) {
        this.cluster_id = cluster_id;
    }

    /**
     * Takes the cluster id first and the sender id second, the same order RedPacketDetailRequest
     * uses, so callers must not swap them.
     */
    public PickupRequest(long clusterId, long senderId) {
        cluster_id = clusterId;
        sender_id = senderId;
    }

    @Override
    public String methodName() {
        return API_NAME;
    }
}
