package com.chinaums.commondhjt.model;

import android.os.Bundle;

public interface ArtificialSendCallback {
    void success(Bundle result);

    void fail(Bundle result);

    void onNetError(String msg);
}
