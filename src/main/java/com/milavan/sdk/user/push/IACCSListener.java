package com.milavan.sdk.user.push;

/**
 * Receives the data messages of the ACCS push channel.
 */
public interface IACCSListener {
    void onData(String data, String userId) throws Exception;
}
