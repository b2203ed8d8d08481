package cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol;

/**
 * 打印机连接管理
 */
public interface CNCBluetoothCentralManagerProtocol {

    void connectPrinter(String macAddress, ConnectCallback connectCallback);

    void disconnect();

    interface ConnectCallback {
        void onConnectSuccess();

        void onConnectFail(String errorMsg);
    }
}
