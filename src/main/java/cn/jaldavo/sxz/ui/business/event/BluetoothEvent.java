package cn.jaldavo.sxz.ui.business.event;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;

/**
 * Posted when a Bluetooth printer was connected: its name, address and the connected helper.
 */
public class BluetoothEvent {

    public String bluetoothName;
    public String bluetoothAddress;
    public StoPrinterHelper stoPrinterHelper;

    public BluetoothEvent(String bluetoothName, String bluetoothAddress, StoPrinterHelper stoPrinterHelper) {
        this.bluetoothName = bluetoothName;
        this.bluetoothAddress = bluetoothAddress;
        this.stoPrinterHelper = stoPrinterHelper;
    }
}
