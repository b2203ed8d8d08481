package com.chinaums.commondhjt.model;

import android.os.Bundle;

import org.json.JSONObject;

public interface CancelCallback {
    void onQueryCancelOk(JSONObject order);

    void onCancelSuccess(Bundle result);

    void onCancelFail(Bundle result);

    void onNetError();
}
