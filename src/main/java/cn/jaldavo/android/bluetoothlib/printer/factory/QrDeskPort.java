package cn.jaldavo.android.bluetoothlib.printer.factory;

import java.io.IOException;
import java.util.List;

/**
 * 启锐桌面机型端口：按顺序发送已组好的指令
 */
public class QrDeskPort extends BluetoothPort {

    public void portSendCmd(List<byte[]> commands) throws IOException {
        for (byte[] command : commands) {
            write(command);
        }
    }
}
