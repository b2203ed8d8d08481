// Stand-in for the Zicox printer SDK (outside code, not served): printer factory whose connection manager accepts any address and records each connect and disconnect.
package com.zicox;

import android.bluetooth.BluetoothSocket;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothPrinterProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCPrinterFactory;

public class ZicoxPrinterFactory implements CNCPrinterFactory {
    private static final List<String> CONNECTIONS = new ArrayList<>();

    public static synchronized List<String> getConnections() {
        return new ArrayList<>(CONNECTIONS);
    }

    @Override
    public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
        return null;
    }

    @Override
    public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
        return new CNCCommonBluetoothCentralManagerProtocol() {
            @Override
            public void initPrinterWithSocket(BluetoothSocket bluetoothSocket) {
            }

            @Override
            public void resetPrinterSocket() {
            }

            @Override
            public void connectPrinter(String macAddress, CNCBluetoothCentralManagerProtocol.ConnectCallback connectCallback) {
                if (macAddress == null) {
                    connectCallback.onConnectFail("连接失败");
                    return;
                }
                synchronized (ZicoxPrinterFactory.class) {
                    CONNECTIONS.add("connect " + macAddress);
                }
                connectCallback.onConnectSuccess();
            }

            @Override
            public void disconnect() {
                synchronized (ZicoxPrinterFactory.class) {
                    CONNECTIONS.add("disconnect");
                }
            }
        };
    }
}
