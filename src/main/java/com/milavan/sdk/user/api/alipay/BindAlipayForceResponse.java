package com.milavan.sdk.user.api.alipay;

/**
 * The answer to a forced bind, in the same form as a bind's.
 */
public class BindAlipayForceResponse extends BindAlipayResponse {
}
