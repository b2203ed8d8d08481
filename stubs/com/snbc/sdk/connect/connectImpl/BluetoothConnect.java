// Stand-in for the SNBC barcode printer SDK (outside code, not served): a Bluetooth printer that accepts the connection and records every byte block written to it.
package com.snbc.sdk.connect.connectImpl;

import android.bluetooth.BluetoothAdapter;

import com.snbc.sdk.connect.IConnect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BluetoothConnect implements IConnect.DeviceConnect {

    private static final List<byte[]> WRITTEN = new ArrayList<>();

    private final String address;
    private String decodeType = "GB18030";
    private boolean connected;

    public BluetoothConnect(BluetoothAdapter adapter, String address) {
        this.address = address;
    }

    public static synchronized List<byte[]> getWritten() {
        return new ArrayList<>(WRITTEN);
    }

    public void DecodeType(String decodeType) {
        this.decodeType = decodeType;
    }

    @Override
    public void connect() throws IOException {
        if (address == null) {
            throw new IOException("no printer address");
        }
        connected = true;
    }

    @Override
    public void disconnect() throws IOException {
        connected = false;
    }

    @Override
    public void write(byte[] data) throws IOException {
        if (!connected) {
            throw new IOException("printer not connected");
        }
        synchronized (BluetoothConnect.class) {
            WRITTEN.add(data.clone());
        }
    }
}
