package cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol;

/**
 * 一种打印机型号的工厂
 */
public interface AbstractPrinterFactory {

    CNCBluetoothPrinterProtocol createBluetoothPrinter();

    CNCBluetoothCentralManagerProtocol createBluetoothCentralManager();
}
