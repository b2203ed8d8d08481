// Stand-in for the UT analytics SDK (outside code, not served): request signing.
package com.ut.mini.core.sign;

public interface IUTRequestAuthentication {
    String getAppkey();
}
