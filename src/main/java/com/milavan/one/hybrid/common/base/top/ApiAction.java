/*
 * Turns a request parameter object into calls on the top HTTP engine, which is held by the
 * WeexSDKManager singleton. The call can run at once or be wrapped as a workflow action to run
 * later. connect and action both go through connectOptData and yield the wrapped TopDataWrap.
 * fullAction goes through connect and yields the full TopData. startAction lets the engine build
 * the starting action itself.
 */
package com.milavan.one.hybrid.common.base.top;

import android.support.annotation.Keep;

import com.milavan.one.hybrid.WeexSDKManager;
import com.milavan.sdk.top.model.ApiParam;
import com.milavan.sdk.top.model.TopData;
import com.milavan.sdk.top.model.TopDataWrap;

import workflow.action.Action;
import workflow.action.StartAction;

/**
 * top Action
 */
@Keep
public abstract class ApiAction<T> extends ApiParam<T> {

    public TopDataWrap<T> connect() {

        return WeexSDKManager.getInstance().getTopHttpEngin().connectOptData(this);
    }

    public StartAction<TopDataWrap<T>> startAction() {
        return WeexSDKManager.getInstance().getTopHttpEngin().createDataAction(this);
    }

    /**
     * The input value p is ignored; each run of the returned action sends this same parameter
     * object again, with whatever field values it holds at that moment.
     */
    public <P> Action<P, TopDataWrap<T>> action() {

        Action<P, TopDataWrap<T>> action;
        action = new Action<P, TopDataWrap<T>>() {
            @Override
            public TopDataWrap<T> call(P p) {
               return WeexSDKManager.getInstance().getTopHttpEngin().connectOptData(ApiAction.this);
            }
        };

        return action;
    }

    public <P> Action<P, TopData<T>> fullAction() {

        Action<P, TopData<T>> action;
        action = new Action<P, TopData<T>>() {
            @Override
            public TopData<T> call(P p) {
                return WeexSDKManager.getInstance().getTopHttpEngin().connect(ApiAction.this);
            }
        };

        return action;
    }
}
