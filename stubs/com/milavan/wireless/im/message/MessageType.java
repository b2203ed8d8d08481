// Stand-in for the courier IM SDK (outside code, not served): the kinds of chat messages, by their wire value.
package com.milavan.wireless.im.message;

public enum MessageType {
    TEXT(1), NAVIGATION(2), RED_PACKET(3), CALL_RECORD(4), PA_TEXT_IMAGE(5);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
