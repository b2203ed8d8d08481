package cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol;

public interface CNCPrinterFactory extends AbstractPrinterFactory {

    @Override
    CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager();
}
