package com.milavan.sdk.im.phrase.rpc;

import com.milavan.sdk.user.api.ApiBaseParam;

/**
 * Saves a favourite phrase of the courier for the given source.
 */
public class AddRequest extends ApiBaseParam<AddResponse> {
    private String content;
    private String source;

    public AddRequest(String content, String source) {
        this.content = content;
        this.source = source;
    }

    @Override
    public String methodName() {
        return "milavan.guoguo.im.phrase.add";
    }
}
