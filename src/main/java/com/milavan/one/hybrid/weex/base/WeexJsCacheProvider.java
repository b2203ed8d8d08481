package com.milavan.one.hybrid.weex.base;

/**
 * Maps a weex page url to its locally cached bundle (or gives the url back).
 */
public interface WeexJsCacheProvider {
    String map(String url);
}
