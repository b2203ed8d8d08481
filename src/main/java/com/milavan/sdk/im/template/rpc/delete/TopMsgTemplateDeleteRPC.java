/*
 * Deletes a message template on the server and then from the local store. The workflow sends the
 * delete request, removes the local row in a processing step when the server reports success, and
 * then passes the same success flag to the caller on the UI step. Request errors go to the default
 * API error listener.
 */
package com.milavan.sdk.im.template.rpc.delete;

import com.milavan.sdk.im.template.orm.DelivererMsgTemplateStore;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;

import workflow.Work;
import workflow.action.EndAction;
import workflow.action.ProcessAction;

public class TopMsgTemplateDeleteRPC {
    public static void delete(final long templateId, final EndAction<Boolean> endAction) {

        Work.make().sub(
                new MsgTemplateDeleteRequest(templateId).startAction())
                .next(new ProcessAction<TopDataWrap<Boolean>>() {
                    @Override
                    public void process(TopDataWrap<Boolean> booleanTopDataWrap) {
                        // The local row is removed only when the response is OK and its data is
                        // true, so a failed server delete leaves the local copy in place.
                        if (booleanTopDataWrap.isDataOk() && booleanTopDataWrap.data) {

                            DelivererMsgTemplateStore store = new DelivererMsgTemplateStore();
                            store.delete(templateId);

                        }
                    }
                }).ui(new EndAction<TopDataWrap<Boolean>>() {
            @Override
            public void end(TopDataWrap<Boolean> booleanTopDataWrap) {
                boolean succeed = booleanTopDataWrap.isDataOk() && booleanTopDataWrap.data;
                // endAction is optional; when it is null the result is simply dropped.
                if (endAction != null) {
                    endAction.call(succeed);
                }


            }
        }).onError(ApiHandler.defaultErrorListener()).flow();
    }
}
