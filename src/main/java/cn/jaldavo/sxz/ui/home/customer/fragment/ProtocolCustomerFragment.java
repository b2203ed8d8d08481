/*
 * Shows the logged-in user's name, mobile and company with a protocol-customer QR code, and lets
 * the user share that code or print it on a Bluetooth printer. init registers the fragment on
 * EventBus, loads the user from the local database, starts the QR request, and restores or
 * reconnects the printer connection. When the request succeeds, qrCode is set and turned into a
 * bitmap on the io scheduler, and the bitmap is displayed on the main thread. The share and print
 * actions both read qrCode and loginUser and do nothing with an empty code. Printing runs on a
 * plain thread and reports back through the main looper. onEvent can swap in a new printer helper,
 * and onDestroy unregisters from EventBus.
 */
package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.bluetoothlib.bean.UserPrintBean;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.scan.utils.QrCodeUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.dialog.ShareDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.event.BluetoothEvent;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.MyBluetoothHelper;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议客户二维码生成
 */
public class ProtocolCustomerFragment extends MineBusinessFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;
    /**
     * Created lazily on the first share and reused afterwards; its listeners read qrCode and
     * loginUser when tapped, so they see the latest values.
     */
    private ShareDialog mShareDialog;

    /**
     * Null until the QR request succeeds; share and print check it for emptiness.
     */
    private String qrCode;
    /**
     * Loaded from the local user database in init; each reader guards against null.
     */
    private User loginUser = null;
    private String WX_BASE_URL = "http://m.courier.example/SalesOrder/Index?code=";

    /**
     * Set in init, and may be replaced later by onEvent with the helper from a BluetoothEvent;
     * printing always uses the current one.
     */
    private StoPrinterHelper stoPrinterHelper;

    public static ProtocolCustomerFragment newInstance() {
        ProtocolCustomerFragment fragment = new ProtocolCustomerFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_protocol_customer;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The check keeps a repeated init from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.register(this);
        }
        BuriedPoint("c3-qr-mke");
        loginUser = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();

        if (loginUser != null) {
            tvName.setText(TextUtils.isEmpty(loginUser.getRealName()) ? "" : loginUser.getRealName());
            tvMobile.setText(TextUtils.isEmpty(loginUser.getMobile()) ? "" : loginUser.getMobile());
            tvCompanyName.setText(TextUtils.isEmpty(loginUser.getCompanyName()) ? "" : loginUser.getCompanyName());
        }

        // The QR request runs asynchronously, so the printer setup below goes ahead without
        // waiting for it.
        getProtocolQrCode();
        //初始化蓝牙
        stoPrinterHelper = new StoPrinterHelper(getContext());
        JSONObject device = BluetoothPrinterManager.getInstance().getConnectedDevice();
        // The reconnect path runs only when the stored device has both keys. If the manager
        // already reports a connection, the helper is just marked connected. Otherwise it
        // reconnects with the stored address and name, but only when both are non-empty.
        if (device.has("address") && device.has("name")) {
            try {
                if (BluetoothPrinterManager.getInstance().isConnected()) {
                    stoPrinterHelper.isConnected.set(true);
                } else {
                    if (!TextUtils.isEmpty(device.getString("address")) && !TextUtils.isEmpty(device.getString("name"))) {
                        //已连接非连接状态时，重连
                        stoPrinterHelper.connectPrinter(device.getString("address"), device.getString("name"), new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
                            @Override
                            public void onConnectSuccess() {
                            }

                            @Override
                            public void onConnectFail(String msg) {
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                // Thrown by getString; it is only logged, so init finishes without a printer
                // connection.
                e.printStackTrace();
            }
        }

    }

    private void BuriedPoint() {
        User loginUser = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("userId", loginUser != null && !TextUtils.isEmpty(loginUser.getCode()) ? loginUser.getCode() : "");
        map.put("updateTime", DateUtils.getCurrentDate("yyyyMMdd HH:mm:ss"));
        MobclickAgent.onEvent(getContext(), "c3-mke-addMke");
    }

    private void getProtocolQrCode() {
        // The loading view is hidden in both callbacks, whether the request succeeds or fails.
        showLoading("");
        HomeRemoteRequest.getProtocolQrCode(getRequestId(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            @SuppressLint("CheckResult")
            public void onSuccess(HttpResult<String> result) {
                hideLoading();
                if (HttpResultHandler.handler(getContext(), result)) {
                    qrCode = result.data;
                    // The image is drawn only when the server returns a non-empty code; otherwise
                    // the view keeps its layout default.
                    if(!TextUtils.isEmpty(qrCode)){
                        createProtocolQrCode();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void createProtocolQrCode(){
        // The code is URL-decoded and encoded into a 231dp bitmap on the io scheduler. The result
        // is then set on the main thread, and any error is only printed.
        Observable.just(qrCode)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(url -> {
                    String qrCode = Uri.decode(url);
                    return QrCodeUtils.createQRCodeBitmap(qrCode, SizeUtils.dp2px(231));
                })
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(bitmap -> {

                    ivQrCode.setImageBitmap(bitmap);

                }, Throwable::printStackTrace);

    }
    @OnClick({R.id.shareAction, R.id.showDeviceAction, R.id.printAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareAction:    //分享
                // Sharing needs a loaded code and is skipped on a fast repeat click, but the
                // analytics event below is sent either way.
                if(!TextUtils.isEmpty(qrCode)){
                    if (!ViewClickUtils.isFastClick()) {
                        doShare();
                    }
                }

                BuriedPoint("c3-qr-mke-share");
                break;
            case R.id.showDeviceAction:
                // When the Bluetooth check fails, the printer picker is not opened.
                if (!MyBluetoothHelper.isBluetoothSucess(getContext())) {
                    return;
                }
                ARouter.getInstance().build("/business/order/SelectPrinter")
                        .withString("bluetoothType", "mineQrCode")
                        .navigation();
                break;
                //打印
            case R.id.printAction:
                // Printing needs a connected printer; otherwise the method warns and returns
                // without sending analytics.
                if (!BluetoothPrinterManager.getInstance().isConnected()) {
                    MyToastUtils.showWarnToast("请先选择打印机");
                    return;
                }
                if(!TextUtils.isEmpty(qrCode)){
                    // The printed bitmap is 380 pixels on a side and is built from qrCode after
                    // the same Uri.decode step used for the on-screen image.
                    Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(Uri.decode(qrCode), 380);
                    // Loading is shown here on the main thread and hidden by handlerResult once
                    // the worker thread finishes.
                    showLoading("打印中，请稍后...");
                    // printQrCode runs on a separate thread and captures bitmap and the current
                    // stoPrinterHelper; the result is passed to handlerResult.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            UserPrintBean userPrintBean = new UserPrintBean();
                            userPrintBean.setUserName(SendUtils.checkIsEmpty(loginUser != null ? loginUser.getRealName() : ""));
                            userPrintBean.setPhoneNumber(SendUtils.checkIsEmpty(loginUser != null ? loginUser.getMobile() : ""));
                            userPrintBean.setCompanyName(SendUtils.checkIsEmpty(loginUser != null ? loginUser.getCompanyName() : ""));
                            userPrintBean.setType(1);
                            userPrintBean.setTopTitle("客户扫码后，可发起协议客户申请");
                            boolean success = stoPrinterHelper.printQrCode(userPrintBean, bitmap);
                            handlerResult(success);
                        }
                    }).start();

                    // Sent only when a code exists, unlike the share event, and before the print
                    // has finished.
                    BuriedPoint("c3-qr-mke-print");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Logs an analytics event under the given name, with the user code (empty when missing) and
     * the current time.
     */
    private void BuriedPoint(String buriedName) {
        User loginUser = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("userId", loginUser != null && !TextUtils.isEmpty(loginUser.getCode()) ? loginUser.getCode() : "");
        map.put("updateTime", DateUtils.getCurrentDate("yyyyMMdd HH:mm:ss"));
        MobclickAgent.onEvent(getContext(), buriedName, map);
    }

    private void handlerResult(boolean success) {
        // handlerResult is called from the print worker thread, so the UI work is posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (success) {
                    MyToastUtils.showSuccessToast("打印成功");
                } else {
                    MyToastUtils.showErrorToast("打印失败");
                }
            }
        });
    }
    /**
     * Each of the three share callbacks opens the same share route with codeType 1 and the user's
     * details; they differ only in the "type" extra.
     */
    private void doShare() {
        if (mShareDialog == null) {
            mShareDialog = ShareDialog.create(mContext);
            mShareDialog.setBotClickListener(new ShareDialog.BottomClickListener() {

                @Override
                public void shareQQ() {
                    ARouter.getInstance().build("/home/MyQrCodeShare")
                            .withInt("codeType", 1)
                            .withString("qrCode", qrCode)
                            .withString("pName", loginUser != null ? loginUser.getRealName() : "")
                            .withString("phone", loginUser != null ? loginUser.getMobile() : "")
                            .withString("companyName", loginUser != null ? loginUser.getCompanyName() : "")
                            .withString("type", "share_qq")//分享到qq
                            .navigation();

                }

                @Override
                public void shareFriendGroup() {
                    ARouter.getInstance().build("/home/MyQrCodeShare")
                            .withInt("codeType", 1)
                            .withString("qrCode", qrCode)
                            .withString("pName", loginUser != null ? loginUser.getRealName() : "")
                            .withString("phone", loginUser != null ? loginUser.getMobile() : "")
                            .withString("companyName", loginUser != null ? loginUser.getCompanyName() : "")
                            .withString("type", "share_weixin_circle")//分享到微信朋友圈
                            .navigation();

                }

                @Override
                public void shareWeChart() {
                    ARouter.getInstance().build("/home/MyQrCodeShare")
                            .withInt("codeType", 1)
                            .withString("qrCode", qrCode)
                            .withString("pName", loginUser != null ? loginUser.getRealName() : "")
                            .withString("phone", loginUser != null ? loginUser.getMobile() : "")
                            .withString("companyName", loginUser != null ? loginUser.getCompanyName() : "")
                            .withString("type", "share_weixin")//分享到微信
                            .navigation();
                }
            });
        }
        mShareDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so the fragment gets no events after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.unregister(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        int code = event.getCode();
        // Only code 1 is handled; its data replaces the printer helper, a null BluetoothEvent
        // keeps the current one, and other codes are ignored.
        if (1 == code) {
            BluetoothEvent bluetoothEvent = (BluetoothEvent) event.getData();
            if (bluetoothEvent != null) {
                stoPrinterHelper = bluetoothEvent.stoPrinterHelper;
            }
        }

    }

}
