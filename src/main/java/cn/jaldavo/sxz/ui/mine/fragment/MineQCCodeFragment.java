/*
 * Shows the logged-in user's personal QR code and lets them print it on a Bluetooth printer, share
 * it, or pick a printer. On init it registers for bus events, loads the user from the local
 * database, asks the server for the QR image URL, and reconnects the last known printer if one is
 * remembered but not connected. Printing builds a QR bitmap locally from a fixed prefix plus the
 * user's code and sends it to the printer on a worker thread, then reports the outcome on the main
 * thread. A bus event with code 1 swaps in the printer helper carried by that event.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.dialog.ShareDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.business.event.BluetoothEvent;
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

public class MineQCCodeFragment extends MineBusinessFragment {
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;
    @BindView(R.id.printDevice_layout)
    LinearLayout printDeviceLayout;
    @BindView(R.id.printAction)
    LinearLayout printAction;
    @BindView(R.id.showDeviceAction)
    ArrowCommonView showDeviceAction;

    /**
     * Prefix joined with the user's code to form the content of the printed QR bitmap; the
     * on-screen image comes from the server URL instead.
     */
    private String WX_BASE_URL = "http://m.express.example/SalesOrder/Index?code=";
    /**
     * Created in init and replaced whenever a code 1 bus event carries a non-null BluetoothEvent.
     */
    private StoPrinterHelper stoPrinterHelper;
    ShareDialog mShareDialog;
    User user;
    /**
     * Image URL returned by the server; sharing is blocked while it is empty, for example before
     * the request completes or after it fails.
     */
    String qrCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_qccode;
    }

    public static MineQCCodeFragment newInstance() {
        return new MineQCCodeFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so registration is
        // skipped when already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.register(this);
        }

        // Loaded before getMineQrCode, which sends this user's code, and later read by printing
        // and sharing.
        user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        getMineQrCode();

        stoPrinterHelper = new StoPrinterHelper(getContext());
        // Reconnection is attempted only when the stored device JSON carries both an address and a
        // name key.
        JSONObject jsonObject = BluetoothPrinterManager.getInstance().getConnectedDevice();
        if (jsonObject.has("address") && jsonObject.has("name")) {
            try {
                // A live connection only needs the helper flagged as connected, with no new
                // connect call.
                if (BluetoothPrinterManager.getInstance().isConnected()) {
                    stoPrinterHelper.isConnected.set(true);
                } else {
                    // An empty address or name skips reconnection; the callbacks do nothing, so
                    // the result shows up only in the manager's connection state that printing
                    // checks.
                    if (!TextUtils.isEmpty(jsonObject.getString("address")) && !TextUtils.isEmpty(jsonObject.getString("name"))) {
                        stoPrinterHelper.connectPrinter(jsonObject.getString("address"), jsonObject.getString("name"), new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
                            @Override
                            public void onConnectSuccess() {

                            }

                            @Override
                            public void onConnectFail(String s) {

                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @OnClick({R.id.printAction, R.id.shareAction,R.id.showDeviceAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.printAction:
                // Printing is gated on the manager's connection state, not on the helper's flag.
                if (!BluetoothPrinterManager.getInstance().isConnected()) {
                    MyToastUtils.showWarnToast("请先选择打印机");
                } else {
                    // The bitmap is built on the main thread before the loading dialog appears;
                    // only the printer call below runs on the worker thread.
                    final Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(WX_BASE_URL + user.getCode(), 380);
                    showLoading("打印中，请稍后...");

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserPrintBean userPrintBean = new UserPrintBean();
                            userPrintBean.setUserName(user.getRealName());
                            userPrintBean.setUserCode(user.getCode());
                            userPrintBean.setType(0);
                            userPrintBean.setTopTitle("微信扫一扫，一键下单");
                            final boolean printStatus = stoPrinterHelper.printQrCode(userPrintBean, bitmap);
                            // Called from the worker thread; handlerResult moves back to the main
                            // thread before touching any UI.
                            handlerResult(printStatus);
                        }
                    }).start();
                }
                break;
            case R.id.shareAction:
                // Needs the server QR URL, and drops taps that isFastClick reports as too quick,
                // so the dialog is not opened repeatedly.
                if (!TextUtils.isEmpty(qrCode) && !ViewClickUtils.isFastClick()) {
                    doShare();
                }
                break;
            case R.id.showDeviceAction:
                // Opens printer selection, tagged with bluetoothType mineQrCode, only when
                // MyBluetoothHelper reports Bluetooth as usable.
                if (MyBluetoothHelper.isBluetoothSucess(getContext())) {
                    ARouter.getInstance().build("/business/order/SelectPrinter")
                            .withString("bluetoothType", "mineQrCode")
                            .navigation();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Posting to the main looper is required because hideLoading and the toasts touch views, and
     * this is called off the main thread.
     */
    private void handlerResult(final boolean printStatus) {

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
     * Fetches the QR image URL for the user's code under this fragment's request id; on success it
     * stores the URL for sharing and loads it into ivQrCode.
     */
    private void getMineQrCode() {
        showTouchLoding("");
        UserRemoteRequest.getMineQrCode(getRequestId(), user.getCode(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoading();
                // HttpResultHandler decides whether the result counts as success; a null payload
                // leaves qrCode empty, so sharing stays disabled.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        qrCode = result.data;
                        ImageLoadUtil.loadImage(mContext, result.data, ivQrCode);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                hideLoading();
            }
        });
    }

    /**
     * The dialog and its listener are created once and reused; each share target opens
     * ShareMineCodeFragment with the same QR URL, name and mobile plus its own channel key.
     */
    private void doShare() {
        if (mShareDialog == null) {
            mShareDialog = ShareDialog.create(mContext);
            mShareDialog.setBotClickListener(new ShareDialog.BottomClickListener() {
                @Override
                public void shareQQ() {
                    showFragment(ShareMineCodeFragment.newInstance(qrCode, user.getRealName(), user.getMobile(),
                            "share_qq"));
                }

                @Override
                public void shareWeChart() {
                    showFragment(ShareMineCodeFragment.newInstance(qrCode, user.getRealName(), user.getMobile(),
                            "share_weixin"));
                }

                @Override
                public void shareFriendGroup() {
                    showFragment(ShareMineCodeFragment.newInstance(qrCode, user.getRealName(), user.getMobile(),
                            "share_weixin_circle"));
                }
            });
        }
        mShareDialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus stops delivering events to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case 1:
                // Code 1 carries a BluetoothEvent; a null payload keeps the current helper.
                BluetoothEvent bluetoothEvent = (BluetoothEvent) event.getData();
                if (bluetoothEvent != null) {
                    stoPrinterHelper = bluetoothEvent.stoPrinterHelper;
                }
                break;
            default:
                break;
        }
    }
}
