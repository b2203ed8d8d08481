package com.milavan.sdk.im.phrase.rpc;

/**
 * The answer to a phrase delete; only its ok status is read.
 */
public class DeleteResponse {
    public boolean result;
}
