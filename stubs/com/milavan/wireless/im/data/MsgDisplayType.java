// Stand-in for the courier IM SDK (outside code, not served): whether a message is shown in the chat list.
package com.milavan.wireless.im.data;

public enum MsgDisplayType {
    DISPLAY
}
