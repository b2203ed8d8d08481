// Stand-in for the courier IM SDK (outside code, not served): saves a new phrase; the action gets it, or null on failure.
package com.milavan.wireless.im.phrase.rpc;

import com.milavan.wireless.im.phrase.FavoritePhrase;
import com.milavan.wireless.im.support.Action;

public interface PhraseAdd {
    void add(String content, Action<FavoritePhrase> action);
}
