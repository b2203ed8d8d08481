/*
 * Base for print screens: it holds the current printer choice, the device location and the shared
 * dialogs used by its subclasses. init attaches the floating view, restores the last saved printer
 * through PrintUtils.getPrintType and asks for coarse location to fill latitude and longitude.
 * Later printer choices arrive as event bus events: code 1 is Bluetooth, 2 is cloud and 3 is a
 * reset. Codes 1 and 2 are saved in PrintSaveSpData so the next initPrint can restore them.
 * Subclasses read currentPrintCode, stoPrinterHelper, bluetoothName, cloudPrinterBean and the
 * coordinates when they print, and their layouts must contain tvSelectPrint.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.resp.CloudPrinterBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.event.BluetoothEvent;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.home.utils.BaiduLocation;
import cn.jaldavo.sxz.ui.home.view.floatingviewhelper.FloatingViewFragment;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.event.Event;

import java.util.List;

/**
 * 1、蓝牙和云打印的选择；
 * 2、全网打印的通用处理；
 * 3、大头笔信息的获取
 */

public abstract class BasePrintActivity extends MineBusinessActivity {

    /**
     * Called from init to choose what FloatingViewFragment.newInstance receives. Because it runs
     * inside init, any field an override sets is ready before the subclass's own init code runs.
     */
    public boolean removeFloatingView() {
        return true;
    }

    //蓝牙打印
    protected StoPrinterHelper stoPrinterHelper;
    //当前的打印类型，1：蓝牙；2：云
    protected int currentPrintCode = 1;
    //蓝牙打印机名字
    protected String bluetoothName = "";
    // 经纬度
    protected String latitude = "";
    /**
     * Both stay empty strings until location permission is granted and a location detail with a
     * non-empty latitude exists.
     */
    protected String longitude = "";
    //云端打印机
    protected CloudPrinterBean cloudPrinterBean;
    protected WaybillType waybillType;
    /**
     * Set to true whenever a printer is chosen through the event bus.
     */
    protected boolean startScan = true;
    protected boolean prePrint = false;//快递预打印
    /**
     * Request code passed when opening the bill type chooser and matched in subclasses'
     * onActivityResult.
     */
    protected static final int CHOSE_BILL_TYPE = 250;


    @BindView(R.id.tvSelectPrint)
    TextView tvSelectPrint;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        FloatingViewFragment.newInstance(removeFloatingView()).bindActivity(this);
        initPrint();
        located();
    }

    /*将流程涉及到定位的流程放入这个方法*/
    private void located() {
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                BaiduLocation.checkLocationPermission();
                BaiduLocation.checkGpsState();
                // The location is read once, when permission is granted. The coordinates stay
                // unchanged when there is no detail or its latitude is empty, and the longitude is
                // taken without a check of its own.
                LocationDetail ld= LocationUtil.getInstance().getLocationDetail() ;
                if(ld!=null&&!TextUtils.isEmpty(ld.getLatitude())){
                    latitude = ld.getLatitude();
                    longitude =  ld.getLongitude();
                }
            }

            @Override
            public void onDenied(List<String> denidePerssions) {
                // On denial a toast asks the user to enable location, and the coordinates stay
                // empty.
                MyToastUtils.showInfoToast("请开启定位权限！！！");
            }
        });
    }


    /**
     * 扫描结果dailog
     *
     * @param title       标题
     * @param content     内容
     * @param btnComfirm  确定
     * @param btnCancle   取消
     * @param isCancelAble 是否可以取消
     */
    protected void showScanDialog(String title, String content, String btnComfirm, String btnCancle,boolean isCancelAble, ScanDialog.OnFinishListener listener) {
        // Skipped once the activity is finishing, so no dialog is built for a closing screen.
        // Empty title and button texts fall back to default prompt, confirm and cancel labels.
        if (!isFinishing()) {
            ScanDialog scanDialog = new ScanDialog(this);
            scanDialog.builder().setTitile(
                    TextUtils.isEmpty(title) ? "提示" : title)
                    .setContent(SendUtils.checkIsEmpty(content))
                    .setCancelable(isCancelAble)
                    .setConfirmBtn(TextUtils.isEmpty(btnComfirm) ? "确定": btnComfirm)
                    .setCancelBtn(TextUtils.isEmpty(btnCancle) ? "取消" : btnCancle)
                    .setOnFinishListener(listener).create();
        }
    }

    /**
     * 自定义加载提示
     *
     * @param msg
     */
    public void showLoadingProgress(String msg, boolean canclebale) {
        if (mLoadingProgress == null) {
            mLoadingProgress = new Dialog(this, R.style.progress_dialog);
        }
        // The content view is set on every call, so the message view is looked up again each time.
        // An empty message falls back to a default loading text.
        mLoadingProgress.setContentView(R.layout.dialog_my);
        mLoadingProgress.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView msgTv = (TextView) mLoadingProgress
                .findViewById(R.id.id_tv_loadingmsg);
        if (TextUtils.isEmpty(msg)) {
            msgTv.setText("加载中，请稍后...");
        } else {
            msgTv.setText(msg);
        }
        mLoadingProgress.setCancelable(canclebale);
        // show is called only when the dialog is hidden, so a second call while it is loading just
        // updates the text and the cancelable flag.
        if (!mLoadingProgress.isShowing()) {
            mLoadingProgress.show();
        }

    }

    /*蓝牙，云打印的选择处理*/
    private void initPrint() {
        // stoPrinterHelper takes whatever getPrintType returns, and the callback that fires
        // decides which printer fields and which label text are filled.
        stoPrinterHelper = PrintUtils.getPrintType(this, new PrintUtils.PrintTypeListener() {
            @Override
            public void bluetoothPrinter(String blueName) {
                // An empty Bluetooth name leaves the label and currentPrintCode as they were,
                // which is 1 by default.
                if (!TextUtils.isEmpty(blueName)) {
                    currentPrintCode = PrintSaveSpData.getPrintCode();
                    bluetoothName = blueName;
                    //显示本次需要连接的打印机
                    tvSelectPrint.setText("蓝牙|" + bluetoothName);
                }
            }

            @Override
            public void clouderPrinter() {
                currentPrintCode = PrintSaveSpData.getPrintCode();
                cloudPrinterBean = new CloudPrinterBean();
                // The cloud printer is rebuilt from the key, name and type that onEventBusCome
                // saved when a cloud printer was last chosen.
                cloudPrinterBean.setPrintKey(CommonUtils.checkIsEmpty(PrintSaveSpData.gettPrintKey()));
                cloudPrinterBean.setPrintName(CommonUtils.checkIsEmpty(PrintSaveSpData.gettPrintName()));
                cloudPrinterBean.setType(CommonUtils.checkIsEmpty(PrintSaveSpData.getPrintType()));
                tvSelectPrint.setText("云打印|" + cloudPrinterBean.getPrintName());
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            if (event.getCode() == 1) {
                currentPrintCode = event.getCode();
                PrintSaveSpData.putPrintCode(currentPrintCode);
                //选择的是蓝牙；显示打印机名字
                BluetoothEvent bluetoothEvent = (BluetoothEvent) event.getData();
                // Without a BluetoothEvent the previous helper and name are kept. In both cases
                // the label and startScan change only when a name is known.
                if (bluetoothEvent != null) {
                    stoPrinterHelper = bluetoothEvent.stoPrinterHelper;
                    bluetoothName = bluetoothEvent.bluetoothName;
                    if (!TextUtils.isEmpty(bluetoothName)) {
                        tvSelectPrint.setText("蓝牙|" + bluetoothName);
                        startScan = true;
                    }
                } else {
                    if (!TextUtils.isEmpty(bluetoothName)) {
                        tvSelectPrint.setText("蓝牙|" + bluetoothName);
                        startScan = true;
                    }
                }
            } else if (event.getCode() == 2) {
                //云打印；
                //记录使用的打印类型
                currentPrintCode = event.getCode();
                PrintSaveSpData.putPrintCode(currentPrintCode);
                // The event data is cast to CloudPrinterBean, and its name, type and key are saved
                // so initPrint can restore them later.
                cloudPrinterBean = (CloudPrinterBean) event.getData();
                tvSelectPrint.setText("云打印|" + cloudPrinterBean.getPrintName());
                /*存储最后一次选择的云端打印机*/
                PrintSaveSpData.putPrintName(cloudPrinterBean.getPrintName());
                PrintSaveSpData.putPrintType(CommonUtils.checkIsEmpty(cloudPrinterBean.getType()));
                PrintSaveSpData.putPrintKey(cloudPrinterBean.getPrintKey());
                startScan = true;
            } else if (event.getCode() == 3) {
                // A reset falls back to Bluetooth and shows the placeholder label. It leaves the
                // saved print code, bluetoothName and stoPrinterHelper untouched.
                currentPrintCode = 1;
                tvSelectPrint.setText("选择打印机");
            }
        }
    }
}
