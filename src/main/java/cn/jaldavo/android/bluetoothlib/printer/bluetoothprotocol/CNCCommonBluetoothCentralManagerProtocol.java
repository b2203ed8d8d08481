package cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol;

import android.bluetooth.BluetoothSocket;

/**
 * 连接管理，另可直接使用已打开的 socket
 */
public interface CNCCommonBluetoothCentralManagerProtocol extends CNCBluetoothCentralManagerProtocol {

    void initPrinterWithSocket(BluetoothSocket bluetoothSocket);

    void resetPrinterSocket();
}
