// Stand-in for LiteSuits (outside code, not served): a request body.
package com.litesuits.http.request.content;

public abstract class HttpBody {
    protected String contentType;

    public String getContentType() {
        return contentType;
    }

    public abstract byte[] getBytes();
}
