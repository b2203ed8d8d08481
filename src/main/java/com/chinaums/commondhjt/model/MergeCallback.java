package com.chinaums.commondhjt.model;

public interface MergeCallback {
    void onMergeItemId(String mergeId);

    void onTotalMoney(String money);

    void onSuccess(String result);

    void onFail(String msg);

    void onNetError();
}
