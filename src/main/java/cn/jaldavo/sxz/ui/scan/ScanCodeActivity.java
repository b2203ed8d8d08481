/*
 * Collects waybill numbers for one operation code, checks each one against weight, duplicate and
 * business rules, and lists the accepted ones so they can be returned to the calling screen. A
 * scanned code enters through setScannerResult, which filters it. When an op code is set, it then
 * hands the code to ScanCodeEngine on an io thread, passing this activity as the handler. The
 * overrides next, ebay, repeat and the intercept methods decide per op code whether handlerNext
 * records a code. setInputResult adds whole batches. Both write to the shared keys list and datas
 * map, store temp rows through ScanDataTempDbEngine and refresh the adapter, which reads the two
 * collections by position. Leaving without completing deletes the stored temp rows; completing
 * puts the map's values into the result intent.
 */
package cn.jaldavo.sxz.ui.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.rule.ScanCodeEngine;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.appbase.data.upload.ScanDataEnum;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.CustomerBean;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.scan.db.engine.ExpressDispatchDbEngine;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.db.engine.ScanDataTempDbEngine;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.bluetooth.BluetoothWeightHelper;
import cn.jaldavo.sxz.ui.business.helper.dialog.ScanImageDialog;
import cn.jaldavo.sxz.ui.business.scan.SignPhotoActivity;
import cn.jaldavo.sxz.ui.business.scan.handler.WeightUtil;
import cn.jaldavo.sxz.ui.business.scan.utils.CheckAmountUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.PlaySoundPool;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The Route path lets ARouter open this screen. The caller supplies the extras read in init and
 * receives the accepted items under scan_result_data.
 */
@Route(path = "/business/scan/ScanCode")
public class ScanCodeActivity extends BasePhoneScanAct {

    /**
     * Built in setBottomRV during init. handlerNext, setInputResult, the photo result and the row
     * actions all call notifyDataSetChanged on it.
     */
    private MyAdapter mBottomAdapter = null;
    /**
     * Read from shared preferences in init. Together with a receive op code it turns on the scale:
     * the weight checks in setScannerResult, the callback in setListener and the weight reset in
     * handlerNext.
     */
    protected boolean blueToothOpenStatus;
    /**
     * Accepted items keyed by waybill number. The adapter maps position n to
     * datas.get(keys.get(n)) but takes its count from this map, so every add or remove must change
     * keys and datas together.
     */
    private HashMap<String, ScanDataTemp> datas = new HashMap<>(100);
    /**
     * Display order of the keys in datas. handlerNext inserts at index 0 and setInputResult
     * appends, so batch items sit below the single scans taken before them.
     */
    private ArrayList<String> keys = new ArrayList<>(100);
    /**
     * Customer chosen on the calling screen; its name gates manual input, eBay codes and the
     * export-customer rules in next. When it is null, every customer check is skipped and codes go
     * on as for any other customer.
     */
    private CustomerBean mCustomerBean = null;
    private ScanDataTempDbEngine tempDbEngine;
    /**
     * Selects the list column, the rules applied in next and whether temp rows are stored. An
     * empty value, or null when the extra is absent (TextUtils treats both alike), means codes are
     * checked only with the waybill rule and nothing is written to the temp table.
     */
    private String opCode = "";
    /**
     * When true, handlerYZ warns about a code already found in the dispatch table within the
     * recent window.
     */
    private boolean isCheckDelivery;
    /**
     * Current weight text: the intent value at start, then each scale reading. It is copied into
     * every new item and cleared after each item in scale receive mode.
     */
    private String weight = "";
    /**
     * Upper bound for scale readings, parsed in init from the stored setting, with 100 as the
     * default.
     */
    private double maxWeight = 0;
    @BindView(R.id.ll_bottom_rcv)
    LinearLayout ll_bottom_rcv;
    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R.id.sb_sign)
    SwitchButton sb_sign;
    /**
     * Driven by the signature switch; while true, every recorded code opens SignPhotoActivity.
     */
    private boolean isTakePhoto = false;
    /**
     * onActivityResult matches this request code to attach the returned photo to signScanDataTemp.
     */
    public static final int takePhotoRequestCode = 203;
    /**
     * The item that last started a photo request; the returned path is written to it. Only the
     * latest one is held, so a second request made before the first returns takes over the result.
     */
    private ScanDataTemp signScanDataTemp;
    /**
     * Holds only the weight-limit dialog; it is non-null while that dialog is shown, which blocks
     * a second one.
     */
    protected ScanDialog mScanDialog = null;

    @Override
    public int getLayoutId(){
        // Sets fullscreen as a side effect of supplying the layout, so the flag is applied
        // whenever the layout id is requested.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_scan_code;
    }

    @Override
    public boolean useEventBus(){
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState){
        super.init(savedInstanceState);
        // This engine backs the duplicate lookups, temp row inserts and deletes for the whole
        // screen.
        tempDbEngine=ScanDataTempDbEngine.getInstance(getApplication());
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("scan_title");
            // A missing extra gives null here; the TextUtils helpers used with opCode and weight
            // treat null like an empty string.
            opCode = intent.getStringExtra("opCode");
            weight = intent.getStringExtra("weight");
            isCheckDelivery = intent.getBooleanExtra("is_check_delivery", false);
            mCustomerBean = intent.getParcelableExtra("CustomerBean");
            setTopTitle(title);
            // The signature switch is shown only for op code 795; for every other code isTakePhoto
            // stays false and no photo is ever requested.
            if(isSign()){
                ll_sign.setVisibility(View.VISIBLE);
                sb_sign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each toggle updates the flag read by handlerNext and reports an event to
                        // Umeng analytics.
                        isTakePhoto = isChecked;
                        MobclickAgent.onEvent(getContext(),"c3-ba-002-001");
                    }
                });
            }
        }
        // This local shadows the weight field, so the weight from the intent is kept while the
        // stored limit is parsed; with no stored value, maxWeight becomes 100.
        String weight = SPUtils.getInstance("sp_blue_name").getString("pda_maxWeight","100");
        maxWeight = Double.parseDouble(weight);
        // The list is built after opCode is set, because its column header depends on it.
        setBottomRV();
        blueToothOpenStatus = SPUtils.getInstance("sp_blue_name").getBoolean("bluetooth_open_status",false);
    }

    @Override
    public boolean isCanGoInput(){
        boolean isCanGoInput;
        // A receive op code combined with the named export customer blocks manual entry with a
        // warning; every other case defers to the base rule.
        if(isReceiveOpCode() && mCustomerBean != null && TextUtils.equals(mCustomerBean.getCustomerName(),"菜鸟出口客户")){
            MyToastUtils.showWarnToast("菜鸟出口客户，不允许手动输入");
            isCanGoInput = false;
        }else{
            isCanGoInput = super.isCanGoInput();
        }
        return isCanGoInput;
    }

    @Override
    protected void changeScanType() {
        super.changeScanType();
        // Switching scan type deletes the stored rows of the items on screen through clearTemp.
        // datas and keys are left unchanged here.
        if (!datas.isEmpty()){
            clearTemp();
        }
    }

    private void setBottomRV() {
        // The header follows the same op code branches as onBindViewHolder, so header and rows
        // agree: weight, phone, image, or no extra column.
        if(isReceiveOpCode() || TextUtils.equals("q_g_l_j", opCode)){
            tvWeight.setText("重量/kg");
        }else if(isStore() || isSmsOpCode()){
            tvWeight.setText("手机号");
        }else if(isSign()){
            tvWeight.setText("图片");
        }else{
            tvWeight.setVisibility(View.GONE);
        }
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        mBottomAdapter = new MyAdapter();
        bottom_rcv.setAdapter(mBottomAdapter);
    }

    @Override
    public void setListener(){
        // The callback is registered only for receive op codes with the scale on. It stores each
        // reading in weight, and the next scan is checked against that value. Connection and read
        // failures are ignored.
        if (isReceiveOpCode() && blueToothOpenStatus){
            BluetoothWeightHelper.getInstance().setOnGetWeightCallBack(new BluetoothWeightHelper.OnGetWeightCallBack() {
                @Override
                public void connectFail() {

                }

                @Override
                public void noScales() {

                }

                @Override
                public void readError() {

                }

                @Override
                public void weight(String resultWeight) {
                    weight = resultWeight;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume restores the callback that onPause clears.
        setListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The helper is a singleton, so the callback is cleared while paused and set again on
        // resume.
        if (isReceiveOpCode() && blueToothOpenStatus){
            BluetoothWeightHelper.getInstance().setOnGetWeightCallBack(null);
        }
    }

    @OnClick({R.id.top_back, R.id.tvScanComplete})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                // With items on screen, the back button asks before leaving.
                showBackDialog();
                break;
            case R.id.tvScanComplete:
                // Completing returns the map's values, so the result follows HashMap order rather
                // than the on-screen order. The temp rows are not deleted on this path.
                ArrayList<ScanDataTemp> temps = new ArrayList<>(datas.values());
                // The launching intent is reused, so the caller gets its own extras back along
                // with scan_result_data.
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("scan_result_data", temps);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the top back button.
        showBackDialog();
    }

    private void clearTemp() {
        // Only non-eBay items are deleted, because handlerNext never stores eBay items. With an
        // empty op code nothing was stored, so nothing is deleted.
        if (!TextUtils.isEmpty(opCode)){
            Collection<ScanDataTemp> values = datas.values();
            for (ScanDataTemp temp :values) {
                if (temp != null && !temp.getIsEbay()){
                    tempDbEngine.delete(opCode,temp.getWaybillNo());
                }
            }
        }
    }

    private void showBackDialog(){
        // With nothing scanned the screen closes at once. Otherwise the user must confirm, and
        // confirming deletes the temp rows before finishing.
        if(datas.isEmpty()){
            finish();
        }else{
            showScanDialog("提示", "返回后扫描成功的数据将丢失，是否确认返回", "返回", "取消", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    clearTemp();
                    finish();
                }
            });
        }
    }

    /**
     * Entry point for scanner input; synchronized, so lists from overlapping calls are handled one
     * at a time. Each non-empty code passes the weight checks (scale receive mode only), then the
     * duplicate checks, then either the plain waybill rule or the rule engine. A failure plays the
     * failure sound and moves on to the next code.
     */
    @SuppressLint("CheckResult")
    @Override
    public synchronized void setScannerResult(List<String> result) {
        if(result != null && !result.isEmpty()){
            for (String s : result) {
                if(!TextUtils.isEmpty(s)){
                    // In scale receive mode each code needs a reading within range. With the
                    // default limit of 100, a reading of 120.5 opens the limit dialog, 0 shows the
                    // zero error and 25 passes. Skipped codes are not recorded.
                    if(isReceiveOpCode() && blueToothOpenStatus){
                        if(TextUtils.isEmpty(weight)){
                            MyToastUtils.showErrorToast(getString(R.string.sxz_weight_cant_empty));
                            playFailureSound();
                            continue ;
                        }
                        double curWeight = Double.parseDouble(weight);
                        if(curWeight > maxWeight){
                            String content = String.format("重量：%skg 超出最大重量限制",String.valueOf(curWeight));
                            showMaxWeightDialg(content);
                            continue;
                        }
                        if(curWeight <= 0){
                            MyToastUtils.showErrorToast(getString(R.string.sxz_weight_cant_zero));
                            playFailureSound();
                            continue;
                        }
                    }
                    // A code already in the list shows a warning only if its first scan is more
                    // than 2000 ms old by server time; a repeat within 2 s is dropped silently.
                    // Either way it is not added again.
                    if(datas.containsKey(s)){
                        ScanDataTemp temp = datas.get(s);
                        if((TimeSyncManager.getInstance(getContext()).getServerTime() - temp.getScanTime()) > 2000){
                            MyToastUtils.showErrorToast("单号重复");
                            playFailureSound();
                        }
                    }else{
                        // A code that is not in the list but is present in the temp table for this
                        // op code also counts as a duplicate, for example a row left from an
                        // earlier session.
                        if(!TextUtils.isEmpty(opCode) && tempDbEngine.contains(opCode,s)){
                            MyToastUtils.showErrorToast("单号重复");
                            playFailureSound();
                            continue;
                        }
                        // Without an op code no rule engine runs: a code that passes isWaybillCode
                        // is recorded at once as a non-eBay item.
                        if(TextUtils.isEmpty(opCode)){
                            if(ScanRuleManager.getInstance().isWaybillCode(s)){
                                playSuccessSound();
                                handlerNext(s,false);
                            }else {
                                MyToastUtils.showErrorToast("非法条码");
                                playFailureSound();
                                continue;
                            }
                        }else{
                            // With an op code, the engine runs on an io thread with this activity
                            // as its handler. compareAndSet lets a code in only while the flag is
                            // true and sets it to false, so codes arriving while it is false are
                            // dropped without a message.
                            Observable.just(s).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if(scanRuleAtomicBoolean.compareAndSet(true,false)){
                                        ScanDataEnum tabEnum = UploadFactory.getScanDataEnum(opCode);
                                        ScanCodeEngine.getInstance(getApplication()).handlerSyncScanCode(s, tabEnum,ScanCodeActivity.this);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the weight-limit dialog with a looping sound. The null check on mScanDialog and the
     * resets in both listener methods keep at most one open, and an empty message shows nothing.
     */
    protected void showMaxWeightDialg(String content) {
        if (!TextUtils.isEmpty(content) && mScanDialog == null) {
            PlaySoundPool.getInstance(getContext()).playCirculation(2, 1);
            mScanDialog = new ScanDialog(getContext());
            mScanDialog.builder().setTitile("温馨提示").setContent(content).setConfirmBtn("确定").hideCancelBtn()
                    .setOnFinishListener(new ScanDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            mScanDialog = null;
                        }

                        @Override
                        public void onDismiss() {
                            mScanDialog = null;
                        }
                    })
                    .create();
        }
    }

    /**
     * Receive mode covers op codes 110 and 120; the scale, weight and customer checks depend on
     * it.
     */
    private boolean isReceiveOpCode(){
       return TextUtils.equals("110", opCode) || TextUtils.equals("120", opCode);
    }

    private boolean isStore(){
        return TextUtils.equals("790", opCode);
    }

    private boolean isSign(){
        return TextUtils.equals("795",opCode);
    }

    private boolean isSmsOpCode(){
        return TextUtils.equals("sms_scan", opCode);
    }

    /**
     * Sign (795) and dispatch (710) items show their latest status, which handlerNext requests.
     */
    private boolean isSignOrDispatch(){
        return TextUtils.equals("795", opCode) || TextUtils.equals("710", opCode);
    }

    /**
     * In receive mode an eBay code is accepted only when the eBay customer, or no customer, is
     * chosen. Op code 410 accepts it as an eBay item, which is kept out of the temp table. Op code
     * 210 sends it through next like a normal code, and other op codes use the base behaviour.
     */
    @Override
    public void ebay(final String code) {
        if(isReceiveOpCode()){
            if (mCustomerBean != null && !TextUtils.equals(mCustomerBean.getCustomerName(), "eBay客户")){
                handlerScanCodeAndSound("提示", "此单号和你选择的客户类型不匹配，请选择正确的客户类型", "我知道了");
            }else{
                handlerNext(code,true);
            }
        }else if(TextUtils.equals("410", opCode)){
            handlerNext(code,true);
        }else if(TextUtils.equals("210", opCode)){
            next(code);
        }else{
            super.ebay(code);
        }
    }

    /**
     * For op code 410 an intercepted code is still recorded as a normal item, with a looping alert
     * sound and a warning that names the code; other op codes use the base handling.
     */
    @Override
    public void interceptRange(String code, InterceptExpress express) {
        if (TextUtils.equals(opCode,"410")){
            PlaySoundPool.getInstance(this).playCirculation(5, 1);
            handlerNext(code,false);
            MyToastUtils.showWarnToast("【" + code + "】" + "是拦截件");
        }else{
            super.interceptRange(code, express);
        }

    }

    /**
     * Same handling as interceptRange: op code 410 records the code and warns, and other op codes
     * defer to the base class.
     */
    @Override
    public void interceptWaybill(String code, InterceptExpress express) {
        if (TextUtils.equals(opCode,"410")){
            PlaySoundPool.getInstance(this).playCirculation(5, 1);
            handlerNext(code,false);
            MyToastUtils.showWarnToast("【" + code + "】" + "是拦截件");
        }else{
            super.interceptWaybill(code, express);
        }
    }

    /**
     * For op code 795 a duplicate pauses scanning and asks whether to upload again. Confirming
     * reopens scanning and runs next, so the code is recorded again; cancelling only reopens
     * scanning.
     */
    @Override
    public void repeat(final String code) {
        if (TextUtils.equals(opCode,  "795")){
            pauseScanCode();
            showScanDialog("提示", "该单号重复，是否重新上传","确认","取消",false, new ScanDialog.OnFinishListener() {

                @Override
                public void onClick() {
                    openScanCode();
                    next(code);
                }

                @Override
                public void onCancel() {
                    openScanCode();
                }
            });
        }else{
            super.repeat(code);
        }
    }

    /**
     * Handles a code that passed the engine rules, and does nothing once the screen is finishing.
     * In receive mode a code is rejected when the eBay customer is chosen. Otherwise the op code
     * picks a branch, and super.next runs after it even while an async check in that branch is
     * still pending, except after the early return for clearance pickup.
     */
    @Override
    public void next(final String code) {
        if(!isFinishing()){
            if(isReceiveOpCode() && mCustomerBean != null && TextUtils.equals(mCustomerBean.getCustomerName(), getString(R.string.string_ebay_customers))){
                handlerScanCodeAndSound("提示", "此单号和你选择的客户类型不匹配，请选择正确的客户类型", "我知道了");
            }else{
                if (TextUtils.equals("q_g_l_j", opCode)) {
                    // Clearance pickup accepts only codes starting with 55. A code starting with
                    // 77 is rejected with a warning and never reaches super.next.
                    if (!code.startsWith("55")) {
                        playFailureSound();
                        MyToastUtils.showWarnToast("清关揽件，只录入55开头的单号");
                        return;
                    }
                }
                // Dispatch starts two checks that only inform. The code itself is recorded by the
                // final else branch below.
                if(TextUtils.equals("710", opCode)){
                    checkSpecialWaybill(code);
                    checkFresh(code);
                }
                if(isReceiveOpCode()){
                    // The pestilence check answers by callback; when it reports false, the code is
                    // not recorded and no message is shown here.
                    checkPestilenceCanDelivery(code, new FBusinessActivity.CodeCallback() {
                        @Override
                        public void check(boolean isCurrent) {
                            if(isCurrent){
                                // For the export customer, op code 120 needs a weight first. The
                                // code must then start with 77550 or 77560 and also pass checkCN;
                                // otherwise a dialog explains why, and scanning resumes when it is
                                // dismissed. Scanning stays paused while checkCN runs.
                                if(mCustomerBean != null && TextUtils.equals(mCustomerBean.getCustomerName(), "菜鸟出口客户")){
                                    if(TextUtils.isEmpty(weight) && TextUtils.equals(opCode,"120")){
                                        MyToastUtils.showWarnToast("请先填写重量");
                                    }else{
                                        if(!code.startsWith("77550") && !code.startsWith("77560")){
                                            pauseScanCode();
                                            showRepeatDialog("提示","非菜鸟国际件，不允许揽收","我知道了", new ScanDialog.OnFinishListener() {
                                                @Override
                                                public void onClick() {

                                                }

                                                @Override
                                                public void onDismiss() {
                                                    super.onDismiss();
                                                    openScanCode();

                                                }
                                            });
                                        }else{
                                            pauseScanCode();
                                            checkCN(code, new FBusinessActivity.CodeCallback() {
                                                @Override
                                                public void check(boolean isCN) {
                                                    if(isCN){
                                                        openScanCode();
                                                        handlerNext(code, false);
                                                    }else{
                                                        showRepeatDialog("提示","非菜鸟国际件，不允许揽收","我知道了", new ScanDialog.OnFinishListener() {
                                                            @Override
                                                            public void onClick() {

                                                            }

                                                            @Override
                                                            public void onDismiss() {
                                                                super.onDismiss();
                                                                openScanCode();
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }else{
                                    handlerNext(code, false);
                                }
                            }
                        }
                    });
                }else if(TextUtils.equals(opCode,"720")){
                    // For op code 720, a code flagged as cash on delivery or freight collect is
                    // checked with the server. When the check confirms, a dialog asks for door
                    // delivery and the code is not recorded; otherwise handlerYZ records it. Codes
                    // with neither flag go straight to handlerYZ.
                    if(CheckAmountUtils.checkCOD(code)){
                        checkCOD(code, new FBusinessActivity.CodeCallback() {
                            @Override
                            public void check(boolean isCurrent) {
                                if(isCurrent){
                                    pauseScanCode();
                                    showRepeatDialog("注意取出","【" + code + "】需代收货款，请上门派件","知道了", new ScanDialog.OnFinishListener() {
                                        @Override
                                        public void onClick() {

                                        }

                                        @Override
                                        public void onDismiss() {
                                            super.onDismiss();
                                            openScanCode();
                                        }
                                    });
                                }else{
                                    handlerYZ(code);
                                }
                            }
                        });
                    }else if(CheckAmountUtils.checkFreightCollect(code)){
                        checkFreightCollect(code, new FBusinessActivity.CodeCallback() {
                            @Override
                            public void check(boolean isCurrent) {
                                if(isCurrent){
                                    pauseScanCode();
                                    showRepeatDialog("注意取出","【" + code + "】为到付运费，请上门派件","知道了", new ScanDialog.OnFinishListener() {
                                        @Override
                                        public void onClick() {

                                        }

                                        @Override
                                        public void onDismiss() {
                                            super.onDismiss();
                                            openScanCode();
                                        }
                                    });
                                }else{
                                    handlerYZ(code);
                                }
                            }
                        });
                    }else{
                        handlerYZ(code);
                    }
                }else{
                    handlerNext(code, false);
                }
                super.next(code);
            }
        }
    }

    /**
     * Final step for op code 720. The dispatch table is searched from a start time given by
     * getBeforeTime(4), and a hit only shows a toast. Freshness is then checked, and the code is
     * recorded in every case.
     */
    private void handlerYZ(String code) {
        if(isCheckDelivery){
            long beforeTime = TimeSyncManager.getInstance(getContext()).getBeforeTime(4);
            boolean b = DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class).contains("710",code,beforeTime);
            if(b){
                MyToastUtils.showWarnToast("【" + code + "】不支持4小时内重复派件，本单将不提交派件");
            }
        }
        checkFresh(code);
        handlerNext(code,false);
    }

    /**
     * 异步检查时效测试件
     */
    private void checkSpecialWaybill(final String code){
        // An empty code sends no request. A reply whose data is the string true opens a reminder
        // dialog; a failure is ignored, and the scan is unaffected either way.
        if(!TextUtils.isEmpty(code)){
            BusinessRemoteRequest.querySpecialWaybill(getRequestId(), code, new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    hideLoadingProgress();
                    if(HttpResultHandler.handler(getContext(),result)){
                        if(TextUtils.equals(result.data,"true")){
                            RemindDialog mRemindDialog = new RemindDialog(getContext());
                            mRemindDialog.builder().setTitile("提示")
                                    .setContent(String.format("此单号【%s】为时效测试件，可直接签收", code))
                                    .setConfirmBtn("我知道了")
                                    .hideCancelBtn()
                                    .create();
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                }
            });
        }
    }

    /**
     * Records one accepted code. openScanCode runs first, so scanning resumes after any pause made
     * by the checks. The item takes the server time and the current weight. It is stored in the
     * temp table unless the op code is empty, the item is eBay or the op code is sms_scan;
     * clearTemp skips eBay items for this reason.
     */
    private synchronized void handlerNext(String code, boolean isEaby){
        openScanCode();
        ScanDataTemp scanDataTemp = new ScanDataTemp();
        scanDataTemp.setWaybillNo(code);
        scanDataTemp.setOpCode(opCode);
        scanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
        scanDataTemp.setInputWeight(weight);
        scanDataTemp.setIsEbay(isEaby);
        // Index 0 makes the newest scan the first row, which the adapter numbers highest.
        keys.add(0,code);
        datas.put(code, scanDataTemp);
        if(!TextUtils.isEmpty(opCode) && !isEaby && !isSmsOpCode()){
            tempDbEngine.insert(scanDataTemp);
        }
        isBottomVisibility(true);
        mBottomAdapter.notifyDataSetChanged();
        // In scale receive mode each reading is used once, so the next code needs a new weight. In
        // other modes, store and SMS codes start a phone lookup, and sign and dispatch codes start
        // a status lookup; each lookup is given the item and the adapter.
        if(isReceiveOpCode() && blueToothOpenStatus){
            weight = "";
        }else{
            if(isStore() || isSmsOpCode()){
                queryPhoneFromOrder(scanDataTemp, mBottomAdapter);
            }else if(isSignOrDispatch()){
                queryLastStatus(opCode, scanDataTemp, mBottomAdapter);
            }
        }
        // With the switch on, the photo screen opens for this code, and signScanDataTemp remembers
        // the item that will receive the photo.
        if (isTakePhoto){
            signScanDataTemp = scanDataTemp;
            Intent intent = new Intent(getContext(), SignPhotoActivity.class);
            intent.putExtra("Waybill_key",code);
            startActivityForResult(intent, takePhotoRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request 55 returns a waybill that is recorded as a
        // normal item; the photo request sets the image path, saves the row with replace and
        // redraws the list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 55:
                    String waybillNo = data.getStringExtra("waybillNo");
                    if(!TextUtils.isEmpty(waybillNo)) {
                        handlerNext(waybillNo,false);
                    }
                    break;
                case takePhotoRequestCode:
                    String imagePath = data.getStringExtra("sign_photo_link_key");
                    if (signScanDataTemp != null){
                        signScanDataTemp.setImgUrl(imagePath);
                        tempDbEngine.replace(signScanDataTemp);
                        mBottomAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Adds a batch of items entered elsewhere. Duplicates are dropped on an io thread, the new
     * items are stored with one insertAll when an op code is set, and the rest are merged into the
     * list back on the main thread. The loading dialog closes on success and on error.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setInputResult(final ArrayList<ScanDataTemp> result) {
        if(result != null && !result.isEmpty()){
            showLoadingProgress("数据载入中");
            // A copy of the keys is taken on the calling thread, so the io step never reads datas
            // while the main thread may be changing it.
            final HashSet<String> shownKeys = new HashSet<>(datas.keySet());
            // subscribeOn main followed by observeOn io means the emission happens on the main
            // thread and the filtering map runs on an io thread.
            Observable.just(result).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                    .map(new Function<ArrayList<ScanDataTemp>, HashMap<String, ScanDataTemp>>() {
                        @Override
                        public HashMap<String, ScanDataTemp> apply(ArrayList<ScanDataTemp> scanDataTemps) throws Exception {
                            HashMap<String, ScanDataTemp> map = new HashMap<>();
                            Iterator<ScanDataTemp> iterator = scanDataTemps.iterator();
                            while (iterator.hasNext()){
                                ScanDataTemp next = iterator.next();
                                // Without an op code, duplicates are judged against the on-screen
                                // keys taken before the switch to io. With one, they are judged
                                // against stored rows using each item's own op code.
                                // iterator.remove edits the caller's list so insertAll receives
                                // only the new items.
                                if(TextUtils.isEmpty(opCode)){
                                    if(shownKeys.contains(next.getWaybillNo())){
                                        iterator.remove();
                                    }else{
                                        // Within one batch, a repeated waybill replaces the
                                        // earlier one in the map.
                                        map.put(next.getWaybillNo(),next);
                                    }
                                }else{
                                    if(tempDbEngine.contains(next.getOpCode(),next.getWaybillNo())){
                                        iterator.remove();
                                    }else{
                                        map.put(next.getWaybillNo(),next);
                                    }
                                }
                            }
                            // insertAll receives the list after removals, so only items new to the
                            // table are written; with no op code nothing is stored.
                            if(!TextUtils.isEmpty(opCode)){
                                tempDbEngine.insertAll(scanDataTemps);
                            }
                            return map;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String, ScanDataTemp>>() {
                        @Override
                        public void accept(HashMap<String, ScanDataTemp> scanDataTemps) throws Exception {
                            // Bulk items go after the existing rows, in the map's unspecified key
                            // order. A waybill already on screen (an eBay or unstored entry) is
                            // kept as it is.
                            for (String k : scanDataTemps.keySet()) {
                                if (!datas.containsKey(k)) {
                                    keys.add(k);
                                    datas.put(k, scanDataTemps.get(k));
                                }
                            }
                            isBottomVisibility(true);
                            mBottomAdapter.notifyDataSetChanged();
                            hideLoadingProgress();
                 }
            }, new Consumer<Throwable>() {
                        // On error the progress dialog still closes, and nothing is merged into
                        // the list.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoadingProgress();
                        }
                    });
        }
    }

    /**
     * Shows or hides the list area. It does nothing while finishing or before the view is bound,
     * and any exception is swallowed so an error here does not propagate to async callers.
     */
    protected void isBottomVisibility(boolean isVisibility) {
        try {
            if (!isFinishing()){
                if (ll_bottom_rcv != null){
                    if(isVisibility){
                        ll_bottom_rcv.setVisibility(View.VISIBLE);
                    }else{
                        ll_bottom_rcv.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds one phone field to a fixed row position: while the field has focus, its watcher copies
     * valid numbers into the item at keys.get(position). The position is captured when the row is
     * bound, so a rebind must replace the listener, which handlerPhone does.
     */
    class PhoneFocusChangeListener implements View.OnFocusChangeListener{
        private EditText editText;
        private final int position;

        public PhoneFocusChangeListener(EditText editText,int position) {
            this.editText = editText;
            this.position = position;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus takes the focused view as the field and adds the single watcher;
            // losing focus removes that same watcher, so adds and removes pair up.
            if(hasFocus){
                editText = (EditText) v;
                editText.addTextChangedListener(textWatcher);
            }else{
                editText.removeTextChangedListener(textWatcher);
            }
        }

        private TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field clears the stored number. Otherwise nothing is stored until 11
                // characters are typed, so 10 digits leave the old value. At 11, a number that
                // fails isMobileNo only warns, and the old value stays.
                if(editText != null){
                    String mobile = s.toString();
                    if(TextUtils.isEmpty(mobile)){
                        datas.get(keys.get(position)).setReceiverMobile("");
                    }else{
                        if(mobile.length() >= 11){
                            if(!RegexUtils.isMobileNo(mobile)){
                                MyToastUtils.showWarnToast("请输入正确的手机号");
                            }else{
                                datas.get(keys.get(position)).setReceiverMobile(mobile);
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };


    }

    /**
     * Adapter over keys and datas. Each row is laid out per op code with a weight, phone, image or
     * status part, and has delete and photo actions.
     */
    class MyAdapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_scan_code_rcv1, parent, false);
            return new Holder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            // The position picks the key from keys and the item from datas; a key missing from
            // datas leaves the row's contents unset.
            final String key = keys.get(position);
            final ScanDataTemp temp = datas.get(key);
            // Rows count down from the top: with 3 items, positions 0, 1 and 2 show 3, 2 and 1, so
            // the newest scan has the highest number.
            holder.tv_number.setText(String.valueOf(getItemCount() - position));
            if (temp != null) {
                holder.tv_waybillNo.setText(temp.getWaybillNo());
                setRcvTextColor(holder,position);
                // Speed-scan mode draws the input field's text and hint in white; the normal mode
                // uses greys.
                if (!isSpeedScan){
                    holder.et_weight.setTextColor(getResources().getColor(R.color.color_666666));
                    holder.et_weight.setHintTextColor(getResources().getColor(R.color.color_BBBBBB));
                }else{
                    holder.et_weight.setTextColor(getResources().getColor(R.color.white));
                    holder.et_weight.setHintTextColor(getResources().getColor(R.color.white));
                }
                // Same branches as the header in setBottomRV. Sign rows show the add area, and
                // rows with no extra column hide both the field and the add area.
                if(isReceiveOpCode() || TextUtils.equals("q_g_l_j", opCode)){
                    handlerWeight(holder, temp, position, keys, datas);
                }else if(isStore() || isSmsOpCode()){
                    handlerPhone(holder, temp, position, keys, datas);
                }else if(isSign()){
                    holder.rl_add.setVisibility(View.VISIBLE);
                }else{
                    holder.et_weight.setVisibility(View.GONE);
                    holder.rl_add.setVisibility(View.GONE);
                }
                if (isSignOrDispatch()){
                    handlerStatus(holder, temp);
                }

                // An empty image path shows the add button. Otherwise the button is hidden, and
                // the picture is loaded from the value StoSpUtils.getStoImageUrl returns for the
                // path.
                if (TextUtils.isEmpty(temp.getImgUrl())) {
                    holder.tvAddPic.setVisibility(View.VISIBLE);
                    holder.ivSignPic.setVisibility(View.GONE);
                }
                else {
                    holder.tvAddPic.setVisibility(View.GONE);
                    holder.ivSignPic.setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(temp.getImgUrl()), holder.ivSignPic);
                }
                holder.tvAddPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handlerImage(holder, temp);
                    }
                });
                // Tapping a picture opens a viewer. Delete clears the path and saves the row;
                // retake goes through handlerImage.
                holder.ivSignPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String imgUrl = temp.getImgUrl();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            ScanImageDialog dialog = new ScanImageDialog(getContext(), temp);
                            dialog.show();
                            dialog.setOnFunctionListener(new ScanImageDialog.OnFunctionListener() {
                                @Override
                                public void delete() {
                                    temp.setImgUrl("");
                                    ScanDataTempDbEngine.getInstance(getApplicationContext()).replace(temp);
                                    MyAdapter.this.notifyDataSetChanged();
                                }

                                @Override
                                public void again() {
                                    handlerImage(holder, temp);
                                }
                            });
                        }
                    }
                });
                // Delete asks first. It then removes the key from both collections and the temp
                // row under the item's own op code, and hides the list area once the list is
                // empty.
                holder.rl_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScanDialog("提示","您确定要删除吗？","确定","取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                keys.remove(key);
                                datas.remove(key);
                                tempDbEngine.delete(temp.getOpCode(),temp.getWaybillNo());
                                isBottomVisibility(!datas.isEmpty());
                                MyAdapter.this.notifyDataSetChanged();

                            }
                        });
                    }
                });
            }
        }

        /**
         * The path from the camera dialog is set on the item and saved with replace, then the
         * whole list redraws.
         */
        private void handlerImage(Holder holder, final ScanDataTemp temp) {
            showCameraDialog(temp.getWaybillNo(), new FBusinessActivity.GetImageListener() {
                @Override
                public void getImage(String path) {
                    temp.setImgUrl(path);
                    ScanDataTempDbEngine.getInstance(getApplicationContext()).replace(temp);
                    MyAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from datas while rows are looked up through keys, so both must hold
            // the same waybills.
            return datas.size();
        }

        /**
         * Sign and dispatch rows show the latest status, with an empty value when none is known.
         * An error status is drawn in red in either scan mode.
         */
        private void handlerStatus(Holder holder, ScanDataTemp temp) {
            holder.tv_status.setVisibility(View.VISIBLE);
            String s = TextUtils.isEmpty(temp.getWaybillNoLatestStatus())?"":temp.getWaybillNoLatestStatus();
            holder.tv_status.setText("最新状态："+ s);
            if (temp.getIsStatusError()){
                holder.tv_status.setTextColor(getResources().getColor(R.color.color_FF6868));
            }else{
                if (!isSpeedScan){
                    holder.tv_status.setTextColor(getResources().getColor(R.color.color_999999));
                }else {
                    holder.tv_status.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }

        private void handlerPhone(final Holder holder, final ScanDataTemp temp, final int position, final ArrayList<String> keys, final HashMap<String, ScanDataTemp> datas) {
            holder.et_weight.setVisibility(View.VISIBLE);
            holder.et_weight.setHint("收件人手机号");
            // The length filter caps the field at 11 characters, the same length at which the
            // watcher starts to validate.
            holder.et_weight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            // A focused field keeps the old row's watcher across a rebind; it is removed before
            // setText.
            View.OnFocusChangeListener oldListener = holder.et_weight.getOnFocusChangeListener();
            if (oldListener instanceof PhoneFocusChangeListener) {
                oldListener.onFocusChange(holder.et_weight, false);
            }
            holder.et_weight.setText(temp.getReceiverMobile());
            holder.et_weight.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The new listener carries this row's position. If the field already has focus, no
            // focus change will fire, so its watcher is attached at once.
            PhoneFocusChangeListener phoneListener = new PhoneFocusChangeListener(holder.et_weight, position);
            holder.et_weight.setOnFocusChangeListener(phoneListener);
            if (holder.et_weight.hasFocus()) {
                phoneListener.onFocusChange(holder.et_weight, true);
            }
        }

        /**
         * The field shows the weight stored on the item on every bind, so a recycled row does not
         * keep another row's value; WeightUtil.check receives the position and both collections.
         */
        private void handlerWeight(Holder holder, ScanDataTemp temp, int position, ArrayList<String> keys, HashMap<String, ScanDataTemp> datas) {

            holder.et_weight.setVisibility(View.VISIBLE);
            holder.et_weight.setText(temp.getInputWeight());
            WeightUtil.check(holder.et_weight, position, keys, datas);
        }

        /**
         * Speed-scan mode uses white text and the white close icon; otherwise grey text and the
         * grey icon.
         */
        private void setRcvTextColor(Holder holder,int position) {
            if (isSpeedScan){
                holder.tv_number.setTextColor(getResources().getColor(R.color.white));
                holder.tv_waybillNo.setTextColor(getResources().getColor(R.color.white));
                holder.iv_del.setImageResource(R.drawable.close_white);
            }else {
                holder.tv_number.setTextColor(getResources().getColor(R.color.color_666666));
                holder.tv_waybillNo.setTextColor(getResources().getColor(R.color.color_666666));
                holder.iv_del.setImageResource(R.drawable.close_gray);
            }
        }
    }

    /**
     * Holds the views of one row, looked up once when the row is created.
     */
    class Holder extends RecyclerView.ViewHolder{
        TextView tv_number;
        TextView tv_waybillNo;
        TextView tvAddPic;
        TextView tv_status;
        EditText et_weight;
        RelativeLayout rl_del;
        RelativeLayout rl_add;
        ImageView iv_del;
        ImageView ivSignPic;
        View item_line;


        public Holder(View itemView) {
            super(itemView);
            tv_number=(TextView)itemView.findViewById(R.id.tv_number);
            tv_waybillNo =(TextView)itemView.findViewById(R.id.tv_waybillNo);
            tvAddPic = (TextView) itemView.findViewById(R.id.tvAddPic);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            et_weight=(EditText)itemView.findViewById(R.id.et_weight);
            rl_del=(RelativeLayout)itemView.findViewById(R.id.rl_del);
            rl_add=(RelativeLayout)itemView.findViewById(R.id.rl_add);
            iv_del=(ImageView) itemView.findViewById(R.id.iv_del);
            ivSignPic = (ImageView) itemView.findViewById(R.id.ivSignPic);
            item_line = itemView.findViewById(R.id.item_line);
        }
    }
}
