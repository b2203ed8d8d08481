package com.milavan.sdk.top;

/**
 * A call the gateway refused; topError holds its answer, null for a failure on the way.
 */
public class TopException extends RuntimeException {
    public final TopError topError;

    public TopException(TopError topError) {
        super(topError == null ? null
                : (topError.sub_msg != null ? topError.sub_msg : topError.msg));
        this.topError = topError;
    }

    public TopException(String message, Throwable cause) {
        super(message, cause);
        this.topError = null;
    }
}
