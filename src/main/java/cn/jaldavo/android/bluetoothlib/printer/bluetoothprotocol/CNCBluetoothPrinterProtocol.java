package cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol;

/**
 * 打印协议
 */
public interface CNCBluetoothPrinterProtocol {

    interface PrintCallback {
        void onPrintSuccess();

        void onPrintFail(int errorCode);
    }
}
