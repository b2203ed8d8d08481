// Stand-in for the courier IM SDK (outside code, not served): the kind of account a contact has.
package com.milavan.wireless.im.data;

public enum AccountType {
    MILAVAN
}
