/*
 * Opens and closes a Bluetooth printer port through the static KMPrinterHelper API, and reports
 * the result of the open through the callback on the calling thread.
 */
package cn.jaldavo.android.bluetoothlib.manager;

import KMAndroidSDK.KMPrinterHelper;

import android.bluetooth.BluetoothSocket;

import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNBTOperator2;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;

public class KmManager implements CNCCommonBluetoothCentralManagerProtocol {

    @Override
    public void initPrinterWithSocket(BluetoothSocket bluetoothSocket) {

    }

    @Override
    public void resetPrinterSocket() {

    }

    @Override
    public void connectPrinter(String macAddress, CNCBluetoothCentralManagerProtocol.ConnectCallback connectCallback) {
        // Clears the static isShake flag on CNBTOperator2 before every attempt, whether or not the
        // port then opens.
        CNBTOperator2.isShake = false;
        try {
            // The port is named by the text "Bluetooth," followed by the MAC address. A return of
            // 0 means success; any other code, like any thrown Exception, is reported with the
            // same failure message.
            int result = KMPrinterHelper.PortOpen("Bluetooth," + macAddress);
            if (result == 0) {
                connectCallback.onConnectSuccess();
            } else {
                connectCallback.onConnectFail("连接失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            connectCallback.onConnectFail("连接失败");
        }
    }

    @Override
    public void disconnect() {
        try {
            // Exceptions while closing are printed and swallowed, so callers receive no failure
            // signal.
            KMPrinterHelper.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
