// Stand-in for LiteSuits (outside code, not served): request settings of an HTTP engine.
package com.litesuits.http;

import com.litesuits.http.request.param.HttpMethods;

public class HttpConfig {
    private HttpMethods defaultHttpMethod = HttpMethods.Get;
    private boolean debugged;
    private String baseUrl;

    public HttpConfig setDefaultHttpMethod(HttpMethods method) {
        defaultHttpMethod = method;
        return this;
    }

    public HttpMethods getDefaultHttpMethod() {
        return defaultHttpMethod;
    }

    public HttpConfig setDebugged(boolean debugged) {
        this.debugged = debugged;
        return this;
    }

    public boolean isDebugged() {
        return debugged;
    }

    public HttpConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
