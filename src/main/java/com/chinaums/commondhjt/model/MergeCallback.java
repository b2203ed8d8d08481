package com.chinaums.commondhjt.model;

public interface MergeCallback {
    void onSuccess(String result);

    void onFail(String msg);

    void onNetError();

    void onMergeItemId(String mergeId);

    void onTotalMoney(String money);
}
