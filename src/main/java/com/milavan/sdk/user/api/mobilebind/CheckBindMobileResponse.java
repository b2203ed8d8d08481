package com.milavan.sdk.user.api.mobilebind;

import com.milavan.sdk.user.api.HighLightError;

import java.io.Serializable;

/**
 * courier_error is set when the number is already bound to another courier.
 */
public class CheckBindMobileResponse implements Serializable {
    public HighLightError courier_error;

    public boolean isExist() {
        return courier_error != null;
    }
}
