// Stand-in for the courier IM SDK (outside code, not served): told each row holder right after it is made.
package com.milavan.wireless.im.ui.viewholder;

public interface OnViewHolderCreateListener {
    void onCreate(MessageViewHolder viewHolder);
}
