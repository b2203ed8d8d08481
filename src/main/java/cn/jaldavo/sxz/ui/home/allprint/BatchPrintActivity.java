/*
 * Batch print screen, reached at route /home/BatchPrint, for a list of orders passed in the intent
 * under "orderRes". init copies the orders, shows their count and builds a WaybillType whose
 * result callback fills the total label with either a deduction amount or a remaining quantity.
 * The bill type row opens a chooser whose result rebuilds the WaybillType. Confirm checks the
 * printer and bill type state, then hands every gathered value to PrintHelper.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.SurfaceSingleType;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;
import cn.jaldavo.sxz.ui.mine.entity.SmartOrderConfig;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/home/BatchPrint")
public class BatchPrintActivity extends BasePrintActivity {
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_billType)
    TextView tvBillType;
    @BindView(R.id.rl_chose_print)
    LinearLayout rlChosePrint;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_chose_billcode_type)
    LinearLayout rlChoseBillcodeType;
    @BindView(R.id.tv_confirm_print)
    TextView tvConfirmPrint;

    /**
     * Set from the intent extra inside removeFloatingView, which BasePrintActivity.init calls, so
     * it is ready before this class's init body and the click handler run.
     */
    private boolean fromOrderDetails;//是否来自于订单详情的批量打印

    /**
     * Never null; it only grows in init, so every later size check works even when the intent held
     * no orders.
     */
    ArrayList<OrderRes> orderResList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Copied into the field list so a missing extra leaves an empty list rather than null.
        ArrayList<OrderRes> temp = getIntent().getParcelableArrayListExtra("orderRes");
        if (temp != null) {
            orderResList.addAll(temp);
        }
        if (orderResList != null && orderResList.size() > 0) {
            tvCount.setText(String.valueOf(orderResList.size()));
            //是否有运单号，有，则禁用选择大头笔的一排
            if (!TextUtils.isEmpty(orderResList.get(0).getBillCode())) {
                tvBillType.setText("");
                tvBillType.setHintTextColor(CommonUtils.getColor(R.color.color_999999));
                rlChoseBillcodeType.setEnabled(false);
            } else {
                rlChoseBillcodeType.setEnabled(true);
                tvBillType.setText(HomeUtils.getBillType());
            }
            // Built only when there is at least one order, so waybillType stays null for an empty
            // list. The builder gets the order count and whether the first order already has a
            // bill code.
            waybillType = new WaybillType.Builder()
                    .bindRequestId(getRequestId())
                    .addOrderNum(orderResList.size())
                    .hasBillCode(!TextUtils.isEmpty(orderResList.get(0).getBillCode()))
                    .request(true)
                    .onResult(waybillType -> {
                        //大头笔获取成功
                        if (waybillType != null) {
                            // For the two purchase bill types the price is shown as a currency
                            // amount, so totalNum 3.5 gives "￥3.5". Otherwise totalNum is cast to
                            // int, so 12.7 shows as "12".
                            if (TextUtils.equals(waybillType.billType, SurfaceSingleType.BILL99BUY.billType) ||
                                    TextUtils.equals(waybillType.billType, SurfaceSingleType.Bill522BUY.billType)) {
                                tvTotal.setText("合计扣款：");
                                tvPrice.setText("￥" + waybillType.totalNum);
                            } else {
                                tvTotal.setText("剩余数量：");
                                tvPrice.setText(String.valueOf((int) waybillType.totalNum));
                            }
                        }
                    })
                    .build();
        }
        initView();
    }

    private void initView() {
        tvRightBtn.setText("打印帮助");
        tvRightBtn.setTextColor(CommonUtils.getColor(R.color.color_0077FF));
    }

    @OnClick({R.id.tv_rightBtn, R.id.rl_chose_print, R.id.rl_chose_billcode_type, R.id.tv_confirm_print})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rightBtn:
                // Opens the help page with a label that describes the business help section.
                ARouter.getInstance().build("/sto/setting/biz_help").withParcelable("LabelName", new HelpLabelName("业务相关", "business", "扫描、打印、拦截件")).navigation();
                break;
            case R.id.rl_chose_print:
                ARouter.getInstance().build("/business/order/SelectPrinter").navigation();
                break;
            case R.id.rl_chose_billcode_type:
                Postcard postcard = ARouter.getInstance().build("/home/ESufaceSingleAccess");
                // The chooser gets the order count and, when a WaybillType exists, its balance as
                // a double. Double.parseDouble throws NumberFormatException if the balance text
                // after checkIsEmptyReplaceZero is not a number.
                postcard.withInt("count", orderResList.size());
                if (waybillType != null) {
                    double walletBlance = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(waybillType.balance));
                    postcard.withDouble("walletBalance", walletBlance);
                }
                // Started for a result with CHOSE_BILL_TYPE so onActivityResult can refresh the
                // bill type.
                postcard.navigation(getContext(), CHOSE_BILL_TYPE);
                break;
            case R.id.tv_confirm_print:
                // The whole confirm path runs only when isFastClick returns false. The two
                // analytics events fire only for the smart order options that are enabled.
                if (!ViewClickUtils.isFastClick()) {
                    if (SmartOrderConfig.getSmartOrderConfig().printWithLogo){
                        MobclickAgent.onEvent(getContext(), "c2_ho_pldy_003");
                    }
                    if (SmartOrderConfig.getSmartOrderConfig().syncReceiveExpress){
                        MobclickAgent.onEvent(getContext(), "c2_ho_pldy_004");
                    }
                    Map<String, String> map = new HashMap<String, String>();
                    if (currentPrintCode == 1) {
                        //蓝牙打印
                        map.put("printType", "蓝牙打印机");
                        // For Bluetooth the printer manager must already be connected; otherwise a
                        // warning toast ends the click before the print analytics event or the
                        // loading dialog.
                        if (!BluetoothPrinterManager.getInstance().isConnected()) {
                            MyToastUtils.showWarnToast("请先选择打印机");
                            return;
                        }
                    } else if (currentPrintCode == 2) {
                        //云打印
                        map.put("printType", "云打印机");
                    }
                    if (orderResList.size() > 0) {
                        // The payment and product check and waybillType.isCanPrint apply only when
                        // the first order has no bill code. waybillType is non-null here because
                        // init built it for this same non-empty list.
                        if (TextUtils.isEmpty(orderResList.get(0).getBillCode())) {
                            //大头笔
                            boolean isCanPrint = PrintUtils.isPrint(orderResList.get(0).getPayType(), orderResList.get(0).getProductType());
                            if (!isCanPrint) {
                                return;
                            }
                            if (!waybillType.isCanPrint()) {
                                return;
                            }
                        }
                        MobclickAgent.onEvent(getContext(), "c2_ho_pldy_005",map);
                        // The loading dialog cannot be cancelled and is shown before PrintHelper
                        // is built; nothing in this class dismisses it.
                        showLoadingProgress("打印中", false);
                        new PrintHelper.Builder()
                                .setStoPrinterHelper(stoPrinterHelper)
                                .setOrderList(orderResList)
                                .setPrintCode(currentPrintCode)
                                .setCloudPrinterBean(cloudPrinterBean)
                                .setRequestId(getRequestId())
                                .setBluetoothName(bluetoothName)
                                .setLatitude(latitude)
                                .setLongitude(longitude)
                                .setWaybillType(waybillType)
                                .setUnFinish(TextUtils.equals(orderResList.get(0).getStatus(), "未完成"))
                                .setPrePrint(prePrint)
                                .setCloseOrderDetaisActivity(fromOrderDetails)
                                .build();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOSE_BILL_TYPE:
                //选择大头笔成功
                if (resultCode == RESULT_OK) {
                    tvBillType.setText(HomeUtils.getBillType());
                    if (orderResList.size() > 0) {
                        waybillType = new WaybillType.Builder()
                                .bindRequestId(getRequestId())
                                .addOrderNum(orderResList.size())
                                .hasBillCode(!TextUtils.isEmpty(orderResList.get(0).getBillCode()))
                                .onResult(waybillType -> {
                                    //大头笔获取成功
                                    if (waybillType != null) {
                                        if (TextUtils.equals(waybillType.billType, SurfaceSingleType.BILL99BUY.billType) ||
                                                TextUtils.equals(waybillType.billType, SurfaceSingleType.Bill522BUY.billType)) {
                                            tvTotal.setText("合计扣款：");
                                            tvPrice.setText("￥" + waybillType.totalNum);
                                        } else {
                                            tvTotal.setText("剩余数量：");
                                            tvPrice.setText(String.valueOf((int) waybillType.totalNum));
                                        }
                                    }
                                }).build();
                    }
                }
                break;
        }
    }

    @Override
    public boolean removeFloatingView() {
        // Besides choosing the floating view setting, this records whether the screen was opened
        // from order details, and it returns false in that case.
        fromOrderDetails = getIntent().getBooleanExtra("fromOrderDetails", false);
        return !fromOrderDetails;
    }
}
