package com.milavan.sdk.im.phrase.rpc;

/**
 * The phrase as the server stored it.
 */
public class AddResponse {
    public String content;
    public String source;
    public long usual_id;
    public long user_id;
    public String gmt_modified;
    public String gmt_create;
}
