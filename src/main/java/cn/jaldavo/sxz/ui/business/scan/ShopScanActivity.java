/*
 * Drives a store-collection scan screen: scanned waybills are gathered in a newest-first list,
 * each row can take a receiver mobile number, and on upload the rows are turned into StoreSignIn
 * records tied to the chosen store, optionally with an SMS notice per row. The base scan activity
 * supplies the shared lifecycle, and this class fills its hooks: the op code, the data engine, the
 * scan data, and the before/after insert steps. The chosen store lives in mStore, is restored from
 * a cache in init and is replaced through the store-select screen via onActivityResult. The SMS
 * unit price is fetched once at start, and calcSmsPrice recomputes the shown charge whenever the
 * row count, the price or the SMS switch changes.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.req.ScanTypeBeanReq;
import cn.jaldavo.bean.resp.RespSmsPriceBean;
import cn.jaldavo.db.table.basedata.Store;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.StoreSignInDbEngine;
import cn.jaldavo.scan.db.table.StoreSignIn;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.ScanChooseDataCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.ScanUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/business/scan/ShopScan")
public class ShopScanActivity extends BaseScanBusinessActivity {

    @BindView(R.id.etWaybillNo)
    EditText etWaybillNo;
    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;
    @BindView(R.id.tvShopTel)
    TextView tvShopTel;
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tvChooseShop)
    TextView tvChooseShop;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.rl_closeTips)
    RelativeLayout rl_closeTips;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.switchButton)
    SwitchButton mSwitchButton;
    @BindView(R.id.tvSmsPrice)
    TextView tvSmsPrice;
    @BindView(R.id.ll_storeAddress)
    LinearLayout ll_storeAddress;
    @BindView(R.id.ll_storePhone)
    LinearLayout ll_storePhone;
    @BindView(R.id.arrow_right1)
    ImageView storeArrowIcon;

    /**
     * Rows shown in the list, newest first because new scans are inserted at index 0; it is the
     * single source for the adapter, the SMS request, the upload data and the charge total.
     */
    private ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;

    /**
     * Store the rows are collected for; null until restored from cache or picked, and upload is
     * refused while it is null.
     */
    private Store mStore = null;
    /**
     * Unit SMS price as text from the server; empty until getSmsPrice succeeds, which keeps the
     * charge line hidden.
     */
    private String mMsgUnivalence = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_scan;
    }

    @Override
    protected EditText getWaybillNoET() {
        return etWaybillNo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The base init runs first so its setup is done before this screen adds its own. The SMS
        // switch starts on, so the charge line appears as soon as the price and some rows are
        // present.
        super.init(savedInstanceState);
        tvWeight.setVisibility(View.VISIBLE);
        tvWeight.setText("手机号");
        mSwitchButton.setChecked(true);
        setRV();
        getSmsPrice();

        // Result of the base class's pending-data load; when it is true, the store-select screen
        // is not opened automatically even without a cached store.
        boolean hasNoHandlerData = loadNoHandlerData();

        // 加载历史门店
        mStore = ScanChooseDataCacheUtils.getInstance().jsonToObject("Store", Store.class);
        // A cached store is shown at once; if there is neither a store nor pending data, the user
        // is sent to pick one, and the choice returns through onActivityResult with STORE_CHOOSE.
        if (mStore != null) {
            showStoreInfo();
        } else if (!hasNoHandlerData) {
            // 没有历史门店和未处理数据时，跳转选择门店界面
            ARouter.getInstance().build("/business/scan/ShopSelect").navigation(ShopScanActivity.this, TypeConstant.STORE_CHOOSE);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Toggling SMS off hides the charge line, and toggling it on shows it again if a
                // price and rows exist.
                calcSmsPrice();
            }
        });
    }

    /**
     * 设置recyclerView
     */
    private void setRV() {
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.setNestedScrollingEnabled(false);
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_rcv8, mBottomList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ScanDataTemp item) {
                // Layout position is read on each bind because rows shift as scans are inserted at
                // the top or deleted.
                int position = helper.getLayoutPosition();

                // Counts down from the list size so the newest row on top has the highest number;
                // with 3 rows, position 0 shows 3 and position 2 shows 1.
                helper.setText(R.id.tv_number, mBottomList.size() - position + "");
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());

                EditText editText = helper.getView(R.id.et_receiverPhone);
                // Recycled views keep the watcher from the row they last showed; removing it
                // before setText stops that old watcher from firing and writing this row's text
                // into another row's data.
                Object oldWatcher = editText.getTag(R.id.et_receiverPhone);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                helper.setText(R.id.et_receiverPhone, TextUtils.isEmpty(item.getReceiverMobile()) ? "" : item.getReceiverMobile());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        String mobile = charSequence.toString();

                        // Clearing the field clears the stored mobile. Non-empty text shorter than
                        // 11 characters is ignored, so the last valid number stays stored. At 11
                        // or more characters, only a number passing the mobile check is saved;
                        // otherwise a warning is shown.
                        if (TextUtils.isEmpty(mobile)) {
                            // The row is looked up by its current layout position at edit time,
                            // not the position it had when it was bound.
                            mBottomList.get(helper.getLayoutPosition()).setReceiverMobile("");
                        } else if (mobile.length() >= 11) {
                            boolean mobileNOMatches = RegexUtils.isMobileNo(mobile);
                            if (!mobileNOMatches) {
                                MyToastUtils.showWarnToast("请输入正确的手机号");
                            } else {
                                mBottomList.get(helper.getLayoutPosition()).setReceiverMobile(mobile);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                };
                editText.addTextChangedListener(watcher);
                // The watcher is stored under the field's own id as tag, so the next bind of this
                // view can find and remove it.
                editText.setTag(R.id.et_receiverPhone, watcher);

                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // After confirmation, the row is removed from the temporary table
                                // by op code and waybill, then from the list, and the charge is
                                // recomputed for the smaller count.
                                getTempDbEngine().delete(getOpCode(), item.getWaybillNo());
                                mBottomList.remove(item);
                                notifyDataSetChanged();
                                calcSmsPrice();
                            }
                        });
                    }
                });

                // The divider is hidden only on the last row.
                if (helper.getLayoutPosition() < mBottomList.size() - 1) {
                    helper.setVisible(R.id.item_line, true);
                } else {
                    helper.setVisible(R.id.item_line, false);
                }
            }
        };
        bottom_rcv.setAdapter(mBottomAdapter);
    }

    @OnClick({R.id.iv_scan_receiver, R.id.rlChooseShop, R.id.btn_upload, R.id.rl_closeTips, R.id.rl_arrow_right1})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                if (!hasScanData() && mStore != null) {
                    MyToastUtils.showInfoToast("无上传数据");
                } else {
                    // beforeInsertDb blocks the upload when no store is chosen. The SMS request is
                    // built from mBottomList, so it and uploadDatas must run before the list is
                    // cleared here.
                    if (beforeInsertDb()) {
                        //发送短信
                        if(mSwitchButton.isChecked()) {
                            sendSmsScanType();
                        }
                        //保存数据
                        uploadDatas();

                        mBottomList.clear();
                        mBottomAdapter.notifyDataSetChanged();
                        //计算短信发送总金额 门店代收
                        calcSmsPrice();
                    }
                }
                break;

            case R.id.iv_scan_receiver:
                //门店代收扫描
                if(ScanUtils.isCallAiScan()){
                    ScanUtils.toGoSpeedScan(this);
                }else {
                    ARouter.getInstance().build("/business/scan/ScanCode")
                            .withString("scan_title", "门店代收扫描")
                            .withString("opCode", getOpCode())
                            .navigation(this, TypeConstant.SCAN_SHOP);
                }

                break;

            case R.id.rlChooseShop:
                // While rows exist and a store is set, changing the store is refused, because
                // getScanData reads mStore at upload time and would attach every pending row to
                // the new store.
                if (hasScanData() && mStore != null) {
                    MyToastUtils.showWarnToast("已有数据，请先上传");
                } else {
                    //去选择代收门店
                    ARouter.getInstance().build("/business/scan/ShopSelect").navigation(ShopScanActivity.this, TypeConstant.STORE_CHOOSE);
                }
                break;

            case R.id.rl_arrow_right1:
                // Each tap flips the store details between shown and hidden.
                isShowingStoreInfo();
                break;

            case R.id.rl_closeTips:
                ll_tips.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled scan or store pick changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case TypeConstant.SCAN_SHOP:
                        ArrayList<ScanDataTemp> temples = data.getParcelableArrayListExtra("scan_result_data");
                        // Rows from the scan screen are added without a phone lookup, unlike the
                        // base-class path through the one-argument loadOrCheck.
                        loadOrCheck(temples, false);
                        break;

                    case TypeConstant.STORE_CHOOSE:
                        mStore = data.getParcelableExtra("Store");
                        if (mStore != null) {
                            showStoreInfo();
                            // The picked store is cached as JSON under "Store", so init restores
                            // it next time.
                            ScanChooseDataCacheUtils.getInstance().beanToJsonString("Store", GsonUtils.toJson(mStore));
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void showStoreInfo() {
        //显示门店位置信息
        tvChooseShop.setText(SendUtils.checkIsEmpty(mStore.getStoreName()));
        tvShopAddress.setText(SendUtils.checkIsEmpty(mStore.getAddress()));
        String tel = mStore.getTel();
        String phone = mStore.getPhone();
        // The store's phone is preferred; tel is shown only when phone is empty.
        if(!TextUtils.isEmpty(phone)){
            tvShopTel.setText(phone);
        }else {
            tvShopTel.setText(SendUtils.checkIsEmpty(tel));
        }
        // Because this also flips the toggle, the first display after a store is set leaves the
        // details collapsed with the down arrow and sets the flag, so the next tap expands them.
        isShowingStoreInfo();
    }

    /**
     * Adds the batch to the top of the list in its given order and refreshes the list. When
     * queryPhone is set, it asks for each waybill's receiver phone through the base class using
     * the adapter. Null or empty batches are ignored, so the charge is left as is.
     */
    private void loadOrCheck(ArrayList<ScanDataTemp> temples, boolean queryPhone) {
        if(temples == null || temples.isEmpty()){
            return;
        }
        mBottomList.addAll(0, temples);
        mBottomAdapter.notifyDataSetChanged();

        if(queryPhone) {
            for (ScanDataTemp temp : temples) {
                //查询运单信息
                queryPhoneFromOrder(temp, mBottomAdapter);
            }
        }
        calcSmsPrice();
    }

    @Override
    protected void loadOrCheck(ArrayList<ScanDataTemp> temples) {
        // Base-class entry point for new scan data; this path always looks up receiver phones.
        loadOrCheck(temples, true);
    }

    @Override
    protected List getScanData() {

        // Each row becomes one StoreSignIn carrying its waybill, its scan time, the store's code,
        // name, address and phone (empty strings if no store), and the receiver mobile passed
        // through SendUtils.checkIsEmpty. An empty list yields an empty result.
        List<StoreSignIn> mStoreList = new ArrayList<>();
        if (mBottomList != null && !mBottomList.isEmpty()) {
            for (ScanDataTemp bean : mBottomList) {
                StoreSignIn storeSignIn = ScanDataInsertHelper.getStoreSignIn(getContext(), bean.getWaybillNo(), bean.getScanTime(),
                        mStore == null ? "" : mStore.getStoreCode(),
                        mStore == null ? "" : mStore.getStoreName(),
                        mStore == null ? "" : mStore.getAddress(),
                        mStore == null ? "" : mStore.getPhone(),
                        SendUtils.checkIsEmpty(bean.getReceiverMobile()),
                        false);
                mStoreList.add(storeSignIn);
            }
        }
        return mStoreList;
    }

    @Override
    protected String getOpCode() {
        // The op code and the data engine both come from the same StoreSignIn scan engine, so
        // temp-table deletes and uploads use one operation type.
        return DbEngineUtils.getScanDbEngine(StoreSignInDbEngine.class).getOpCode();
    }

    @Override
    protected IScanDataEngine getScanDataEngine() {
        return DbEngineUtils.getScanDbEngine(StoreSignInDbEngine.class);
    }

    @Override
    protected boolean beforeInsertDb() {

        boolean canInsert = true;

        // A chosen store is the only condition checked before rows may be saved.
        if (mStore == null) {
            MyToastUtils.showWarnToast("请选择门店");
            canInsert = false;
        }

        return canInsert;
    }

    @Override
    protected void afterInsertDb() {
        mBottomList.clear();
        mBottomAdapter.notifyDataSetChanged();
        //计算短信发送总金额 门店代收
        calcSmsPrice();
    }

    @Override
    protected boolean hasScanData() {
        return mBottomList != null && !mBottomList.isEmpty();
    }

    //控制门店地址栏的显示缩放状态
    private  boolean isShowing = false;
    private void isShowingStoreInfo(){
        // With no store, the details are always hidden with the plain arrow, and the flag is left
        // unchanged.
        if(mStore == null){
            storeArrowIcon.setImageResource(R.drawable.arrow_right);
            ll_storeAddress.setVisibility(View.GONE);
            ll_storePhone.setVisibility(View.GONE);
        }else if(isShowing == true){
            storeArrowIcon.setImageResource(R.drawable.skip_track_up);
            ll_storeAddress.setVisibility(View.VISIBLE);
            ll_storePhone.setVisibility(View.VISIBLE);
            isShowing = false;
        }else{
            storeArrowIcon.setImageResource(R.drawable.skip_track_down);
            ll_storeAddress.setVisibility(View.GONE);
            ll_storePhone.setVisibility(View.GONE);
            isShowing = true;
        }
    }

    private void sendSmsScanType() {
        ScanTypeBeanReq scanTypeBeanReq = new ScanTypeBeanReq();
        scanTypeBeanReq.setScanType(getOpCode());
        List<ScanTypeBeanReq.DetailBean> detail = new ArrayList<>();
        // One detail per row. The sequence is the 0-based list index, so the newest row is "0".
        // The receiver mobile is sent as an empty string when unset.
        for (int i = 0; i < mBottomList.size(); i++) {
            ScanDataTemp scanDataTemp = mBottomList.get(i);
            ScanTypeBeanReq.DetailBean detailBean = new ScanTypeBeanReq.DetailBean();
            detailBean.setMobile(TextUtils.isEmpty(scanDataTemp.getReceiverMobile())?"":scanDataTemp.getReceiverMobile());
            detailBean.setNumber(scanDataTemp.getWaybillNo());
            detailBean.setSequence(String.valueOf(i));

            Map<String, String> paramMap = new HashMap<>();
            // Template parameters are included only when non-empty: the waybill as billCode, and
            // the store name and phone as userName and userMobile.
            if(!TextUtils.isEmpty(scanDataTemp.getWaybillNo())){
                paramMap.put("billCode", scanDataTemp.getWaybillNo());
            }
            if(mStore != null && !TextUtils.isEmpty(mStore.getStoreName())){
                paramMap.put("userName", mStore.getStoreName());
            }
            if(mStore != null && !TextUtils.isEmpty(mStore.getPhone())){
                paramMap.put("userMobile", mStore.getPhone());
            }
            detailBean.setTemplateParameter(paramMap);
            detail.add(detailBean);
        }

        scanTypeBeanReq.setDetail(detail);

        Logger.i("门店代收短信通知：" + GsonUtils.toJson(scanTypeBeanReq));

        showLoadingProgress("");
        SmsAndCallRemoteRequest.byScanType(getRequestId(), scanTypeBeanReq, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                // The success toast appears only when the handler accepts the result. Response
                // code 1002 instead offers a dialog that opens the deposit screen; other failures
                // get no extra handling here.
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(result.resMessage);
                }else if(TextUtils.equals(result.respCode, "1002")){
                    showScanDialog("提示", "余额不足，是否立即充值", "充值", "取消", new ScanDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            ARouter.getInstance().build("/user/pay/Deposit").navigation();
                        }
                    });
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    //计算短信发送总金额
    private void calcSmsPrice(){
        // The charge is shown only with SMS on, a known price and at least one row. It is the row
        // count times the unit price; for example, 3 rows at "0.05" give ￥0.15. The price text
        // must parse as a number.
        if(mSwitchButton.isChecked() && !TextUtils.isEmpty(mMsgUnivalence)
                && mBottomList != null && mBottomList.size() > 0){
            double price = Double.parseDouble(mMsgUnivalence);
            int total = mBottomList.size();
            Double sumMoney = BigDecimalUtils.multiply(total, price);
            tvSmsPrice.setVisibility(View.VISIBLE);
            tvSmsPrice.setText(String.format("扣款：￥%s", sumMoney));
        }else{
            tvSmsPrice.setVisibility(View.GONE);
        }
    }

    private void getSmsPrice() {
        // Loading indicator for the one-time price fetch started from init.
        showLoadingProgress("",true);
        SmsAndCallRemoteRequest.getSmsPrice(getRequestId(), new BaseResultCallBack<HttpResult<RespSmsPriceBean>>() {
            @Override
            public void onSuccess(HttpResult<RespSmsPriceBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    RespSmsPriceBean respSmsPriceBean = result.data;
                    if(respSmsPriceBean != null) {
                        // Once the price arrives, the charge is recomputed, since rows may already
                        // have been loaded by then.
                        mMsgUnivalence = respSmsPriceBean.getMsgUnivalence();
                        calcSmsPrice();
                    }
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }
}
