package com.milavan.sdk.im.phrase.rpc;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Deletes a favourite phrase by its id.
 */
public class DeleteRequest extends ApiBaseParam<DeleteResponse> {
    private long usual_id;

    public DeleteRequest(long usualId) {
        this.usual_id = usualId;
    }

    @Override
    public String methodName() {
        return "milavan.guoguo.im.phrase.delete";
    }
}
