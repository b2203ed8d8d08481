/*
 * Adapts the print port from QRDeskFactory to the common connection interface. connectPrinter
 * passes the MAC address to the port's connect and turns its boolean result into a callback before
 * returning.
 */
package cn.jaldavo.android.bluetoothlib.manager;

import android.bluetooth.BluetoothSocket;

import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.factory.QRDeskFactory;

public class QrDeskManager implements CNCCommonBluetoothCentralManagerProtocol {


    @Override
    public void initPrinterWithSocket(BluetoothSocket bluetoothSocket) {

    }

    @Override
    public void resetPrinterSocket() {

    }

    @Override
    public void connectPrinter(String macAddress, final CNCBluetoothCentralManagerProtocol.ConnectCallback connectCallback) {
        // The port is fetched from the factory on each call, so connect and disconnect act on
        // whatever port the factory returns at that moment.
        boolean isConnect = QRDeskFactory.getPrintPort().connect(macAddress);
        if (isConnect) {
            connectCallback.onConnectSuccess();
        } else {
            connectCallback.onConnectFail("连接失败");
        }
    }

    @Override
    public void disconnect() {
        QRDeskFactory.getPrintPort().disconnect();
    }
}
