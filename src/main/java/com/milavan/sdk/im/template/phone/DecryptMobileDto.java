package com.milavan.sdk.im.template.phone;

import java.io.Serializable;

public class DecryptMobileDto implements Serializable {
    private String mobile;
    private String decrypt_mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDecrypt_mobile() {
        return decrypt_mobile;
    }

    public void setDecrypt_mobile(String decrypt_mobile) {
        this.decrypt_mobile = decrypt_mobile;
    }
}
