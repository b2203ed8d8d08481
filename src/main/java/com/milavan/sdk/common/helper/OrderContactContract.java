package com.milavan.sdk.common.helper;

/**
 * The host's side of contacting an order's customer; CourierSDK keeps it for the order pages.
 */
public interface OrderContactContract {
}
