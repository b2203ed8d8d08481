package com.milavan.sdk.router;

public interface ResultCallback {
    void done();
}
