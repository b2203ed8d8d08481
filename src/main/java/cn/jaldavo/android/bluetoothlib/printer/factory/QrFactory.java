package cn.jaldavo.android.bluetoothlib.printer.factory;

import cn.jaldavo.android.bluetoothlib.manager.QrManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothPrinterProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCPrinterFactory;

/**
 * 启锐便携机型（QR-386A、QR380A）
 */
public class QrFactory implements CNCPrinterFactory {

    private static final QrPrinterCPCL PRINTER = new QrPrinterCPCL();

    public static QrPrinterCPCL getPrintPPCPL() {
        return PRINTER;
    }

    @Override
    public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
        return null;
    }

    @Override
    public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
        return new QrManager();
    }
}
