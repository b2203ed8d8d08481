/*
 * Shows the logged-in user's QR code image fetched from the server and lets the user print a QR
 * code on a Bluetooth printer, share it, or open printer selection. init registers on the event
 * bus, loads the user from the local database, requests the QR code image, and reuses or
 * reconnects a remembered printer. Printing builds a bitmap from a base URL plus the user code,
 * prints on a worker thread and posts the outcome back to the main thread. An event with code 1
 * carrying a BluetoothEvent swaps in that event's printer helper. Sharing stays inert until a
 * successful request has set qrCode.
 */
package cn.jaldavo.sxz.ui.home.customer.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.bluetoothlib.bean.UserPrintBean;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.scan.utils.QrCodeUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.dialog.ShareDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.business.event.BluetoothEvent;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.MyBluetoothHelper;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on inherited loading helpers (showTouchLoding, showLoading, hideLoading), getRequestId
 * and mContext from MineBusinessFragment.
 */
public class PersonalSentItemFragment extends MineBusinessFragment {

    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;//我的二维码

    /**
     * Filled in init before the QR code request, and before any click handler can dereference it.
     */
    private User loginUser = null;
    /**
     * Server-supplied image source for the QR code; stays null until getMineQrCode succeeds, and
     * share clicks do nothing while it is empty.
     */
    private String qrCode;
    /**
     * Prefix joined with the user code to form the text encoded in the printed QR code, which is
     * separate from the server image in qrCode.
     */
    private String WX_BASE_URL = "http://m.express.example/SalesOrder/Index?code=";

    // 蓝牙帮助类
    private StoPrinterHelper stoPrinterHelper;
    /**
     * Created lazily on the first share and reused afterwards, so its listeners are set only once.
     */
    private ShareDialog mShareDialog;

    /**
     * Takes no arguments; all state is loaded in init.
     */
    public static PersonalSentItemFragment newInstance() {
        PersonalSentItemFragment fragment = new PersonalSentItemFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_sent_item;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Guard against registering twice if init runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.register(this);
        }
        // Must run before getMineQrCode, which reads loginUser.getCode().
        loginUser = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        getMineQrCode();
        // Fresh helper for this screen; onEvent may later replace it.
        stoPrinterHelper = new StoPrinterHelper(getContext());
        JSONObject jsonObject = BluetoothPrinterManager.getInstance().getConnectedDevice();
        // Both keys must exist for a remembered printer to be reused.
        if (jsonObject.has("address") && jsonObject.has("name")) {
            try {
                // If the manager already holds a live connection, only the helper's flag is set
                // and no reconnect is attempted.
                if (BluetoothPrinterManager.getInstance().isConnected()) {
                    stoPrinterHelper.isConnected.set(true);
                } else {
                    // The keys can be present with empty values, in which case no connection is
                    // tried.
                    if (!TextUtils.isEmpty(jsonObject.getString("address")) && !TextUtils.isEmpty(jsonObject.getString("name"))) {
                        // Both callbacks are empty, so the connection result is not shown; the
                        // print button checks the manager's isConnected at click time instead.
                        stoPrinterHelper.connectPrinter(jsonObject.getString("address"), jsonObject.getString("name"), new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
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
                // getString throws if a value is not a string; the error is only printed and init
                // continues.
                e.printStackTrace();
            }
        }
    }

    /**
     * Blocks touches with a loader while the request, tagged with this screen's request id,
     * fetches the QR code for the user code.
     */
    private void getMineQrCode() {
        showTouchLoding("");
        UserRemoteRequest.getMineQrCode(getRequestId(), loginUser.getCode(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoading();
                // Needs both a passing HttpResultHandler check and non-null data; otherwise qrCode
                // keeps its earlier value.
                if (HttpResultHandler.handler(getContext(), result) && result.data != null) {
                    qrCode = result.data;
                    ImageLoadUtil.loadImage(mContext, result.data, ivQrCode);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Shows the failure message before hiding the loader; qrCode is left unchanged.
                MyToastUtils.showErrorToast(msg);
                hideLoading();
            }
        });
    }

    /**
     * One handler for the print, share and switch-printer buttons, dispatched by view id.
     */
    @OnClick({R.id.printAction, R.id.shareAction, R.id.showDeviceAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.printAction://打印
                // Uses the manager's connection state, not the helper's isConnected flag.
                if (BluetoothPrinterManager.getInstance().isConnected()) {
                    // Bitmap of size 380 is built on the main thread and captured by the worker
                    // below.
                    Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(WX_BASE_URL + loginUser.getCode(), 380);
                    showLoading("打印中，请稍后...");
                    // printQrCode returns its result synchronously, so it runs off the main thread
                    // to keep the UI responsive.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserPrintBean userPrintBean = new UserPrintBean();
                            userPrintBean.setUserName(loginUser.getRealName());
                            userPrintBean.setUserCode(loginUser.getCode());
                            // Type 0 and a fixed top title are passed to the printer layout
                            // together with the user's name and code.
                            userPrintBean.setType(0);
                            userPrintBean.setTopTitle("\u5fae\u4fe1\u626b\u4e00\u626b\uff0c\u4e00\u952e\u4e0b\u5355");
                            boolean printStatus = stoPrinterHelper.printQrCode(userPrintBean, bitmap);
                            // Hands the boolean back to handlerResult, which switches to the main
                            // thread.
                            handlerResult(printStatus);
                        }
                    }).start();
                } else {
                    MyToastUtils.showWarnToast("请先选择打印机");
                }
                break;
            case R.id.shareAction://分享
                // Needs a loaded qrCode and rejects rapid repeat taps.
                if (!TextUtils.isEmpty(qrCode) && !ViewClickUtils.isFastClick()) {
                    doShare();
                }
                break;
            case R.id.showDeviceAction://切换打印机
                // Opens printer selection only when MyBluetoothHelper.isBluetoothSucess returns
                // true, passing "mineQrCode" as bluetoothType.
                if (MyBluetoothHelper.isBluetoothSucess(getContext())) {
                    ARouter.getInstance().build("/business/order/SelectPrinter")
                            .withString("bluetoothType", "mineQrCode")
                            .navigation();
                }
                break;
        }
    }

    /**
     * Called from the print worker thread, so it posts to the main looper before hiding the loader
     * and showing a success or failure toast.
     */
    private void handlerResult(boolean printStatus) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (printStatus) {
                    MyToastUtils.showSuccessToast("打印成功");
                } else {
                    MyToastUtils.showErrorToast("打印失败");
                }
            }
        });
    }

    /**
     * All three share choices open the same share screen with codeType 0, qrCode, name and mobile,
     * and differ only in the type string; values are read when tapped, so the latest qrCode is
     * used.
     */
    private void doShare() {
        if (mShareDialog == null) {
            mShareDialog = ShareDialog.create(mContext);
            mShareDialog.setBotClickListener(new ShareDialog.BottomClickListener() {
                @Override
                public void shareQQ() {
                    ARouter.getInstance().build("/home/MyQrCodeShare")
                            .withInt("codeType", 0)
                            .withString("qrCode", qrCode)
                            .withString("pName", loginUser.getRealName())
                            .withString("phone", loginUser.getMobile())
                            .withString("type", "share_qq")
                            .navigation();
                }

                @Override
                public void shareFriendGroup() {
                    ARouter.getInstance().build("/home/MyQrCodeShare")
                            .withInt("codeType", 0)
                            .withString("qrCode", qrCode)
                            .withString("pName", loginUser.getRealName())
                            .withString("phone", loginUser.getMobile())
                            .withString("type", "share_weixin_circle")
                            .navigation();
                }

                @Override
                public void shareWeChart() {
                    ARouter.getInstance().build("/home/MyQrCodeShare")
                            .withInt("codeType", 0)
                            .withString("qrCode", qrCode)
                            .withString("pName", loginUser.getRealName())
                            .withString("phone", loginUser.getMobile())
                            .withString("type", "share_weixin")
                            .navigation();
                }
            });
        }
        mShareDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init so a destroyed fragment no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.unregister(this);
        }
    }


    /**
     * Delivered on the main thread, so the helper is swapped on the same thread that reads it on
     * click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only code 1 is handled, and its data is cast to BluetoothEvent; other codes are ignored.
        if (event.getCode() == 1) {
            BluetoothEvent bluetoothEvent = (BluetoothEvent) event.getData();
            if (bluetoothEvent != null) {
                // Later prints use this helper; a null event keeps the current one.
                stoPrinterHelper = bluetoothEvent.stoPrinterHelper;
            }
        }
    }


}
