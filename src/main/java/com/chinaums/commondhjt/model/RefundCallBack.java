package com.chinaums.commondhjt.model;

import android.os.Bundle;

public interface RefundCallBack {
    void success(Bundle result);

    void fail(Bundle result);

    void onNetError();
}
