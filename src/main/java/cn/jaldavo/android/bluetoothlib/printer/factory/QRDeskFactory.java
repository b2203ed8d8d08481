package cn.jaldavo.android.bluetoothlib.printer.factory;

import cn.jaldavo.android.bluetoothlib.manager.QrDeskManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothPrinterProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCPrinterFactory;

/**
 * 启锐桌面机型（QR-488、QR-588）
 */
public class QRDeskFactory implements CNCPrinterFactory {

    private static final QrDeskPort PORT = new QrDeskPort();

    public static QrDeskPort getPrintPort() {
        return PORT;
    }

    @Override
    public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
        return null;
    }

    @Override
    public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
        return new QrDeskManager();
    }
}
