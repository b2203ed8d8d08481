/*
 * Parameters for the red packet receive-detail API: methodName returns the API name, and the
 * request carries the cluster and sender ids passed to the constructor plus a simplify flag.
 */
package com.milavan.sdk.im.redpacket.rpc.detail;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * 红包详情.
 */
public class RedPacketDetailRequest extends ApiBaseParam<RedPacketReceiveDetailVo> {

    public final static String API_NAME = "milavan.nbmarketcenter.redpacket.receive.detail";


    public RedPacketDetailRequest(long clusterId, long senderId) {
        this.sender_id = senderId;
        this.cluster_id = clusterId;
    }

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

    private long sender_id;
    private long cluster_id;
    /**
     * simplify starts as true and has no accessor in this class.
     */
    private boolean simplify = true;




    @Override
    public String methodName() {
        return API_NAME;
    }
}
