package com.milavan.sdk.im.redpacket;

import com.milavan.sdk.im.redpacket.rpc.detail.RedPacketDetailRequest;
import com.milavan.sdk.im.redpacket.rpc.detail.RedPacketReceiveDetailVo;
import com.milavan.sdk.im.redpacket.rpc.receive.PickResultRequest;
import com.milavan.sdk.im.redpacket.rpc.receive.PickResultResponse;
import com.milavan.sdk.im.redpacket.rpc.receive.PickupRequest;
import com.milavan.sdk.im.redpacket.rpc.receive.RedPacketFlowDto;
import com.milavan.sdk.top.model.TopDataWrap;

import workflow.ErrorListener;
import workflow.Flow;
import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;

/**
 * Picks up one red packet: receive, then the receive result of that flow, then the packet's
 * details. The success listener gets the details, or null when a step was refused.
 */
public class PickupRedPacket {
    private final long clusterId;
    private final long senderId;
    private ErrorListener onErrorListener;
    private EndAction<RedPacketReceiveDetailVo> onSuccessListener;
    private Flow flow;

    public PickupRedPacket(long clusterId, long senderId) {
        this.clusterId = clusterId;
        this.senderId = senderId;
    }

    public void setOnErrorListener(ErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnSuccessListener(EndAction<RedPacketReceiveDetailVo> onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public void execute() {
        flow = Work.make().sub(new PickupRequest(clusterId, senderId).startAction())
                .next(new Action<TopDataWrap<RedPacketFlowDto>, RedPacketReceiveDetailVo>() {
                    @Override
                    public RedPacketReceiveDetailVo call(TopDataWrap<RedPacketFlowDto> pickup) {
                        if (!pickup.isDataOk() || pickup.data == null) {
                            return null;
                        }
                        TopDataWrap<PickResultResponse> result = new PickResultRequest(pickup.data.getFlow_id()).connect();
                        if (!result.isDataOk() || result.data == null || !result.data.isSuccess()) {
                            return null;
                        }
                        TopDataWrap<RedPacketReceiveDetailVo> detail = new RedPacketDetailRequest(clusterId, senderId).connect();
                        return detail.isDataOk() ? detail.data : null;
                    }
                })
                .ui(new EndAction<RedPacketReceiveDetailVo>() {
                    @Override
                    public void end(RedPacketReceiveDetailVo data) {
                        if (onSuccessListener != null) {
                            onSuccessListener.end(data);
                        }
                    }
                })
                .onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (onErrorListener != null) {
                            onErrorListener.onError(throwable);
                        }
                    }
                }).flow();
    }

    public void cancel() {
        if (flow != null) {
            flow.cancelFlow();
        }
    }
}
