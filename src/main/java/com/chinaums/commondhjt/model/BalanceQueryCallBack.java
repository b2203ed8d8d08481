package com.chinaums.commondhjt.model;

import android.os.Bundle;

public interface BalanceQueryCallBack {
    void onQuerySuccess(Bundle result);

    void onFail(String msg);

    void onNetWorkError();
}
