package com.milavan.sdk.top.model;

import java.io.Serializable;

/**
 * Marks a model that is sent to or read from the gateway.
 */
public interface ApiModel extends Serializable {
}
