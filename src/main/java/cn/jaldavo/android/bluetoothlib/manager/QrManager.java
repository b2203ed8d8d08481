/*
 * Bridges the common connection interface to the print object from QrFactory.getPrintPPCPL.
 * connectPrinter hands over the MAC address and reports the boolean outcome through the callback,
 * on the calling thread.
 */
package cn.jaldavo.android.bluetoothlib.manager;

import android.bluetooth.BluetoothSocket;

import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.factory.QrFactory;

public class QrManager implements CNCCommonBluetoothCentralManagerProtocol {


    @Override
    public void initPrinterWithSocket(BluetoothSocket bluetoothSocket) {

    }

    @Override
    public void resetPrinterSocket() {

    }

    @Override
    public void connectPrinter(String macAddress, final  CNCBluetoothCentralManagerProtocol.ConnectCallback connectCallback) {
        // Each call asks the factory for the print object again, and disconnect does the same.
        // Both therefore work on whatever object the factory currently supplies.
        boolean isConnect=     QrFactory.getPrintPPCPL().connect(macAddress);
        if (isConnect){
            connectCallback.onConnectSuccess();
        }else {
            connectCallback.onConnectFail("连接失败");
        }
    }

    @Override
    public void disconnect() {
        QrFactory.getPrintPPCPL().disconnect();
    }
}
