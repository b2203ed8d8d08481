package cn.jaldavo.android.bluetoothlib.printer.factory;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 经 SPP 串口与蓝牙打印机通信
 */
public class BluetoothPort {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket socket;
    private OutputStream out;

    @SuppressLint("MissingPermission")
    public synchronized boolean connect(String macAddress) {
        disconnect();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || macAddress == null || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(macAddress);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            out = socket.getOutputStream();
            return true;
        } catch (IOException | SecurityException e) {
            disconnect();
            return false;
        }
    }

    public synchronized boolean isConnected() {
        return out != null;
    }

    public synchronized void write(byte[] data) throws IOException {
        if (out == null) {
            throw new IOException("printer not connected");
        }
        out.write(data);
        out.flush();
    }

    public synchronized void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
    }
}
