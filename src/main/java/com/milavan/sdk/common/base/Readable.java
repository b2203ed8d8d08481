package com.milavan.sdk.common.base;

/**
 * A source of text files.
 */
public interface Readable {
    String getTxtFile(String filePath);
}
