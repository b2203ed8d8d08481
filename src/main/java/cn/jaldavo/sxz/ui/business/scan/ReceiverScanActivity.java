/*
 * Drives a parcel-collection scan screen: it picks a receive opCode and goods type, gathers
 * waybill numbers from manual entry, a scan device, a camera scan page or an intent extra, and
 * lists them in a RecyclerView backed by mBottomList. Non-ebay numbers are written to the temp
 * database as they are accepted, then turned into ExpressReceive records by getScanData when the
 * base class uploads, after which afterInsertDb empties the list. Entries flagged by getIsEbay
 * take a separate path: handlerEbay uploads them at once through EBayRemoteRequest, and
 * getScanData skips them. The opCode, goods type, customer and employee choices are persisted in
 * SPUtils or ScanChooseDataCacheUtils, and the selection controls refuse changes while the list
 * holds entries. Depending on opCode, a customer or an employee must be chosen before input is
 * accepted.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.DeviceUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.bean.AdvanceChargeBean;
import cn.jaldavo.appbase.bean.EBayEntity;
import cn.jaldavo.appbase.bean.EBayResultBean;
import cn.jaldavo.appbase.data.DataHandleApi;
import cn.jaldavo.appbase.data.EBayRemoteRequest;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.StoResultCallBack;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.CustomerBean;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.resp.FreshBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.EbayExpressReceiveDbEngine;
import cn.jaldavo.scan.db.engine.ExpressReceiveDbEngine;
import cn.jaldavo.scan.db.table.ExpressReceive;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.link.LinkRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.scan.handler.HandlerEbayOrder;
import cn.jaldavo.sxz.ui.business.scan.handler.WeightUtil;
import cn.jaldavo.sxz.ui.business.utils.ScanChooseDataCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LocationUtil;
import cn.jaldavo.sxz.utils.ScanUtils;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

@Route(path = "/sto/scan/collect")
public class ReceiverScanActivity extends BaseBluetoothWeightActivity {

    public static final String RECEIVE_OP_CODE_KEY = "receive_op_code_key";
    public static final String GOODS_TYPE_KEY = "goods_type_key";
    public static final String CUSTOMER_KEY = "CustomerBean";
    public static final String EMPLOYEE_KEY = "employee_key";
    /**
     * Shared by the adapter, hasScanData, getScanData and the delete handler, so every add or
     * remove must be followed by a notify call to keep the RecyclerView in step.
     */
    private ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;
    private String goodsType = "";
    private String opCode = "";
    private CustomerBean mCustomerBean = null;
    private Employee mEmployee = null;

    /**
     * When true, getScanData sends FRESH_EFFECTIVE_TYPE for each record; setFresh keeps it from
     * coexisting with goods type "0002".
     */
    private boolean isFresh = false;

    private SPUtils spUtils;
    private User user;
    /**
     * Filled only when the location permission is granted in checkEBayLocation; getScanData sends
     * it as "longitude,latitude", or null while it is unset.
     */
    private LocationDetail ld;

    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;
    @BindView(R.id.etWaybillNo)
    EditText etWaybillNo;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.ivCourier)
    ImageView ivCourier;
    @BindView(R.id.ivScanPerson)
    ImageView ivScanPerson;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.ivMuster)
    ImageView ivMuster;
    @BindView(R.id.ivNoMuster)
    ImageView ivNoMuster;
    @BindView(R.id.tv_receiver_person)
    TextView tv_receiver_person;
    @BindView(R.id.ll_receiver_person)
    LinearLayout ll_receiver_person;
    @BindView(R.id.ll_select_customers)
    LinearLayout ll_select_customers;
    @BindView(R.id.ll_fresh)
    LinearLayout ll_fresh;
    @BindView(R.id.iv_fresh)
    ImageView iv_fresh;
    /**
     * Value written into each uploaded ExpressReceive when isFresh is on, and an empty string
     * otherwise.
     */
    public static final String FRESH_EFFECTIVE_TYPE = "8";
    @Override
    public int getLayoutId() {
        return R.layout.activity_receiver_scan;
    }

    @Override
    protected EditText getWaybillNoET() {
        return etWaybillNo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The base init must run first, because the setters below write to views and to the temp
        // database engine it sets up.
        super.init(savedInstanceState);
        user = LoginUserManager.getInstance().getUser();
        spUtils = SPUtils.getInstance("business");
        // Falls back to the logged-in user as the employee when nothing is cached; mEmployee is
        // still null at this point, so setEmployee does not write this default back to the cache.
        Employee first = ScanChooseDataCacheUtils.getInstance().jsonToObject(EMPLOYEE_KEY, Employee.class);
        if (first == null) {
            first = new Employee();
            first.setEmpCode(user.getCode());
            first.setEmpName(user.getRealName());
        }
        setEmployee(first);
        setGoodsType(spUtils.getString(GOODS_TYPE_KEY, "0001"));
        // With no stored value, the screen starts in the business opCode mode, which needs a
        // customer before scanning.
        setReceiverType(spUtils.getString(RECEIVE_OP_CODE_KEY, DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getBusinessOpCode()));

        setRV();

        String waybillNo = getIntent().getStringExtra("waybillNo");
        // A waybill number passed in the intent replaces any pending temp rows for the current
        // opCode, so the list opens with that single entry only.
        if (!TextUtils.isEmpty(waybillNo)) {
            ArrayList<ScanDataTemp> datas = new ArrayList<>();
            ScanDataTemp temp = new ScanDataTemp();
            temp.setWaybillNo(waybillNo);
            datas.add(temp);

            // Deleting before insertAll stops the passed number from being stored twice if it was
            // already pending under this opCode.
            getTempDbEngine().delete(getOpCode());
            existDb(datas);

            getTempDbEngine().insertAll(datas);

            // In this branch the cached customer is not restored, so mCustomerBean stays null
            // unless the user picks one.
            loadOrCheck(datas);
        } else {
            // Without an incoming number, the last chosen customer is restored and
            // loadNoHandlerData reloads whatever the base class kept from earlier sessions.
            CustomerBean first1 = ScanChooseDataCacheUtils.getInstance().jsonToObject(CUSTOMER_KEY, CustomerBean.class);
            setCustomerType(first1);
            loadNoHandlerData();
        }
    }

    @Override
    public void setListener() {
        super.setListener();

        // Runs after super.setListener so the weight filter from WeightUtil is attached to
        // etWeight as well as the base listeners.
        WeightUtil.check(etWeight);
        setRightListener();

    }

    @Override
    protected void refreshUiStatus() {
        super.refreshUiStatus();
        // Called again on each status refresh so the title-bar label and color follow the current
        // pairing and switch state.
        setRightListener();
    }
    private void setRightListener() {
        // Blue marks the bluetooth weighing switch as on and grey as off; the label comes from
        // isConnect separately, so "paired" can show in grey.
        int statusColor = isBlueToothOpenStatus() ?getResources().getColor( R.color.color_0077FF):getResources().getColor( R.color.color_999999);
        // Both branches share one click action: open the bluetooth admin page when isOpen is true,
        // otherwise let checkBlueIsOpen handle the closed adapter.
        if (isConnect()) {
            setRightText("已配对",statusColor, view -> {
                if(isOpen()){
                    ARouter.getInstance().build("/business/scan/AdminBlueTooth").navigation(getContext());
                }else {
                    checkBlueIsOpen();
                }

            });
        } else {
            setRightText("蓝牙称重",statusColor,view -> {
                if(isOpen()){
                    ARouter.getInstance().build("/business/scan/AdminBlueTooth").navigation(getContext());
                }else {
                    checkBlueIsOpen();
                }
            });
        }
    }

    @Override
    protected void handInput(String input) {
        // The business opCode needs a customer and the org-site opCode needs an employee; input is
        // passed on to the base class only when the matching choice is set.
        if (mCustomerBean == null && DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getBusinessOpCode()
                .equals(opCode)) {
            MyToastUtils.showWarnToast("请选择客户类型");
        } else if (mEmployee == null && DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getOrgSiteOpCode()
                .equals(opCode)) {
            MyToastUtils.showWarnToast("请选择收件员");
        } else {
            super.handInput(input);
        }
    }

    @Override
    protected void scanDeviceInput(TextView view, String input) {
        if (mCustomerBean == null && DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getBusinessOpCode()
                .equals(opCode)) {
            MyToastUtils.showWarnToast("请选择客户类型");
            // The device writes the scanned text into the view, so it is cleared here to keep a
            // rejected number from staying in the field.
            view.setText("");
        } else if (mEmployee == null && DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getOrgSiteOpCode()
                .equals(opCode)) {
            MyToastUtils.showWarnToast("请选择收件员");
            view.setText("");
        } else {
            super.scanDeviceInput(view, input);
        }
    }

    @Override
    protected boolean checkBlueToothWeight(String value) {

        if (isBlueToothOpenStatus()) { //控制蓝牙开关是否开启
            //蓝牙开启时只需检验控件输入的值是否低于最大称重，为0或空都不能通过
            if (TextUtils.isEmpty(getWeight())) {
                MyToastUtils.showErrorToast(getString(R.string.sxz_weight_cant_empty));
                playFailureSound();
                return false;
            }
            // The limit is read on every check, so a change saved under "pda_maxWeight" applies at
            // once; with nothing saved it is 100, and a reading of 120 makes currentWeight > 100
            // and opens the max-weight dialog.
            String maxWeight = SPUtils.getInstance("sp_blue_name").getString("pda_maxWeight", "100");
            double maxWeightDouble = Double.parseDouble(maxWeight);
            double currentWeight = Double.parseDouble(getWeight());

            if (currentWeight <= 0) {  //重量不能为0
                MyToastUtils.showErrorToast(getString(R.string.sxz_weight_cant_zero));
                playFailureSound();
                return false;
            }

            // Over-limit readings show a dialog rather than a toast and play no failure sound,
            // unlike the empty and zero cases above.
            if (currentWeight > maxWeightDouble) {
                String errMsg = String.format("重量：%skg 超出最大重量限制", getFormatterNum(currentWeight));
                showMaxWeightDialog(errMsg);
                return false;
            }
        }
        // With the switch off, or once all three checks pass, the decision goes to the base class.
        return super.checkBlueToothWeight(value);
    }

    @Override
    public void ebay(String code) {
        // The single scanned code is wrapped as an ebay-flagged entry that carries the current
        // weight and server time, then sent through the same batch path the camera scan results
        // use.
        if (eBayToastHint()) {
            playSuccessSound();
            ScanDataTemp bean = new ScanDataTemp();
            bean.setWaybillNo(code);
            bean.setIsEbay(true);
            bean.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
            bean.setInputWeight(getWeight());
            handlerEbay(bean);
            // The weight is cleared right after being copied into the bean, so the next item needs
            // a fresh reading.
            etWeight.setText("");
        }
    }

    private boolean eBayToastHint() {
        // Rejects the code only when a customer is chosen and it is not the ebay customer; with no
        // customer chosen, the check passes.
        if (mCustomerBean != null && !TextUtils.equals(mCustomerBean.getCustomerName(), getString(R.string.string_ebay_customers))) {
            showRepeatDialog("提示", "此单号和你选择的客户类型不匹配，请选择正确的客户类型", "我知道了");
            return false;
        }
        // A status of 0 is treated as no connection; these items are uploaded immediately and
        // cannot wait offline.
        if (DeviceUtils.getNetStatus(getContext()) == 0) {
            MyToastUtils.showWarnToast("请连接网络");
            return false;
        }
        return true;
    }

    //ebay件需要调接口单独上传
    @SuppressLint("CheckResult")
    private void handlerEbay(ScanDataTemp... codes) {
        // Guards the varargs call from onActivityResult, which passes an empty array when the scan
        // page returned no ebay-flagged entries.
        if (codes == null || codes.length == 0) {
            return;
        }
        EbayExpressReceiveDbEngine ebayEngine = DbEngineUtils.getScanDbEngine(EbayExpressReceiveDbEngine.class);
        int repeatCount = 0;
        List<EBayEntity> eBayEntities = new ArrayList<>();
        for (ScanDataTemp bean : codes) {
            // Only the first 15 characters are used as the waybill number, both for the duplicate
            // check and for the upload.
            String code = bean.getWaybillNo().substring(0, 15);
            // Numbers already stored by the ebay engine under its opCode are counted and left out;
            // the rest of the batch is still uploaded.
            if (ebayEngine.contains(ebayEngine.getOpCode(), code, 0L)) {
                repeatCount++;
            } else {
                // Each entity starts from the common template for "110" and gets the goods type
                // selected on this screen.
                EBayEntity eBayEntity = HandlerEbayOrder.getCommonEayEntity("110");
                eBayEntity.setWaybillNo(code.toUpperCase());
                eBayEntity.setGoodsType(goodsType);
                eBayEntity.setWeight(SendUtils.checkIsEmpty(bean.getInputWeight()));
                eBayEntities.add(eBayEntity);
            }
        }
        // One toast reports all duplicates; for example, three codes with two already stored show
        // a count of 2 and upload only the third.
        if (repeatCount > 0) {
            MyToastUtils.showErrorToast("你有" + repeatCount + "个是重复单号,不允许录入");
        }
        // The callback adds rows only for entries the server accepts, so rejected items never
        // reach mBottomList or the local ebay table.
        EBayRemoteRequest.upLoadScanRecord("STO_OPRECORD_GOT", eBayEntities, PhoneUtils.getDeviceId(), "Android", new BaseResultCallBack<EBayResultBean>() {
            @Override
            public void onSuccess(EBayResultBean result) {
                // A false respStatus fails the whole batch with one dialog; a true one is then
                // checked entry by entry.
                if (result.isRespStatus()) {
                    List<EBayResultBean.RespBody> body = result.getRespBody();
                    if (body != null && !body.isEmpty()) {
                        ArrayList<ScanDataTemp> list = new ArrayList<>();
                        for (int i = 0; i < body.size(); i++) {
                            EBayResultBean.RespBody respBody = body.get(i);
                            if (respBody.isSuccess()) {
                                // Response entries are matched to eBayEntities by index, so the
                                // server is expected to answer in request order and with one entry
                                // per item.
                                EBayEntity entity = eBayEntities.get(i);
                                User loginUser = LoginUserManager.getInstance().getUser();
                                ScanDataInsertHelper.getEbayExpressReceive(getApplicationContext(), entity.getWaybillNo(), goodsType,
                                        TimeSyncManager.getInstance(getApplicationContext()).getServerTime(),
                                        entity.getWeight(), entity.getWeight(),
                                        loginUser.getCode(), loginUser.getRealName());
                                ScanDataTemp scanDataTemp = new ScanDataTemp();
                                scanDataTemp.setIsEbay(true);
                                scanDataTemp.setWaybillNo(entity.getWaybillNo());
                                scanDataTemp.setInputWeight(entity.getWeight());
                                list.add(scanDataTemp);
                            } else {
                                MyToastUtils.showErrorToast(respBody.getReason());
                            }
                            // Runs once per response entry, success or not, so the input field
                            // ends up empty after any answered batch.
                            etWaybillNo.setText("");
                        }
                        // Accepted entries are added in one batch; an empty list still re-sorts
                        // and refreshes the adapter.
                        notifyData(list);
                    }
                } else {
                    // The server's own per-item reasons are shown only when respStatus is true;
                    // otherwise a generic failure dialog is shown.
                    showRepeatDialog("提示", "eBay件上传失败", "我知道了");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showRepeatDialog("提示", errorMessage, "我知道了");
            }
        });
    }

    @OnClick({R.id.iv_scan_receiver, R.id.rl_courier, R.id.rl_scan_person, R.id.ll_select_customers, R.id.rl_muster, R.id.rl_nomuster, R.id.ll_receiver_person,
            R.id.btn_upload,R.id.ll_fresh})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                // An empty list shows an info toast instead of starting an upload.
                if (!hasScanData()) {
                    MyToastUtils.showInfoToast("无上传数据");
                    return;
                }
                uploadDatas();
                // The visible list is cleared right after uploadDatas is called, without waiting
                // for its result; afterInsertDb clears it again when the base class finishes.
                mBottomList.clear();
                mBottomAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_scan_receiver:
                if (mCustomerBean == null && DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getBusinessOpCode()
                        .equals(opCode)) {
                    MyToastUtils.showWarnToast("请选择客户类型");
                    return;
                } else if (mEmployee == null && DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getOrgSiteOpCode()
                        .equals(opCode)) {
                    MyToastUtils.showWarnToast("请选择收件员");
                    return;
                }
                // When the fast scanner is chosen, it is opened without the opCode, weight and
                // customer that the ScanCode route receives.
                if(ScanUtils.isCallAiScan()){
                    ScanUtils.toGoSpeedScan(this);
                }else {
                    // The result returns through onActivityResult under SCAN_RECEIVER, where
                    // ebay-flagged entries are split from the rest.
                    ARouter.getInstance().build("/business/scan/ScanCode")
                            .withString("scan_title", "揽件扫描")
                            .withString("opCode", opCode)
                            .withString("weight", getWeight())
                            .withParcelable(CUSTOMER_KEY, mCustomerBean)
                            .navigation(ReceiverScanActivity.this,
                            TypeConstant.SCAN_RECEIVER);
                }

                break;
            case R.id.rl_courier:
                // Changing opCode, goods type, customer, employee or the fresh flag is refused
                // while entries are listed, so one upload never mixes settings.
                if (hasScanData()) {
                    MyToastUtils.showWarnToast("已有数据，请先上传");
                    return;
                }
                setReceiverType(DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getBusinessOpCode());
                MobclickAgent.onEvent(getContext(), "c1_ba_003_001");
                break;
            case R.id.rl_muster:
                if (hasScanData()) {
                    MyToastUtils.showWarnToast("已有数据，请先上传");
                    return;
                }
                setGoodsType("0001");
                break;
            case R.id.rl_nomuster:
                if (hasScanData()) {
                    MyToastUtils.showWarnToast("已有数据，请先上传");
                    return;
                }
                setGoodsType("0002");
                // Goods type "0002" cannot be combined with fresh, so choosing it clears the flag;
                // setFresh(true) in turn switches back to "0001".
                setFresh(false);
                break;
            case R.id.rl_scan_person:
                if (hasScanData()) {
                    MyToastUtils.showWarnToast("已有数据，请先上传");
                    return;
                }
                setReceiverType(DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getOrgSiteOpCode());
                MobclickAgent.onEvent(getContext(), "c1_ba_003_002");
                break;
            case R.id.ll_select_customers:
                if (hasScanData()) {
                    MyToastUtils.showWarnToast("已经有扫描数据，不可以选择客户类型");
                    return;
                }
                ARouter.getInstance().build("/business/scan/ReceiverSelectCustomers").navigation(ReceiverScanActivity.this, TypeConstant.RECEIVER_SELECT_CUSTOMERS);
                break;
            case R.id.ll_receiver_person:
                if (hasScanData()) {
                    MyToastUtils.showWarnToast("已有数据，请先上传");
                    return;
                }
                ARouter.getInstance().build("/business/scan/ReceiverSelectNet").withString("title", "选择收件员").navigation(ReceiverScanActivity.this, TypeConstant.RECEIVER_SELECT_NET);
                break;
            case R.id.ll_fresh:
                // Fast repeat taps are ignored so that two server checks for the fresh permission
                // are not started together.
                if (!ViewClickUtils.isFastClick()) {
                    if(hasScanData()){
                        MyToastUtils.showWarnToast("已有数据，请先上传，【快件类别】不允许更改");
                        return;
                    }
                    // Turning fresh off is local, while turning it on waits for checkCanScanFresh
                    // to confirm the permission with the server.
                    if(isFresh){
                        setFresh(false);

                    }else{
                        //先判断是否有效
                        checkCanScanFresh();
                    }

                }
                break;
        }
    }

    /**
     * Updates the flag and its icon together; switching on with goods type "0002" also moves the
     * goods type to "0001" to keep the two apart.
     */
    public void setFresh(boolean isFresh){
        this.isFresh = isFresh;
        iv_fresh.setImageResource(isFresh ? R.drawable.list_rb : R.drawable.list_rb_gray);
        if(isFresh && TextUtils.equals(goodsType,"0002")){
            setGoodsType("0001");
        }
    }

    private void checkEBayLocation() {

        // The location permission is asked for only when the chosen customer has this exact name,
        // because next requires a location for that customer.
        if (TextUtils.equals(mCustomerBean.getCustomerName(), "菜鸟出口客户")) {

            // On grant, the current location is stored in ld for getScanData; on denial a toast is
            // shown and the location settings dialog is offered.
            requestRuntimePermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new BasePermissionActivity.PermissionListener() {
                @Override
                public void onGranted() {
                    /*获取定位信息*/
                    ld = LocationUtil.getInstance().getLocationDetail();

                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    /*location权限未允许时，引导用户到设置去开启*/
                    MyToastUtils.showInfoToast("未开启定位权限,请手动到设置去开启权限");
                    openGPSSettings();
                }
            });
        }
    }

    /**
     * Offers a jump to the system location settings; cancelling just closes the dialog.
     */
    private void openGPSSettings() {
        mCustomDialogHelper.showCustomDialog("提示", "GPS定位未开启，是否前去开启", "确定", "取消", new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                // 转到手机设置界面，用户设置GPS
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
    }

    private void setReceiverType(String type) {

        // Saves the new opCode before applying it, so init restores the last mode on the next
        // launch.
        if (opCode != null) {
            spUtils.put(RECEIVE_OP_CODE_KEY, type);
        }
        opCode = type;
        // The business opCode shows the customer picker and hides the employee picker; any other
        // opCode does the reverse.
        if (TextUtils.equals(type, DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class).getBusinessOpCode())) {
            ivCourier.setImageResource(R.drawable.list_rb);
            ivScanPerson.setImageResource(R.drawable.list_rb_gray);
            ll_select_customers.setVisibility(View.VISIBLE);
            ll_receiver_person.setVisibility(View.GONE);

        } else {
            ivCourier.setImageResource(R.drawable.list_rb_gray);
            ivScanPerson.setImageResource(R.drawable.list_rb);
            ll_select_customers.setVisibility(View.GONE);
            ll_receiver_person.setVisibility(View.VISIBLE);
        }

    }

    private void setGoodsType(String type) {
        // Stores the chosen goods type so init can restore it; any value other than "0001" checks
        // the second radio icon.
        if (goodsType != null) {
            spUtils.put(GOODS_TYPE_KEY, type);
        }
        goodsType = type;
        if ("0001".equals(type)) {
            ivMuster.setImageResource(R.drawable.list_rb);
            ivNoMuster.setImageResource(R.drawable.list_rb_gray);
        } else {
            ivMuster.setImageResource(R.drawable.list_rb_gray);
            ivNoMuster.setImageResource(R.drawable.list_rb);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return nothing, so a customer, employee or scan result is applied only
        // on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.RECEIVER_SELECT_CUSTOMERS:
                    CustomerBean customerBean = data.getParcelableExtra("CustomerBean");
                    setCustomerType(customerBean);
                    break;
                case TypeConstant.RECEIVER_SELECT_NET:
                    Employee employee = data.getParcelableExtra("Employee");
                    setEmployee(employee);
                    break;
                // A waybill number returned under request code 55 goes straight to handlerNext,
                // bypassing the customer, duplicate and epidemic checks in next.
                case 55:
                    String waybillNO = data.getStringExtra("waybillNo");
                    if (!TextUtils.isEmpty(waybillNO)) {
                        handlerNext(waybillNO);
                    }
                    break;
                case TypeConstant.SCAN_RECEIVER:  // 扫描页返回
                    ArrayList<ScanDataTemp> list = data.getParcelableArrayListExtra("scan_result_data");
                    // Removal goes through the iterator so the list can be filtered in place while
                    // it is being walked.
                    if (list != null && !list.isEmpty()) {//ebay件需要调接口，分开处理

                        ArrayList<ScanDataTemp> ebays = new ArrayList<>();

                        for (Iterator<ScanDataTemp> iterator = list.iterator(); iterator.hasNext(); ) {
                            ScanDataTemp next = iterator.next();
                            if (next.getIsEbay()) {
                                ebays.add(next);
                                iterator.remove();
                            }
                        }

                        // Uploads the ebay-flagged entries first; their rows are added only later
                        // by the asynchronous callback.
                        handlerEbay(ebays.toArray(new ScanDataTemp[0]));

                        // The remaining entries are only added to the list here, without a new
                        // temp-database insert.
                        notifyData(list);
                    }
                    break;
			}
        }
    }

    private void setCustomerType(CustomerBean type) {
        // A null result is ignored, so the previous customer and label are kept.
        if (type != null) {
            ScanChooseDataCacheUtils.getInstance().beanToJsonString(CUSTOMER_KEY, GsonUtils.toJson(type));
            mCustomerBean = type;
            tv_customer.setText(type.getCustomerName());
            // Runs after mCustomerBean is set because checkEBayLocation reads the customer's name.
            checkEBayLocation();

        }
    }

    /**
     * Accepts the employee at once when its code is exactly six characters; other codes, such as a
     * five-character one, are checked further when the device is online.
     */
    private void setEmployee(Employee employee) {
        if (employee != null) {
            //初始化时不写入缓存
            if (mEmployee != null) {
                ScanChooseDataCacheUtils.getInstance().beanToJsonString(EMPLOYEE_KEY, GsonUtils.toJson(employee));
            }
            // An empty or non-six-character code is accepted directly offline, checked by
            // checkAccount when both StoSpUtils flags are on, and rejected with a dialog when only
            // getYFKStatus is on.
            if (TextUtils.isEmpty(employee.getEmpCode()) || employee.getEmpCode().length() != 6) {
                if (DeviceUtils.getNetStatus(getContext()) == 0) {
                    mEmployee = employee;
                    tv_receiver_person.setText(SendUtils.checkIsEmpty(mEmployee.getEmpName()));
                } else if (StoSpUtils.getYFKStatus()) {
                    if (StoSpUtils.getWdIsAccValidate()) {
                        checkAccount(employee, employee.getEmpCode(), employee.getEmpName());
                    } else {
                        // Clearing mEmployee here makes handInput and the scan paths refuse input
                        // under the org-site opCode until another employee is chosen.
                        mEmployee = null;
                        tv_receiver_person.setText("");
                        showScanDialog("提示", StoSpUtils.getWdScanErrorMessage(), "确定", "关闭", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                            }
                        });
                    }
                } else {
                    mEmployee = employee;
                    tv_receiver_person.setText(SendUtils.checkIsEmpty(mEmployee.getEmpName()));
                }
            } else {
                mEmployee = employee;
                tv_receiver_person.setText(SendUtils.checkIsEmpty(mEmployee.getEmpName()));
            }
        }
    }

    /**
     * Only a successful response whose data has status true rejects the employee; null data,
     * status false, an unhandled result or a network failure all accept it.
     */
    private void checkAccount(Employee item, String userCode, String name) {
        Call<HttpResult<AdvanceChargeBean>> call = ApiFactory.getApiService(DataHandleApi.class).checkAcc(userCode, "EMP");
        HttpManager.getInstance().execute(call, new StoResultCallBack<HttpResult<AdvanceChargeBean>>() {
            @Override
            public void onSuccess(HttpResult<AdvanceChargeBean> body) {
                // Passing false as the last argument is assumed to suppress the handler's own
                // error display, so the fallback branch below accepts the employee without extra
                // messages.
                if (HttpResultHandler.handler(getContext(), body, false)) {
                    AdvanceChargeBean data = body.data;
                    // Missing data is logged and treated the same as status false, which keeps
                    // scanning possible.
                    if (data == null) {
                        mEmployee = item;
                        tv_receiver_person.setText(SendUtils.checkIsEmpty(name));
                        Logger.d("预付款 data is null");
                    } else {
                        boolean status = data.isStatus();
                        if (!status) {
                            mEmployee = item;
                            tv_receiver_person.setText(SendUtils.checkIsEmpty(name));
                        } else {
                            mEmployee = null;
                            tv_receiver_person.setText("");
                            showScanDialog("提示", data.getStatusMessage(), "确定", "关闭", new ScanDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                }
                            });
                        }
                    }
                } else {
                    mEmployee = item;
                    tv_receiver_person.setText(SendUtils.checkIsEmpty(name));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // A failed request accepts the employee, so network trouble never blocks
                // collection scanning.
                mEmployee = item;
                tv_receiver_person.setText(SendUtils.checkIsEmpty(name));
            }
        });
    }

    @Override
    public void next(String waybillNo) {
        // Checks run in a fixed order: customer mismatch, duplicate in the temp database, then the
        // asynchronous epidemic check; only a number that clears all three reaches handlerNext.
        if (mCustomerBean != null && TextUtils.equals(mCustomerBean.getCustomerName(), getString(R.string.string_ebay_customers))) {
            showRepeatDialog("提示", "此单号和你选择的客户类型不匹配，请选择正确的客户类型", "我知道了");
        } else if (getTempDbEngine().contains(opCode, waybillNo)) {
            tempRepeat(waybillNo);
        } else {
            checkPestilenceCanDelivery(waybillNo, new FBusinessActivity.CodeCallback() {
                @Override
                public void check(boolean check) {
                    if (check) {//防疫通过
                        // This named customer needs a location, a weight when opCode is "120", a
                        // number starting with "77550" or "77560", and a passing checkCN response
                        // before the number is accepted.
                        if (mCustomerBean != null && TextUtils.equals(mCustomerBean.getCustomerName(), "菜鸟出口客户")) {
                            LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
                            if (ld == null) {
                                showRepeatDialog("提示", "请先打开GPS定位", "我知道了");
                                return;
                            }
                            String weight = getWeight();

                            // The weight is required here only under opCode "120"; other opCodes
                            // let an empty weight through, and handlerNext then looks it up from
                            // the order.
                            if (TextUtils.isEmpty(weight) && TextUtils.equals(getOpCode(), "120")) {
                                MyToastUtils.showWarnToast("请先填写重量");
                                return;
                            }
                            // The prefix check runs locally first, so numbers that fail it never
                            // trigger the checkCN request.
                            if(!waybillNo.startsWith("77550") && !waybillNo.startsWith("77560")){
                                showRepeatDialog("提示", "非菜鸟国际件，不允许揽收", "我知道了");
                            }else {
                                checkCN(waybillNo, new FBusinessActivity.CodeCallback() {
                                    @Override
                                    public void check(boolean stoCanPickup) {
                                        if (stoCanPickup) {
                                            handlerNext(waybillNo);
                                            playSuccessSound();
                                        } else {
                                            showRepeatDialog("提示", "非菜鸟国际件，不允许揽收", "我知道了");
                                        }
                                    }
                                });
                            }
                        } else {
                            handlerNext(waybillNo);
                            playSuccessSound();
                        }

                    }
                    // Runs whether or not the epidemic check passed, so with the bluetooth switch
                    // on every attempt needs a new weight reading.
                    if(isBlueToothOpenStatus()){
                        etWeight.setText("");
                    }

                }
            });
        }
    }

    /**
     * Stores the number in the temp database before showing it, which lets the duplicate check in
     * next catch a rescan right away.
     */
    private void handlerNext(String waybillNo){
        String weight = getWeight();

        ScanDataTemp scanDataTemp = new ScanDataTemp();
        scanDataTemp.setWaybillNo(waybillNo);
        scanDataTemp.setOpCode(opCode);
        scanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
        scanDataTemp.setInputWeight(weight);
        // opCode, server time and the current weight are captured here; getScanData later reuses
        // the scan time and weight but takes goods type, customer and employee as they are at
        // upload.
        getTempDbEngine().insert(scanDataTemp);

        ArrayList<ScanDataTemp> list = new ArrayList<>();
        list.add(scanDataTemp);
        notifyData(list);

        // Clears the field and reopens the keyboard so the next number can be typed straight away.
        etWaybillNo.setText("");
        KeyboardUtils.open(getContext(), etWaybillNo);

        // With no weight entered, the weight is queried from the order and the adapter is passed
        // so the row can be refreshed when the answer arrives.
        if (TextUtils.isEmpty(weight)) {
            queryWeightFromOrder(scanDataTemp, mBottomAdapter);
        }
    }

    /**
     * Returns a normalized non-negative number or an empty string: "2.50" becomes "2.5", while
     * "-1" or "abc" become "".
     */
    private String getWeight() {
        String weight = etWeight.getText().toString();
        if (!TextUtils.isEmpty(weight)) {
            try {
                double v = Double.parseDouble(weight);
                // A parse failure falls through to the empty string, so callers never see an
                // exception from bad input.
                if (v >= 0) {
                    return String.valueOf(v);
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Builds the list view over mBottomList; the rows show a descending count, an editable weight
     * and a delete action.
     */
    private void setRV() {

        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.setNestedScrollingEnabled(false);
        bottom_rcv.setBackgroundResource(R.color.white);
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_rcv1, mBottomList) {

            @Override
            protected void convert(BaseViewHolder helper, ScanDataTemp item) {

                // Numbers count down from the list size: with three entries the top row shows 3
                // and the last shows 1.
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                helper.setVisible(R.id.et_weight, true);
                helper.setText(R.id.et_weight, item.getInputWeight());
				// Ebay-flagged rows have already been uploaded with their weight, so their field
				// is disabled; other rows are re-enabled because recycled views may carry the
				// disabled state.
				EditText etWeight = helper.getView(R.id.et_weight);

                //ebay件不能编辑
                if(item.getIsEbay()){
                    etWeight.setEnabled(false);
                }else{
                    etWeight.setEnabled(true);
                }
                // WeightUtil writes edits back into the entry at this position, so a changed
                // weight reaches getScanData.
                WeightUtil.checkWeight(mBottomList, helper.getLayoutPosition(), etWeight);

                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ebay-flagged rows cannot be deleted, because they exist only on the
                        // server side and not in the temp database.
                        if (item.getIsEbay()) {
                            showRepeatDialog("提示", "eBay件已经上传，不能删除", "我知道了");
                        } else {
                            showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    // The row is removed from both the list and the temp database,
                                    // so a later duplicate check accepts the number again.
                                    mBottomList.remove(item);
                                    getTempDbEngine().delete(getOpCode(), item.getWaybillNo());

                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });

                // The divider is hidden only on the last row.
                if (helper.getLayoutPosition() < mBottomList.size()-1) {
                    helper.setVisible(R.id.item_line, true);
                } else {
                    helper.setVisible(R.id.item_line, false);
                }
            }
        };
        bottom_rcv.setAdapter(mBottomAdapter);
    }

    @Override
    protected void loadOrCheck(ArrayList<ScanDataTemp> list) {
        notifyData(list);
    }

    /**
     * Appends and then re-sorts by the natural ordering of ScanDataTemp, so a batch can land
     * anywhere in the list and the row numbers are recomputed.
     */
    private void notifyData(ArrayList<ScanDataTemp> list) {
        mBottomList.addAll(list);
        Collections.sort(mBottomList);
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    protected List getScanData() {
        // Builds one ExpressReceive per non-ebay entry; the screen's current goods type, customer,
        // employee, fresh flag and location apply to every record in the batch.
        ArrayList<ExpressReceive> mReceiverList = new ArrayList<>();
        if (mBottomList != null && !mBottomList.isEmpty()) {
            //ebay件 已经单独上传
            for (ScanDataTemp temp : mBottomList) {
                if(temp.getIsEbay()){
                    continue;
                }
                // A scan time of 0 is replaced with the current server time, the same checked
                // weight is passed for both weight arguments, and a missing customer or employee
                // gives empty strings.
                ExpressReceive er = ScanDataInsertHelper.getExpressReceive(getContext(), opCode, temp.getWaybillNo(),
                        TextUtils.isEmpty(goodsType) ? "" : goodsType,
                        temp.getScanTime() == 0 ? TimeSyncManager.getInstance(getApplicationContext()).getServerTime() : temp.getScanTime(),
                        SendUtils.checkIsEmpty(temp.getInputWeight()),
                        SendUtils.checkIsEmpty(temp.getInputWeight()),
                        mCustomerBean == null ? "" : SendUtils.checkIsEmpty(mCustomerBean.getCustomerCode()),
                        mEmployee == null ? "" : mEmployee.getEmpCode(),
                        mEmployee == null ? "" : mEmployee.getEmpName(),
                        "1",
                        isFresh ? FRESH_EFFECTIVE_TYPE : "",
                        ld == null ? null : ld.getLongitude() + "," + ld.getLatitude(),
                        false);
                mReceiverList.add(er);
            }
        }
        return mReceiverList;
    }

    @Override
    protected String getOpCode() {
        return opCode;
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class);
    }

    /**
     * Always allows the base class to insert, because all checks happen when each number is
     * scanned.
     */
    @Override
    protected boolean beforeInsertDb() {
        return true;
    }

    /**
     * An empty list counts as no data; selection changes, uploads and the fresh toggle all depend
     * on this.
     */
    @Override
    protected boolean hasScanData() {
        return mBottomList != null && !mBottomList.isEmpty();
    }

    /**
     * Runs after the base class stores the batch, emptying the list so the selection controls
     * unlock again.
     */
    @Override
    protected void afterInsertDb() {
        mBottomList.clear();
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    protected EditText getEtWeight() {
        return etWeight;
    }

    /**
     * Fresh is turned on only when the response has success "true" and non-null data; null data
     * shows a warning, and any other success value leaves the flag unchanged without a message.
     */
    private void checkCanScanFresh() {
        LinkRequest.isCanScanFresh(getRequestId(), user.getCode(), new StoResultCallBack<HttpResult<FreshBean>>() {
            @Override
            public void onSuccess(HttpResult<FreshBean> result) {
                if(TextUtils.equals(result.success,"true")){
                    if(result.data != null){
                        setFresh(true);
                        MyToastUtils.showSuccessToast("扫描为生鲜件");
                    }else{
                        MyToastUtils.showWarnToast("暂无标记生鲜件的权限，揽收77626运单无需勾选本项。");
                    }
                }
            }
        });

    }
}
