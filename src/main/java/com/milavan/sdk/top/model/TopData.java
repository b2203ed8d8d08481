package com.milavan.sdk.top.model;

/**
 * A gateway answer: modelData is the method's response object.
 */
public class TopData<T> {
    public T modelData;
}
