package com.milavan.login.support;

/**
 * Receives the login library's log lines.
 */
public interface ILogAdapter {
    void i(String tag, String content);

    void w(String tag, String content);

    void e(String tag, String content);
}
