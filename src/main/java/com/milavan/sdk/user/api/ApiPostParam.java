package com.milavan.sdk.user.api;

/**
 * A gateway request whose parameters go in the POST body (subclasses say so with @HttpMethod).
 */
public abstract class ApiPostParam<T> extends ApiBaseParam<T> {
}
