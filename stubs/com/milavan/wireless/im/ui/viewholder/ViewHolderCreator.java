// Stand-in for the courier IM SDK (outside code, not served): makes the row for one kind of message.
package com.milavan.wireless.im.ui.viewholder;

import android.view.ViewGroup;

public interface ViewHolderCreator {
    MessageViewHolder create(ViewGroup parent);
}
