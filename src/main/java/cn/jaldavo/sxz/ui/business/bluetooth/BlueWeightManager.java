/*
 * Connects to a Bluetooth scale over an RFCOMM socket and streams its weight readings to a
 * Handler. connect starts a ConnectThread, which opens the socket to the device whose address was
 * given. It then polls the scale every 50 ms with a reader chosen by the stored scale model and
 * posts each reading as an UPDATE_BLUE_DATA message. The message object is either a weight string
 * of at most two decimals or one of the READ_ERROR, CONNECT_FAIL and NO_SELECT_SCALE_MODEL
 * strings, so the receiver must compare it against those constants first. cancelConnect stops the
 * loop and closes the shared socket.
 */
package cn.jaldavo.sxz.ui.business.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.sxz.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BlueWeightManager {
    /**
     * These string codes travel as message objects under the same what value as weights, so a
     * handler tells them apart from weights by string equality.
     */
    public static final String READ_ERROR = "read_error";//读取蓝牙数据 异常
    public static final String CONNECT_FAIL = "connect_fail";//连接 蓝牙 失败
    public static final String NO_SELECT_SCALE_MODEL = "no_select_Scale Model";//没有选择 对应秤的 机型
    /**
     * The what value used by every message this class sends.
     */
    public static final int UPDATE_BLUE_DATA=0xFE;

    private Context context;
    private BluetoothAdapter mBTAdapter;
    private BluetoothDevice mBTDevice;
    /**
     * Written by ConnectThread.run and connectBearing, and closed and set to null by
     * cancelConnect.
     */
    public BluetoothSocket mBTSocket;
    /**
     * Set true by the worker after the socket connects, and false on a connection failure or in
     * cancelConnect.
     */
    public Boolean isConnect = false;
    private Handler blueHandler;
    private ConnectThread connectThread;
    public String scalesType;//秤的类型
    public String decimalPlaces;//秤小数点位
    private String machineCode;

    /**
     * machineCode is the MAC address later passed to getRemoteDevice in the worker. An invalid
     * address makes that call throw there, which ends as a CONNECT_FAIL message.
     */
    public BlueWeightManager(Context context, Handler handler,String machineCode) {
        this.blueHandler = handler;
        this.machineCode=machineCode;
        this.context = context;
        mBTAdapter = BluetoothAdapter.getDefaultAdapter();
        //秤型号，默认上海权衡公司
        scalesType = SPUtils.getInstance(BlueConstants.SP_BLUE_NAME).
                getString(BlueConstants.SELECT_SCALES_SWITCH, "上海权衡公司");
        //秤位数，默认小数点后保留两位
        decimalPlaces = SPUtils.getInstance(BlueConstants.SP_BLUE_NAME).
                getString(BlueConstants.WEIGHTDECIMAL, "小数点后保留2位");

    }

    public Boolean getIsConnect() {
        return isConnect;
    }

    public void setIsConnect(Boolean isConnect) {
        this.isConnect = isConnect;
    }

    /**
     * Each call starts a new thread and replaces the reference, so cancelConnect only reaches the
     * most recent thread.
     */
    public synchronized void connect() {
        this.connectThread = new ConnectThread();
        this.connectThread.start();
    }

    /**
     * 判断手机蓝牙开关是否开启
     */
    public boolean bluetoothIsEnabled() {
        return mBTAdapter.isEnabled();
    }

    /**
     * 判断设备是否配对
     */
    public boolean isBonded(String macAddress) {
        // Addresses are compared with equals, so the MAC must match the device address exactly,
        // including letter case.
        boolean isTrue = false;
        List<BluetoothDevice> backDevList = getBondedDevice();
        for (BluetoothDevice dev : backDevList) {
            if (dev.getAddress().equals(macAddress)) {
                isTrue = true;
                break;
            }
        }
        return isTrue;
    }

    /**
     * 获取所有已配对的蓝牙设备列表
     */
    public List<BluetoothDevice> getBondedDevice() {
        // A null or empty set yields an empty list, never null.
        Set<BluetoothDevice> pairedDevices = mBTAdapter.getBondedDevices();
        List<BluetoothDevice> backDevList = new ArrayList<>();
        if (pairedDevices != null && pairedDevices.size() > 0) {
            for (BluetoothDevice bluetoothDevice : pairedDevices) {
                backDevList.add(bluetoothDevice);
            }
        }
        return backDevList;
    }

    /**
     * 取消连接
     **/
    public synchronized void cancelConnect() {
        try {
            Log.i("BlueWeightManager", "ConnectThread cancelConnect start");
            // Clearing enRead first makes the poll loop and the current reader exit at their next
            // check.
            if (connectThread != null) {
                connectThread.setEnRead(false);
            }
            if (mBTSocket != null && mBTSocket.getInputStream() != null) {
                // Closing the stream and socket also ends a read blocked in the worker, and that
                // reader then reports READ_ERROR.
                mBTSocket.getInputStream().close();
            }
            if (mBTSocket != null) {
                Log.i("BlueWeightManager", "ConnectThread mBTSocket.close();");
                mBTSocket.close();
                mBTSocket = null;
            }
            System.gc();
            // Reached only if no close throws. An IOException leaves isConnect unchanged and is
            // only logged.
            setIsConnect(false);

            Log.i("BlueWeightManager", "ConnectThread end;");
        } catch (IOException er) {
            Log.i("JBlueCancleConnect IO", er.getMessage());
            er.printStackTrace();
        }
    }

    /**
     * 连接蓝牙设备
     */
    public BluetoothSocket connectBearing() {
        // Precondition: mBTDevice is set only by ConnectThread.run, so this needs a worker to have
        // looked up the device first. On an IO failure it returns null while the unconnected
        // socket stays in mBTSocket.
        try {
            mBTAdapter = BluetoothAdapter.getDefaultAdapter();
            mBTSocket = mBTDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            //连接到蓝牙设备
            mBTSocket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return mBTSocket;
    }

    class ConnectThread extends Thread {
        /**
         * Volatile because cancelConnect clears it from another thread while the loops read it.
         */
        private volatile boolean enRead = true;
        /**
         * These request bytes are written before each read by the K3190A1-style reader, and A1
         * plays the same role for the AX-style reader.
         */
        private byte[] TDI300 = new byte[]{
                65, 84, 86, 49, 81, 48, 13, 2, 65, 68, 0, 5, 3
        };
        private byte[] A1 = new byte[]{
                (byte) 2, 65, 68, 48, 53, (byte) 3
        };
        /**
         * Receive buffer shared by all readers. offset counts the bytes collected for the current
         * reading, and MAX keeps the last byte unused.
         */
        private byte[] rece = new byte[7 * 1024];
        /**
         * -100 marks that no weight was parsed, and the poll loop skips any reading equal to it.
         */
        private float retData = -100;
        private int offset = 0;
        private int len = 0;
        private int MAX = rece.length - 1;

        public ConnectThread() {
        }

        public void run() {
            super.run();
            try {
                Log.i("BlueWeightManager", "ConnectThread run");
                // Discovery is cancelled before connect because an ongoing scan slows the
                // connection down.
                mBTDevice = mBTAdapter.getRemoteDevice(machineCode);
                mBTSocket = mBTDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                mBTAdapter.cancelDiscovery();
                Log.i("BlueWeightManager", "ConnectThread connect");
                mBTSocket.connect();
                Log.i("BlueWeightManager", "ConnectThread connected mBTSocket=" + mBTSocket);
                isConnect = true;// 设备连接成功 改变标志位
            } catch (Exception ee) {
                try {
                    isConnect = false;
                    Log.i("BlueWeightManager", "ConnectThread Exception=" + ee.toString());
                    if (mBTSocket != null) {
                        mBTSocket.close();
                    }
                    // Waits two seconds before reporting CONNECT_FAIL. An exception while closing
                    // or sleeping ends the thread with no message.
                    Thread.sleep(2000);
                    blueHandler.obtainMessage(UPDATE_BLUE_DATA, CONNECT_FAIL).sendToTarget(); //设备连接失败
                    ee.printStackTrace();
                    return;
                } catch (Exception er) {
                    return;
                }
            }

            //蓝牙设备已经连接成功
            try {
                // 连接成功了 将标志位置为true
                setIsConnect(true);
                String resultWeight;
                float getData = 0;
                //发送初始重量
                blueHandler.obtainMessage(UPDATE_BLUE_DATA, dealWeight(getData)).sendToTarget();

                // Loops until enRead is cleared or Bluetooth is switched off. An exception thrown
                // outside the readers ends the thread with no message.
                while (enRead && bluetoothIsEnabled()) {
                    if (mBTSocket != null && mBTSocket.isConnected() && mBTSocket.getInputStream() != null) {
                        // Model names come from string resources, so the saved preference must
                        // hold exactly one of these resource texts. Several models share a reader:
                        // for example, TDI300 and TDI200A1 both use the K3190A1 reader.
                        if (scalesType.equals(context.getString(R.string.K3190A1_type))) {
                            getData = getK3190A1TypeWeight(mBTSocket);             //K3190A1型蓝牙数据返回
                        } else if (scalesType.equals(context.getString(R.string.K3190AX_type))) {
                            getData = getK3190A1AndTypeWeight(mBTSocket);         //K3190AX型蓝牙数据返回
                        } else if (scalesType.equals(context.getString(R.string.K9190A1_add_type))) {
                            getData = getK3190A1AndTypeWeight(mBTSocket);       //K9190A1(加强型)型蓝牙数据返回
                        } else if (scalesType.equals(context.getString(R.string.K3190A7_type))) {
                            getData = getK3190A7TypeWeight(mBTSocket);             //K3190A7型蓝牙数据返回
                        } else if (scalesType.equals(context.getString(R.string.equal_type))) {
                            getData = getEqualTypeWeight(mBTSocket);               //以"=="分隔的蓝牙数据返回
                        } else if (scalesType.equals(context.getString(R.string.K3190A12_type))) {
                            getData = getK3190A12TypeWeight(mBTSocket);           //K3190A12型蓝牙数据返回
                        } else if (scalesType.equals(context.getString(R.string.TDI300_type))) {
                            getData = getK3190A1TypeWeight(mBTSocket);    //与k3190A1相同方式处理逻辑
                        } else if (scalesType.equals(context.getString(R.string.TDI200A1_type))) {
                            getData = getK3190A1TypeWeight(mBTSocket);    //与k3190A1相同方式处理逻辑
                        } else if (scalesType.equals(context.getString(R.string.sh_qh_company))) {
                            getData = getK3190A7TypeWeight(mBTSocket);       //与k3190A7相同方式处理逻辑
                        } else {
                            connectThread.setEnRead(false);
                            blueHandler.obtainMessage(UPDATE_BLUE_DATA,NO_SELECT_SCALE_MODEL).sendToTarget();
                            return;
                        }
                        //获取的数据不是重量值
                        if (getData != -100) {
                            resultWeight = dealWeight(getData);  //处理重量值
                            blueHandler.obtainMessage(UPDATE_BLUE_DATA, resultWeight).sendToTarget();
                        }

                    }

                    try {
                        // A 50 ms pause between polls, on top of the 70 or 100 ms wait inside each
                        // reader.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ee) {
            }
        }

        public boolean isEnRead() {
            return enRead;
        }

        public void setEnRead(boolean enRead) {
            this.enRead = enRead;
        }


        /**
         * 获取K3190A7型 秤的重量
         */
        private float getK3190A7TypeWeight(BluetoothSocket mBTSocket) {
            // Reads '='-separated text without sending a request and parses the first field longer
            // than five characters in reverse, so the digits arrive least significant first.
            // Example: "=05.2100" splits into "" and "05.2100", which reversed is "0012.50",
            // giving 12.5.
            retData = -100;
            offset = 0;
            len = 0;
            try {
                Thread.sleep(70);
                while (enRead) {
                    len = mBTSocket.getInputStream().read(rece, offset, MAX - offset);
                    offset += len;
                    if (offset > 0) {
                        String receivedText = new String(rece, 0, offset, "utf-8");
                        String[] fields = receivedText.split("=");
                        // Returns -100 at once while no '=' has arrived, without waiting for more
                        // bytes.
                        if (fields.length < 2)
                            return retData;
                        if (fields[1].length() > 5) {
                            StringBuffer buffer = new StringBuffer(fields[1]);
                            retData = Float.valueOf(buffer.reverse().toString());
                            break;
                        } else if (fields[0].length() > 5) {
                            StringBuffer buffer = new StringBuffer(fields[0]);
                            retData = Float.valueOf(buffer.reverse().toString());
                            break;
                        }
                    }
                    // Keeps reading only while nothing has been parsed, the last read was not end
                    // of stream and at most 20 bytes are held.
                    if (retData == -100 && len >= 0 && offset <= 20) {
                        continue;
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                blueHandler.obtainMessage(UPDATE_BLUE_DATA, READ_ERROR).sendToTarget();
                e.printStackTrace();
            }
            return retData;
        }

        /**
         * 获取以"=="分隔的蓝牙数据中的重量
         */
        private float getEqualTypeWeight(BluetoothSocket mBTSocket) {
            // Same parsing as the K3190A7 reader, but fields are split on "==" instead of a single
            // "=".
            retData = -100;
            offset = 0;
            len = 0;
            try {
                Thread.sleep(70);
                while (enRead) {
                    len = mBTSocket.getInputStream().read(rece, offset, MAX - offset);
                    offset += len;
                    if (offset > 0) {
                        String receivedText = new String(rece, 0, offset, "utf-8");
                        String[] fields = receivedText.split("==");
                        if (fields.length < 2)
                            return retData;

                        if (fields[1].length() > 5) {
                            StringBuffer buffer = new StringBuffer(fields[1]);
                            retData = Float.valueOf(buffer.reverse().toString());
                            break;
                        } else if (fields[0].length() > 5) {
                            StringBuffer buffer = new StringBuffer(fields[0]);
                            retData = Float.valueOf(buffer.reverse().toString());
                            break;
                        }
                    }
                    // The empty branch continues the loop, matching the K3190A7 reader.
                    if (retData == -100 && len >= 0 && offset <= 20) {
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                blueHandler.obtainMessage(UPDATE_BLUE_DATA, READ_ERROR).sendToTarget();
                e.printStackTrace();
            }
            return retData;
        }

        /**
         * 获取K3190AX型 和 K9190A1 加强型蓝牙数据返回
         */
        private float getK3190A1AndTypeWeight(BluetoothSocket mBTSocket) {
            // Sends the A1 request and parses the text after "AD+": six digits, then one digit
            // giving the decimal places. Example: "AD+0012342" yields 1234 divided by 10 to the
            // power 2, which is 12.34.
            retData = -100;
            offset = 0;
            len = 0;
            try {
                Thread.sleep(70);
                while (enRead) {
                    mBTSocket.getOutputStream().write(A1);
                    mBTSocket.getOutputStream().flush();
                    len = mBTSocket.getInputStream().read(rece, offset, MAX - offset);
                    offset += len;
                    if (offset > 0) {
                        String receivedText = new String(rece, 0, offset, "utf-8");
                        String[] fields = receivedText.split("AD\\+");
                        if (fields.length < 2)
                            return retData;
                        if (fields[1].length() > 6) {
                            float ad = Float.valueOf(fields[1].substring(0, 6));
                            // 第7位为小数点位数
                            int pos = Character.digit(fields[1].charAt(6), 10);
                            retData = ad / mypow(10, pos);
                        }
                    }
                    // There is no break on success: the request is resent and the value
                    // overwritten until end of stream or more than 20 bytes are held, so the last
                    // parsed reading wins.
                    if (len >= 0 && offset <= 20) {
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                blueHandler.obtainMessage(UPDATE_BLUE_DATA, READ_ERROR).sendToTarget();
                e.printStackTrace();
            }
            return retData;
        }

        /**
         * 获取K3190A1型 数据处理
         */
        private float getK3190A1TypeWeight(BluetoothSocket mBTSocket) {
            // Waits 100 ms, sends the TDI300 request and parses the text after "AD": the six
            // characters following its first one, divided by 1000. Example: "AD+012345" gives
            // "012345", so 12.345, which dealWeight shows as 12.34.
            retData = -100;
            offset = 0;
            len = 0;
            try {
                Thread.sleep(100);
                while (enRead) {
                    mBTSocket.getOutputStream().write(TDI300);
                    mBTSocket.getOutputStream().flush();
                    len = mBTSocket.getInputStream().read(rece, offset, MAX - offset);
                    offset += len;
                    if (offset > 0) {
                        String receivedText = new String(rece, 0, offset, "utf-8");
                        String[] fields = receivedText.split("AD");
                        if (fields.length < 2) {
                            return retData;
                        }
                        if (fields[1].length() > 6) {
                            float ad = Float.valueOf(fields[1].substring(1, 7));
                            retData = ad / 1000;
                        }
                    }
                    // Like the AX reader, this keeps polling after a successful parse and returns
                    // the last value.
                    if (len >= 0 && offset <= 20) {
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                blueHandler.obtainMessage(UPDATE_BLUE_DATA, READ_ERROR).sendToTarget();
                e.printStackTrace();
            }
            return retData;
        }

        /**
         * 获取3190-A12类型的 重量
         */
        private float getK3190A12TypeWeight(BluetoothSocket mBTSocket) {
            // Sends the single byte of the character R before each read, then parses '='-separated
            // reversed digits as the K3190A7 reader does.
            retData = -100;
            offset = 0;
            len = 0;
            try {
                Thread.sleep(70);
                while (enRead) {
                    mBTSocket.getOutputStream().write('R');
                    mBTSocket.getOutputStream().flush();
                    len = mBTSocket.getInputStream().read(rece, offset, MAX - offset);
                    offset += len;
                    if (offset > 0) {
                        String receivedText = new String(rece, 0, offset, "utf-8");
                        String[] fields = receivedText.split("=");
                        if (fields.length < 2)
                            return retData;
                        if (fields[1].length() > 5) {
                            StringBuffer buffer = new StringBuffer(fields[1]);
                            retData = Float.valueOf(buffer.reverse().toString());
                            break;
                        } else if (fields[0].length() > 5) {
                            StringBuffer buffer = new StringBuffer(fields[0]);
                            retData = Float.valueOf(buffer.reverse().toString());
                            break;
                        }
                    }
                    // Unlike the K3190A7 reader, the loop condition ignores retData, but each
                    // successful parse already breaks out.
                    if (len >= 0 && offset <= 20) {
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                blueHandler.obtainMessage(UPDATE_BLUE_DATA, READ_ERROR).sendToTarget();
                e.printStackTrace();
            }
            return retData;
        }

        /**
         * 处理传输过来的重量值，小数部分最多保留两位
         *
         * @param dealWeight
         * @return 处理后的重量，出错时返回"0.0"
         */

        private String dealWeight(float dealWeight) {
            // Truncates rather than rounds to two decimals: 12.345 becomes "12.34", 12.3 stays
            // "12.3" and 0 becomes "0.0".
            String retWeight = "0.0";
            try {
                String temWeight = String.valueOf(dealWeight);
                String[] checkWeight = temWeight.split("\\.");//以小数点分割
                if (checkWeight.length > 1){
                    if (checkWeight[1].length() >= 3) {
                        checkWeight[1] = checkWeight[1].substring(0, 2);
                    }
                    retWeight = checkWeight[0] + "." + checkWeight[1];
                }else{
                    retWeight = temWeight;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return retWeight;
        }

        /**
         * Multiplies 1 by m, b times, giving a float result. For example, mypow(10, 3) is 1000,
         * and any b of zero or less returns 1.
         */
        private float mypow(int m, int b) {
            float a = 1;
            while (b > 0) {
                a *= m;
                b--;
            }
            return a;
        }
    }
}
