// Stand-in for LiteSuits (outside code, not served): a request model: its fields are the parameters, and it can supply its own query builder and body.
package com.litesuits.http.request.param;

import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.query.JsonQueryBuilder;
import com.litesuits.http.request.query.ModelQueryBuilder;

public abstract class HttpRichParamModel<T> {

    public boolean isFieldsAttachToUrl() {
        return true;
    }

    protected ModelQueryBuilder createQueryBuilder() {
        return new JsonQueryBuilder();
    }

    protected HttpBody createHttpBody() {
        return null;
    }

    public ModelQueryBuilder getModelQueryBuilder() {
        return createQueryBuilder();
    }

    public HttpBody getHttpBody() {
        return createHttpBody();
    }
}
