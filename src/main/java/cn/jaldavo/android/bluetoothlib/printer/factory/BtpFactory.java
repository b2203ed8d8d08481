package cn.jaldavo.android.bluetoothlib.printer.factory;

import com.snbc.sdk.barcode.BarInstructionImpl.BarPrinter;
import com.snbc.sdk.connect.IConnect.DeviceConnect;

import cn.jaldavo.android.bluetoothlib.manager.BtpManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothPrinterProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCPrinterFactory;

/**
 * 新北洋 BTP 机型
 */
public class BtpFactory implements CNCPrinterFactory {

    private static final SnbcApplication SNBC = new SnbcApplication();

    public static SnbcApplication getSnbcApplication() {
        return SNBC;
    }

    @Override
    public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
        return null;
    }

    @Override
    public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
        return new BtpManager();
    }

    /**
     * 当前的 BTP 打印机与连接
     */
    public static class SnbcApplication {
        private BarPrinter printer;
        private DeviceConnect connect;

        /** 打印数据的字符集 */
        public String getDecodeType() {
            return "GB18030";
        }

        public BarPrinter getPrinter() {
            return printer;
        }

        public void setPrinter(BarPrinter printer) {
            this.printer = printer;
        }

        public DeviceConnect getConnect() {
            return connect;
        }

        public void setConnect(DeviceConnect connect) {
            this.connect = connect;
        }
    }
}
