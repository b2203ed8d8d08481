package com.chinaums.commondhjt.utils;

import android.os.Bundle;

import com.chinaums.commondhjt.service.UnionPayDao;

/** 失败结果的 Bundle：errorCode、errorMsg 和 message */
public class ResultUtil {
    private static final ResultUtil UTIL = new ResultUtil();

    public static ResultUtil getUtil() {
        return UTIL;
    }

    public Bundle createPayFailBundle(String msg) {
        return create(UnionPayDao.CODE_PAY_ERROR, msg);
    }

    public Bundle createQueryFailBundle(String msg) {
        return create(UnionPayDao.CODE_QUERY_ERROR, msg);
    }

    private Bundle create(int code, String msg) {
        Bundle bundle = new Bundle();
        bundle.putInt(UnionPayDao.ERROR_CODE, code);
        bundle.putString(UnionPayDao.ERROR_MSG, msg);
        bundle.putString("message", msg);
        return bundle;
    }
}
