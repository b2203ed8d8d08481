package cn.jaldavo.android.bluetoothlib.printer.factory;

import android.bluetooth.BluetoothSocket;
import android.content.Context;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothPrinterProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCPrinterFactory;

/**
 * 汉印 HM 机型
 */
public class HprtFactory implements CNCPrinterFactory {

    private final Context context;

    public HprtFactory(Context context) {
        this.context = context;
    }

    @Override
    public CNCBluetoothPrinterProtocol createBluetoothPrinter() {
        return null;
    }

    @Override
    public CNCCommonBluetoothCentralManagerProtocol createBluetoothCentralManager() {
        return new HprtManager();
    }

    private static class HprtManager implements CNCCommonBluetoothCentralManagerProtocol {

        @Override
        public void initPrinterWithSocket(BluetoothSocket bluetoothSocket) {
        }

        @Override
        public void resetPrinterSocket() {
        }

        @Override
        public void connectPrinter(String macAddress, CNCBluetoothCentralManagerProtocol.ConnectCallback connectCallback) {
            try {
                if (HPRTPrinterHelper.PortOpen("Bluetooth," + macAddress) == 0) {
                    connectCallback.onConnectSuccess();
                } else {
                    connectCallback.onConnectFail("连接失败");
                }
            } catch (Exception e) {
                connectCallback.onConnectFail("连接失败");
            }
        }

        @Override
        public void disconnect() {
            try {
                HPRTPrinterHelper.PortClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
