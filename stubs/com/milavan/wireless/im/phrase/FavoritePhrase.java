// Stand-in for the courier IM SDK (outside code, not served): one saved quick-reply phrase.
package com.milavan.wireless.im.phrase;

public class FavoritePhrase {
    public String content;
    public String source;
    public long usualId;
    public long userId;
    public String gmtModified;
    public String gmtCreate;
}
