package com.milavan.sdk.common.base.adapter;

/**
 * A list that loads its pages through a NetworkLoader.
 */
public interface NetworkDataSource {
    NetworkLoader getNetworkLoader();
}
