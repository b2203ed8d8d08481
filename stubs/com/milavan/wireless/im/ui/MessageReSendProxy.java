// Stand-in for the courier IM SDK (outside code, not served): sends a failed message again.
package com.milavan.wireless.im.ui;

import com.milavan.wireless.im.IMServiceEngine;
import com.milavan.wireless.im.message.Message;

public class MessageReSendProxy {
    public void resend(Message message) {
        IMServiceEngine.getInstance().getMessageService().send(message);
    }
}
