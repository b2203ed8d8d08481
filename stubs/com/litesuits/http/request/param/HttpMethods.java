// Stand-in for LiteSuits (outside code, not served): HTTP methods.
package com.litesuits.http.request.param;

public enum HttpMethods {
    Get("GET"), Post("POST"), Put("PUT"), Delete("DELETE"), Head("HEAD");

    private final String name;

    HttpMethods(String name) {
        this.name = name;
    }

    public String getMethodName() {
        return name;
    }
}
