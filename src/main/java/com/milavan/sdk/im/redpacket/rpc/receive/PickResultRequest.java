/*
 * Parameters for the red packet receive-result API, carrying only the flow id given to the
 * constructor or set later; the response is typed as PickResultResponse.
 */
package com.milavan.sdk.im.redpacket.rpc.receive;

import com.milavan.sdk.user.api.ApiBaseParam;

public class PickResultRequest extends ApiBaseParam<PickResultResponse> {

    public final static String API_NAME = "milavan.nbmarketcenter.redpacket.receive.result";

    private long flow_id;

    public long getFlow_id() {
        return flow_id;
    }

    public void setFlow_id(long flow_id) {
        this.flow_id = flow_id;
    }

    public PickResultRequest(long flowId) {
        flow_id = flowId;
    }


    @Override
    public String methodName() {
        return API_NAME;
    }
}
