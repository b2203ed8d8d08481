// Stand-in for the courier IM SDK (outside code, not served): deletes a phrase; the action gets whether it worked.
package com.milavan.wireless.im.phrase.rpc;

import com.milavan.wireless.im.phrase.FavoritePhrase;
import com.milavan.wireless.im.support.Action;

public interface PhraseDelete {
    void delete(FavoritePhrase phrase, Action<Boolean> action);
}
