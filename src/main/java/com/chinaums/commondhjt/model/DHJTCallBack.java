package com.chinaums.commondhjt.model;

import android.os.Bundle;

public interface DHJTCallBack {
    void onSuccess(Bundle bd);

    void onFail(Bundle bd);

    void onNetError();
}
