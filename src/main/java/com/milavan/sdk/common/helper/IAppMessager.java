package com.milavan.sdk.common.helper;

/**
 * The host app's side of messages from the SDK; CourierSDK keeps it for the host.
 */
public interface IAppMessager {
}
