/*
 * Connects to a printer through the barcode SDK's BluetoothConnect. It then stores that
 * connection, and a BarPrinter built on it, in the shared application object returned by
 * BtpFactory. connectPrinter does all of its work on the calling thread and reports through the
 * callback before it returns. disconnect closes the connection kept from the most recent
 * connectPrinter call.
 */
package cn.jaldavo.android.bluetoothlib.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCCommonBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.factory.BtpFactory;

import com.snbc.sdk.barcode.BarInstructionImpl.BarPrinter;
import com.snbc.sdk.barcode.enumeration.InstructionType;
import com.snbc.sdk.connect.connectImpl.BluetoothConnect;

import java.io.IOException;

public class BtpManager implements CNCCommonBluetoothCentralManagerProtocol {
    /**
     * Kept so that disconnect can reach the connection. It is null until connectPrinter first
     * runs.
     */
    private BluetoothConnect bluetoothConnect;

    @Override
    public void initPrinterWithSocket(BluetoothSocket bluetoothSocket) {

    }

    @Override
    public void resetPrinterSocket() {

    }

    @Override
    public void connectPrinter(String macAddress, CNCBluetoothCentralManagerProtocol.ConnectCallback connectCallback) {
        bluetoothConnect = new BluetoothConnect(BluetoothAdapter.getDefaultAdapter(), macAddress);
        // The decode type is read from the shared application object each time a connection is
        // created.
        bluetoothConnect.DecodeType(BtpFactory.getSnbcApplication().getDecodeType());
        try {
            bluetoothConnect.connect();
            BarPrinter.BarPrinterBuilder barPrinterBuilder = new BarPrinter.BarPrinterBuilder();
            barPrinterBuilder.buildDeviceConnenct(bluetoothConnect);// 连接类型
            barPrinterBuilder.buildInstruction(InstructionType.valueOf("BPLC"));
            BarPrinter barPrinter = barPrinterBuilder.getBarPrinter();
            // The printer and the connection are stored in the shared object only after connect()
            // succeeds, so an IOException leaves the earlier ones in place.
            BtpFactory.getSnbcApplication().setPrinter(barPrinter);
            //设置连接变量
            BtpFactory.getSnbcApplication().setConnect(bluetoothConnect);
            if (InstructionType.valueOf("BPLC") == InstructionType.BPLA) {
                connectCallback.onConnectFail("打印机连接失败");
            } else {
                connectCallback.onConnectSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
            connectCallback.onConnectFail("打印机连接失败");
        }


    }

    @Override
    public void disconnect() {
        // Does nothing if connectPrinter never ran. An IOException while closing is only printed.
        if (bluetoothConnect != null) {
            try {
                bluetoothConnect.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
