/*
 * Drives a Bluetooth printer from scan to print. Scanning goes through the BluetoothHelper
 * singleton. Connecting picks a printer factory from BluetoothPrinterManager by model name and
 * asks its central manager to connect. Printing first sends the print data, template URL, carrier
 * code and signature through a workflow request, whose response supplies the XML content and
 * orientation that PrintHelper prints. The isConnected flag is state shared across calls:
 * connectPrinter sets it, disconnect clears it, and print refuses to run unless it is set, so a
 * connection must succeed before print. printWithSocket ignores that flag and instead initialises
 * the selected factory with a socket the caller already opened.
 */
package com.milavan.sdk.cnbluetoothprinter;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.milavan.bluetoothprotocol.AbstractPrinterFactory;
import com.milavan.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import com.milavan.bluetoothprotocol.CNCBluetoothPrinterProtocol;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.top.model.TopDataWrap;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;

/**
 *
 * 通用蓝牙打印类
 */
public class CNCCommonPrinterHelper {
    /**
     * Error codes this class itself passes to PrintCallback.onPrintFail: CHECK_LOGIN_FAIL when
     * checkPrintContext rejects printWithSocket, and REQUEST_FAIL when the print-data request
     * fails.
     */
    private static final int CHECK_LOGIN_FAIL=0x10;
    private static final int REQUEST_FAIL=0x20;

    private Activity context;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread the
     * printer callbacks arrive on.
     */
    private Handler mHandler;
    /**
     * Set only by connectPrinter, either after a successful connect or when the same address is
     * already connected, and cleared only by disconnect.
     */
    private AtomicBoolean isConnected=new AtomicBoolean(false);

    /**
     * Bridges the workflow result in request() to the printing step; MyRequestCallback is the
     * implementation used by both print paths.
     */
    private interface RequestCallback{
        void onRequestSuccess(CommonPrinterResponse response);
        void onRequestFail();
    }


    /**
     * The activity is used for BluetoothHelper, toasts, string resources and PrintHelper; with a
     * null activity, scanning, stopping, connecting and printWithSocket do nothing.
     */
    public CNCCommonPrinterHelper(Activity context){
        this.context=context;
        mHandler=new Handler(Looper.getMainLooper());
    }

    /**
     * 开始扫描设备
     */
    public void startScan(BluetoothHelper.DeviceAddedListener listener){
        if(null!=context){
            // Registering the listener and starting the scan both go through the single
            // BluetoothHelper instance obtained for this activity.
            BluetoothHelper bluetoothHelper=BluetoothHelper.getInstance(this.context);
            bluetoothHelper.setDeviceAddedListener(listener);
            bluetoothHelper.scanDevice();
        }
    }

    /**
     * 停止扫描设备
     */
    public void stopScan(){
        if(null!=context){
            BluetoothHelper bluetoothHelper=BluetoothHelper.getInstance(this.context);
            bluetoothHelper.stopScan();
        }
    }

    /**
     * 连接打印机设备
     * @param address 需要连接的设备mac地址
     * @param connectCallback 连接设备回调，回调在主线程中执行
     */
    public void connectPrinter(String address, String printName, final CNCBluetoothCentralManagerProtocol.ConnectCallback connectCallback){
        // An empty or null address is rejected before scanning is stopped or any connection is
        // touched.
        if(TextUtils.isEmpty(address)){
            throw new IllegalArgumentException("bluetooth device address can not be empty");
        }
        if(null!=context){
            BluetoothHelper bluetoothHelper=BluetoothHelper.getInstance(this.context);
            bluetoothHelper.stopScan();
            //在连接之前，先判断当前是否已经连接了某个设备
            final JSONObject connectDevice=BluetoothPrinterManager.getInstance().getConnectedDevice();
            // The stored address picks one of three cases: empty means no device is connected, the
            // same address reports success without reconnecting, and a different address
            // disconnects first.
            String connectedAddress=connectDevice.getString("address");
            if(TextUtils.isEmpty(connectedAddress)){
                //没有设备连接过
            }else{
                if(connectedAddress.equals(address)){
                    //已经连接了
                    isConnected.set(true);
                    // Unlike the asynchronous path below, this callback runs directly on the
                    // caller's thread, before connectPrinter returns.
                    connectCallback.onConnectSuccess();
                    return;
                }else{
                    //先断掉已有的连接
                    disconnect();
                }
            }
            // An unknown model name is reported through the callback with a localized message,
            // whereas printWithSocket throws for the same case.
            if(null==BluetoothPrinterManager.getInstance().getPrinter(printName)){
                connectCallback.onConnectFail(context.getString(R.string.not_support_device));
                return;
            }
            // The factory must be selected here, because getSelectedPrinterFactory on the next
            // line reads that selection.
            BluetoothPrinterManager.getInstance().selectPrinterFactory(printName);
            CNCBluetoothCentralManagerProtocol centralManagerProtocol=BluetoothPrinterManager.getInstance().getSelectedPrinterFactory().createBluetoothCentralManager();
            // Both outcomes are re-posted to mHandler, so the caller's callback runs on the main
            // thread.
            centralManagerProtocol.connectPrinter(address, new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
                @Override
                public void onConnectSuccess() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is set before the caller's callback runs, so a print
                            // call made inside onConnectSuccess sees isConnected as true.
                            isConnected.set(true);
                            connectCallback.onConnectSuccess();
                        }
                    });
                }

                @Override
                public void onConnectFail(final String msg) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A failed connect leaves isConnected unchanged.
                            connectCallback.onConnectFail(msg);
                        }
                    });
                }
            });
        }
    }

    /**
     * 断开已有的连接
     */
    public void disconnect(){
        // Does nothing unless this helper connected. A fresh central manager is created from the
        // selected factory to issue the disconnect, and the manager's connected-device record is
        // cleared. isConnected is cleared even when no factory or central manager is available.
        if(isConnected.get()){
            AbstractPrinterFactory factory=BluetoothPrinterManager.getInstance().getSelectedPrinterFactory();
            if(null!=factory){
                CNCBluetoothCentralManagerProtocol centralManagerProtocol=factory.createBluetoothCentralManager();
                if(null!=centralManagerProtocol){
                    centralManagerProtocol.disconnect();
                    BluetoothPrinterManager.getInstance().setDisconnected();
                }
            }
            isConnected.set(false);
        }
    }

    /**
     * 开始打印，需要在连接打印机成功之后调用
     * @param printData 打印数据
     * @param templateUrl 模板url
     * @param cpCode 物流公司编码
     * @param signature 签名
     * @param printCallback 打印回调，回调在主线程中执行
     */
    public void print(String printData, String templateUrl, String cpCode, String signature,final CNCBluetoothPrinterProtocol.PrintCallback printCallback){
        // This throws instead of reporting through printCallback, so callers must wait for
        // onConnectSuccess first.
        if(!isConnected.get()){
            throw new IllegalStateException("you must connect device before print");
        }
        //登录鉴权
        if(!CourierSDK.instance().isLogin() && null!=context){
            Toast.makeText(context,R.string.user_not_login,Toast.LENGTH_LONG).show();
        }else{
            if(CourierSDK.instance().checkPrintContext(context,"commonBluetoothPrintBSHT")){
                // Type 1 tells MyRequestCallback not to reset a socket after printing.
                request(printData,templateUrl,cpCode,signature,new MyRequestCallback(1,printCallback));
            }

        }
    }

    /**
     * 使用已经通过socket初始化好的打印机打印
     * @param modelName 打印机名称
     * @param printData 打印数据
     * @param templateUrl 模板url
     * @param cpCode 物流公司编码
     * @param signature 签名
     * @param socket 建立好的socket
     * @param printCallback 打印回调，回调在主线程中执行
     */
    public void printWithSocket(String modelName,String printData, String templateUrl, String cpCode, String signature, BluetoothSocket socket, final CNCBluetoothPrinterProtocol.PrintCallback printCallback){
        // Does not consult isConnected. The printer is prepared from the given socket instead, and
        // type 0 makes the socket be reset after either print result.
        if(null!=context){
            // Checked before login, so an unsupported model throws even when the user is not
            // logged in.
            if(null==BluetoothPrinterManager.getInstance().getPrinter(modelName)){
                throw new IllegalArgumentException("not support device");
            }
            if(!CourierSDK.instance().isLogin()){
                //没有登录
                Toast.makeText(context,R.string.user_not_login,Toast.LENGTH_LONG).show();
            }else{
                if(CourierSDK.instance().checkPrintContext(context,"commonBluetoothPrintZTO")){
                    BluetoothPrinterManager.getInstance().selectPrinterFactory(modelName);
                    // Selecting the factory first is required, because getSelectedPrinterFactory
                    // reads that selection to build the central manager that takes the socket.
                    BluetoothPrinterManager.getInstance().getSelectedPrinterFactory().createBluetoothCentralManager().initPrinterWithSocket(socket);
                    request(printData,templateUrl,cpCode,signature,new MyRequestCallback(0,printCallback));
                }else{
                    // Only this path reports CHECK_LOGIN_FAIL; a missing login above still only
                    // shows a toast.
                    printCallback.onPrintFail(CHECK_LOGIN_FAIL);
                }
            }
        }
    }

    /**
     * Only a response that passes isDataOk reaches onRequestSuccess; a workflow error or a
     * response that fails isDataOk reaches onRequestFail.
     */
    private void request(String printData, String templateUrl, String cpCode, String signature,final RequestCallback requestCallback){
        // CommonPrinterParam takes the signature before cpCode, the reverse of this method's
        // parameter order.
        Work.make()
                .sub(new CommonPrinterParam(printData,templateUrl,signature,cpCode).startAction())
                .next(new EndAction<TopDataWrap<CommonPrinterResponse>>() {
                    @Override
                    public void end(TopDataWrap<CommonPrinterResponse> commonPrinterResponseTopData) {
                        if(commonPrinterResponseTopData.isDataOk()){
                            requestCallback.onRequestSuccess(commonPrinterResponseTopData.data);
                        }else{
                            requestCallback.onRequestFail();
                        }
                    }
                }).onError(new ErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                requestCallback.onRequestFail();
            }
        }).flow();
    }

    public Set<String> getSupportedPrinterType(){
        return  BluetoothPrinterManager.getInstance().getRegisterDevices();
    }

    public JSONObject getConnectedDevice(){
        return BluetoothPrinterManager.getInstance().getConnectedDevice();
    }

    /**
     * Hands the response's XML content and orientation to PrintHelper and relays the print result
     * to the caller on the main thread.
     */
    private class MyRequestCallback implements RequestCallback{
        private CNCBluetoothPrinterProtocol.PrintCallback printCallback;
        private int type;//0--使用已有socket打印，1--使用自身socket打印

        MyRequestCallback(int type, CNCBluetoothPrinterProtocol.PrintCallback printCallback){
            this.printCallback=printCallback;
            this.type=type;
        }

        @Override
        public void onRequestSuccess(CommonPrinterResponse response) {
            // With a null context the response is dropped and printCallback is never called.
            if(null!=context){
                PrintHelper.getInstance().print(context,response.xmlContent, response.orientation, new CNCBluetoothPrinterProtocol.PrintCallback() {
                    @Override
                    public void onPrintSuccess() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(type==0){
                                    // In both outcomes the socket reset for type 0 runs before the
                                    // caller's callback.
                                    BluetoothPrinterManager.getInstance().getSelectedPrinterFactory().createBluetoothCentralManager().resetPrinterSocket();
                                }
                                printCallback.onPrintSuccess();
                            }
                        });
                    }

                    @Override
                    public void onPrintFail(final int errorCode) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(type==0){
                                    BluetoothPrinterManager.getInstance().getSelectedPrinterFactory().createBluetoothCentralManager().resetPrinterSocket();
                                }
                                printCallback.onPrintFail(errorCode);
                            }
                        });
                    }
                });
            }

        }

        @Override
        public void onRequestFail() {
            // This is not posted to mHandler, so it runs on whatever thread the workflow reports
            // on.
            printCallback.onPrintFail(REQUEST_FAIL);
        }
    }
}
