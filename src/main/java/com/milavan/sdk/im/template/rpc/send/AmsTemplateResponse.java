package com.milavan.sdk.im.template.rpc.send;

/**
 * The filled templates, one JSON text (with a "content" field) per variable.
 */
public class AmsTemplateResponse {
    private String[] list;

    public String[] getList() {
        return list;
    }

    public void setList(String[] list) {
        this.list = list;
    }
}
