package com.milavan.sdk.common.module;

/**
 * A coloured range [startIndex, endIndex) of a text.
 */
public class SpanInfo {
    private int startIndex;
    private int endIndex;
    private int color;

    public SpanInfo(int startIndex, int endIndex, int color) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.color = color;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getColor() {
        return color;
    }
}
