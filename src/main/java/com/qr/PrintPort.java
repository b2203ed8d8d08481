package com.qr;

import java.io.IOException;

/**
 * The connection to the printer that status queries go through.
 */
public interface PrintPort {
    void portSendCmd(byte[] cmd) throws Exception;

    /** What the printer answered within the timeout, or null. */
    byte[] read(int timeoutMillis) throws IOException;
}
