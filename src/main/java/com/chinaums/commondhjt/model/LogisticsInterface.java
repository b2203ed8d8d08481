package com.chinaums.commondhjt.model;

import android.content.ContentValues;

import com.chinaums.commondhjt.Exception.MergeSizeException;

import java.util.List;

public interface LogisticsInterface {
    void query(ContentValues cv, QueryCallBack callBack);

    void mergePlace(String payType, List<String> itemlist, MergeCallback callback) throws MergeSizeException;
}
