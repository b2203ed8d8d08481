// Stand-in for the HPRT printer SDK (outside code, not served): printer factory whose connection manager opens the port of the HPRT helper stand-in.
package com.hprt;

import android.bluetooth.BluetoothSocket;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothPrinterProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCPrinterFactory;

public class HprtFactory implements CNCPrinterFactory {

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
                try {
                    if (HPRTPrinterHelper.PortOpen("Bluetooth," + macAddress) == 0) {
                        connectCallback.onConnectSuccess();
                    } else {
                        connectCallback.onConnectFail("连接失败");
                    }
                } catch (Exception e) {
                    connectCallback.onConnectFail("连接失败");
                }
            }

            @Override
            public void disconnect() {
                try {
                    HPRTPrinterHelper.PortClose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
