package com.milavan.login.service.callback;

import com.milavan.login.data.Session;

public interface ILogin {
    interface LoginCallback {
        void onSuccess(Session session);

        void onFail(String code, String msg);

        void onCancel();
    }
}
