/*
 * Wraps a request model with calls that send it through the engine from TopManager, either at once
 * via connect or as workflow actions. connect, startAction and action produce a TopDataWrap
 * (connect and action through connectOptData), while fullAction uses connect and returns TopData;
 * the action input P is ignored.
 */
package com.milavan.sdk.top.model;

import com.milavan.sdk.top.HttpEngine;
import com.milavan.sdk.top.TopManager;

import workflow.action.Action;
import workflow.action.StartAction;

public abstract class ApiAction<T> extends ApiParam<T> {
    protected HttpEngine getEngin(){
        return TopManager.getHttpEngine();
    }

    public TopDataWrap<T> connect(){
        return getEngin().connectOptData(this);
    }

    public StartAction<TopDataWrap<T>> startAction(){
        return getEngin().createDataAction(this);
    }

    public <P> Action< P,TopDataWrap<T>> action(){
        return new Action< P,TopDataWrap<T>>(){
            @Override
            public TopDataWrap<T> call(P p) {
                return getEngin().connectOptData(ApiAction.this);
            }
        };
    }

    public <P> Action< P, TopData<T>> fullAction(){
        return new Action< P, TopData<T>>(){
            @Override
            public TopData<T> call(P p) {
                return getEngin().connect(ApiAction.this);
            }
        };
    }
}
