// Stand-in for the courier IM SDK (outside code, not served): sees (and may change) each message around its binding.
package com.milavan.wireless.im.ui.viewholder;

import com.milavan.wireless.im.message.Message;

public interface OnBindViewHolderListener {
    Message beforeBind(Message message);

    Message afterBind(Message message);
}
