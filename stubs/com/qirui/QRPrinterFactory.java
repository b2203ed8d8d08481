// Stand-in for the QiRui printer SDK (outside code, not served): printer factory whose connection manager connects the QiRui print port stand-in.
package com.qirui;

import android.bluetooth.BluetoothSocket;

import android.content.Context;

import com.qr.PrintPort;

import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothPrinterProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCPrinterFactory;

public class QRPrinterFactory implements CNCPrinterFactory {
    private final PrintPort port = new PrintPort();
    private final String model;

    public QRPrinterFactory(Context context, String model) {
        this.model = model;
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
                if (port.connect(macAddress)) {
                    connectCallback.onConnectSuccess();
                } else {
                    connectCallback.onConnectFail("连接失败");
                }
            }

            @Override
            public void disconnect() {
                port.disconnect();
            }
        };
    }
}
