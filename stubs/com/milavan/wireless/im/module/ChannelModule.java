// Stand-in for the courier IM SDK (outside code, not served): the push channel that subscribes the message topics. The stand-in has no push
// server, so messages only come from this app's own sends.
package com.milavan.wireless.im.module;

public class ChannelModule {
    public void initTopics() {
    }
}
