// Stand-in for the courier IM SDK (outside code, not served): gives the creator for a session and its target contact.
package com.milavan.wireless.im.message.creator;

import com.milavan.wireless.im.data.Contact;

public interface MessageCreatorFactory {
    MessageCreator fetch(long sessionId, Contact contact);
}
