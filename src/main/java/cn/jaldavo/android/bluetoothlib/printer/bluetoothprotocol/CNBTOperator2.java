package cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol;

/**
 * 蓝牙握手状态
 */
public class CNBTOperator2 {

    /** 是否已与打印机握手 */
    public static volatile boolean isShake = false;
}
