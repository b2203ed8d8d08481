// Stand-in for the SNBC barcode printer SDK (outside code, not served): printer connections.
package com.snbc.sdk.connect;

import java.io.IOException;

public interface IConnect {
    interface DeviceConnect {
        void connect() throws IOException;

        void disconnect() throws IOException;

        void write(byte[] data) throws IOException;
    }
}
