package com.milavan.sdk.im.redpacket.rpc.records;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * A page of the courier's received red packets, from offset start.
 */
public class RedPacketRecordRequest extends ApiBaseParam<RecordPageVo> {
    private int start;
    private int page_size;

    public RedPacketRecordRequest(int start, int pageSize) {
        this.start = start;
        this.page_size = pageSize;
    }

    @Override
    public String methodName() {
        return "milavan.nbmarketcenter.redpacket.receive.records";
    }
}
