/*
 * Asks the server to fill a template with variables for one mobile number and hands the resulting
 * strings to a Callback on the UI step. Every outcome, including workflow errors, reaches either
 * onSuccess or onError, so listener must not be null.
 */
package com.milavan.sdk.im.template.rpc.send;

import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;

import java.util.List;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;

public class TopAmsTemplateRPC {


    public static void assemble(long templateId, List<String> variables, String mobile, final Callback listener) {

        Work.make().sub(
                new AmsTemplateRequest(templateId, variables, mobile).startAction())
                .ui(new EndAction<TopDataWrap<AmsTemplateResponse>>() {
                    @Override
                    public void end(TopDataWrap<AmsTemplateResponse> topDataWrap) {
                        // Success requires an OK response, non-null data and a non-null list.
                        // Anything else becomes a RuntimeException carrying the server's
                        // status_message.
                        if (topDataWrap.isDataOk() && topDataWrap.data != null && topDataWrap.data.getList() != null) {
                            listener.onSuccess(topDataWrap.data.getList());
                        } else {
                            listener.onError(new RuntimeException(topDataWrap.status_message));
                        }
                    }
                }).onError(new ErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                // The listener is told first, and then the throwable is also passed to the shared
                // exception handler.
                listener.onError(throwable);

                ApiHandler.createExceptionHandler(true).handleException(throwable);
            }
        }).flow();


    }

    /**
     * Receives exactly one of the two calls for each assemble request.
     */
    public interface Callback {
        void onSuccess(String[] results);

        void onError(Throwable e);
    }
}
