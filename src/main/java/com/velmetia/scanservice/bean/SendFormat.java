package com.velmetia.scanservice.bean;

public class SendFormat {
    private String signature;
    private String companyId;
    private String nonce;
    private String postData;
    private String version;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
