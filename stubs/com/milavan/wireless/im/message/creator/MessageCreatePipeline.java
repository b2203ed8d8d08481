// Stand-in for the courier IM SDK (outside code, not served): a step every newly created message passes through.
package com.milavan.wireless.im.message.creator;

import com.milavan.wireless.im.message.Message;

public interface MessageCreatePipeline {
    Message apply(Message message);
}
