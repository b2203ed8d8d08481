// Stand-in for the courier IM SDK (outside code, not served): builds one outgoing message.
package com.milavan.wireless.im.message.creator;

import com.milavan.wireless.im.message.Message;

public interface MessageCreator {
    Message create();
}
