package com.chinaums.commondhjt.service;

import android.os.Bundle;

public interface ReturnQueryAndLoginCallBack {
    void onLoginSuccess(String result);

    void onLoginFail(String result);

    void onQuerySuccess(Bundle result);

    void onQueryFail(Bundle result);

    void onNetError();
}
