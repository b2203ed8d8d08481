package com.chinaums.commondhjt.model;

import android.os.Bundle;
import org.json.JSONObject;

public interface CancelCallback {
    void onCancelSuccess(Bundle result);

    void onCancelFail(Bundle result);

    void onQueryCancelOk(JSONObject queryObj);

    void onNetError();
}
