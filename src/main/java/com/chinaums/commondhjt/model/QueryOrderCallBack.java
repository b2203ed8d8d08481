package com.chinaums.commondhjt.model;

import android.os.Bundle;

public interface QueryOrderCallBack {
    void OnQueryResult(Bundle resultBd);

    void success(Bundle bundle);

    void fail(Bundle bundle);

    void onNetError();
}
