/*
 * Result envelope shared by Weex callbacks and H5 bridge replies, holding a success flag, a string
 * code, a message and typed data. The static factories build the usual cases: failures carry an
 * error code and message, and successes carry only data. Its public fields are what fastjson
 * serializes when BaseCNCHybridModule sends the result.
 */
package com.milavan.one.hybrid.common.base;

import com.alibaba.fastjson.JSONObject;

/**
 * H5, Weex 通用结果数据模型
 */
public class HybridResponse<T> {

    /**
     * Error codes are stored as strings in code; the int factory converts them, e.g. CODE_DB_ERROR
     * becomes "1009".
     */
    public static final int CODE_WEEX_INVOKE_EXCEPTION = 1001;
    public static final int CODE_H5_SEND_EXCEPTION = 1002;
    public static final int CODE_H5_HANDLE_EXCEPTION = 1003;
    public static final int CODE_PARAMS_ERROR = 1004;
    public static final int CODE_CONFIG_ERROR = 1005;
    public static final int CODE_NATIVE_ERROR = 1006;
    public static final int CODE_H5_ERROR = 1007;
    public static final int CODE_SQL_ERROR = 1008;
    public static final int CODE_DB_ERROR = 1009;

    public static final String KEY_DATA = "data";

    /**
     * Set only by failure responses and the full constructors; the success factories leave code
     * and message null.
     */
    public String code;
    public String message;
    public T data;
    public boolean success;

    public HybridResponse(boolean success) {
        this.success = success;
    }

    public HybridResponse(boolean success, String code, String message) {
        this(success, code, message, null);
    }

    public HybridResponse(boolean success, String code, String message, T data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public HybridResponse<T> setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public HybridResponse<T> setCode(String code) {
        this.code = code;
        return this;
    }

    public HybridResponse<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public HybridResponse<T> setData(T data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "HybridResponse{" +
                "success=" + success +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static HybridResponse newFailResponse(int code, String message) {
        // The number becomes its decimal text, e.g. 1009 becomes "1009".
        return newFailResponse("" + code, message);
    }

    public static HybridResponse newFailResponse(String code, String message) {
        // The "" + code concatenation turns a null code into the text "null".
        return new HybridResponse(false, "" + code, message);
    }

    public static HybridResponse newSuccessResponse(Object result) {
        HybridResponse response = new HybridResponse(true);
        response.data = result;
        return response;
    }

    /**
     * Wraps a single pair as a JSONObject, e.g. key "count" with value 3 gives data {"count":3}.
     */
    public static HybridResponse newSuccessResponseWithKV(String key, Object value) {
        HybridResponse response = new HybridResponse(true);
        JSONObject temp = new JSONObject();
        temp.put(key, value);
        response.data = temp;
        return response;
    }

    /**
     * A success with null data, which fastjson then leaves out of the H5 reply.
     */
    public static HybridResponse newSuccessResponse() {
        return newSuccessResponse(null);
    }
}
