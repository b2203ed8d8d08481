package com.milavan.sdk.im.template.rpc.delete;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Deletes one of the courier's message templates; the answer is true when it was deleted.
 */
public class MsgTemplateDeleteRequest extends ApiBaseParam<Boolean> {
    private long template_id;

    public MsgTemplateDeleteRequest(long templateId) {
        this.template_id = templateId;
    }

    @Override
    public String methodName() {
        return "milavan.guoguo.im.template.delete";
    }
}
