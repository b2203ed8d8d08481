/*
 * Turns a request parameter object into calls on the HTTP engine of the CourierSDK singleton,
 * either sending it at once or wrapping the send in workflow actions that run later. connect and
 * action go through connectOptData and yield a TopDataWrap, while fullAction goes through connect
 * and yields the whole TopData.
 */
package com.milavan.sdk.user.api;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.top.model.ApiParam;
import com.milavan.sdk.top.model.TopData;
import com.milavan.sdk.top.model.TopDataWrap;

import workflow.action.Action;
import workflow.action.StartAction;

public abstract class ApiAction<T> extends ApiParam<T> {

    public TopDataWrap<T> connect() {
        return CourierSDK.instance().getHttpEngine().connectOptData(this);
    }

    public StartAction<TopDataWrap<T>> startAction() {
        return CourierSDK.instance().getHttpEngine().createDataAction(this);
    }

    /**
     * The param passed to call is ignored. The request sent is this object as it stands when call
     * runs, so fields changed after action() is built still take effect.
     */
    public <P> Action<P, TopDataWrap<T>> action() {
        return new Action<P, TopDataWrap<T>>() {
            @Override
            public TopDataWrap<T> call(P param) {
                return CourierSDK.instance().getHttpEngine().connectOptData(ApiAction.this);
            }
        };
    }

    public <P> Action<P, TopData<T>> fullAction() {
        return new Action<P, TopData<T>>() {
            @Override
            public TopData<T> call(P param) {
                return CourierSDK.instance().getHttpEngine().connect(ApiAction.this);
            }
        };
    }


}
