/*
 * Collects waybill numbers for one scan operation from typed text, a multi-line paste or a scanner
 * gun's Enter key, and returns them to the calling screen as ScanDataTemp rows under
 * "scan_result_data". Single codes go through ScanCodeEngine and batches through
 * MoreCodeRuleHandler. Both report back through this activity's callback methods (next, ebay,
 * repeat, illegal, the intercept pair and finished), which add rows to mBottomList and record the
 * numbers in mFilter. The opCode and title extras choose almost every branch: input hint, extra
 * column, validation and whether the screen closes after the first accepted code. init must run
 * before any callback, because it builds the adapter the callbacks refresh.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.rule.ScanCodeEngine;
import cn.jaldavo.appbase.data.upload.ScanDataEnum;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.bean.CustomerBean;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.scan.db.engine.ExpressDispatchDbEngine;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.scan.handler.WeightUtil;
import cn.jaldavo.sxz.ui.business.scan.utils.CheckAmountUtils;
import cn.jaldavo.sxz.ui.business.utils.MoreCodeRuleHandler;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.PlaySoundPool;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/business/scan/ReceiverInput")
public class ReceiverInputActivity extends FBusinessActivity implements MoreCodeRuleHandler.MoreCodeRuleCallBack {
    /**
     * Butter Knife fills these views from the layout returned by getLayoutId, so they are only
     * valid after the base class has bound the layout.
     */
    @BindView(R.id.scan_rcv)
    RecyclerView bottom_rcv;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.cb_scan)
    CheckBox cb_scan;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Backing list of the adapter built in setRV; every change is followed by a
     * notifyDataSetChanged call, and the whole list is what the activity returns as its result.
     */
    private ArrayList<ScanDataTemp> mBottomList = new ArrayList<>();
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mBottomAdapter = null;
    /**
     * Waybill numbers already accepted here, used to reject duplicates before a code reaches the
     * rule engine; deleting a row removes its number again so it can be re-entered.
     */
    private List<String> mFilter = new ArrayList<>();//去重规则
    private String opCode = "";
    /**
     * Weight passed in by the caller and copied into every new row's inputWeight; when it is empty
     * for op codes 110 and 120, each new row's weight is looked up instead.
     */
    private String weight = "";
    private String title = "";
    private CustomerBean mCustomerBean = null;
    /**
     * Parsed in init from a preference string; a non-numeric stored value would make
     * Double.parseDouble throw there.
     */
    private double maxWeight = 0;
    private boolean isGunScan = false;
    private final static int MAX = 500;//只允许一次最多输入500个单号
    private boolean isCheckDelivery;//是否禁止 四小时内重复派件

    //扫码枪模式下，回车键提交单号
    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String s = v.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                // The field is cleared for any non-empty action, so a code dropped by the
                // duplicate check or by a non-Enter action is discarded, not left for editing.
                v.setText("");
                if (mFilter.contains(s)) {
                    MyToastUtils.showErrorToast("单号重复");
                } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ScanDataEnum tabEnum = UploadFactory.getScanDataEnum(opCode);
                    ScanCodeEngine.getInstance(getApplicationContext()).handlerScanCode(s, tabEnum, ReceiverInputActivity.this);
                }
            }
            // Returning true consumes every editor action, including ignored ones, so the EditText
            // does not run its default handling.
            return true;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiver_input;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Extras missing from the intent leave these fields null (or false), and every later
        // TextUtils.equals test against opCode or title then simply fails.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("scan_title");
            opCode = intent.getStringExtra("opCode");
            weight = intent.getStringExtra("weight");
            mCustomerBean = intent.getParcelableExtra("CustomerBean");
            isCheckDelivery = intent.getBooleanExtra("is_check_delivery", false);
        }
        // The k_a_l_j op code and the delete-wrong-scan title both take one code per confirm (see
        // clickListener), so their hints ask for a single waybill; other modes accept many lines.
        if (TextUtils.equals(opCode, "k_a_l_j")) {
            et_input.setHint("手动输入收件人运单号。");
        } else if (TextUtils.equals("删除错扫", title)) {
            et_input.setHint("手动输入需要删除错扫的运单号。");
        } else {
            et_input.setHint(getString(R.string.string_multi_scan_input));
        }
        // Starts in typed-input mode; with no programmatic listener yet attached, this setChecked
        // call does not reach setGunScan.
        cb_scan.setChecked(false);
        setRV();
        final String spweight = SPUtils.getInstance("sp_blue_name").getString("pda_maxWeight", "100");
        maxWeight = Double.parseDouble(spweight);
    }

    @Override
    public void setListener() {
        // The done button returns the entire list to the caller and closes; with no rows it does
        // nothing, so the caller never receives an empty result this way.
        setRightText("完成", SendUtils.getColor(R.color.color_333333), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomList == null || mBottomList.isEmpty()) return;
                Intent data = new Intent();
                data.putParcelableArrayListExtra("scan_result_data", mBottomList);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the confirm button enabled and orange only while the field has text, so
                // clickListener never sees an empty submit from the button.
                if (!TextUtils.isEmpty(s)) {
                    tvConfirm.setEnabled(true);
                    tvConfirm.setTextColor(SendUtils.getColor(R.color.bg_color));
                    tvConfirm.setBackgroundResource(R.drawable.shape_radius3_solid_orange);
                } else {
                    tvConfirm.setEnabled(false);
                    tvConfirm.setTextColor(SendUtils.getColor(R.color.color_BBBBBB));
                    tvConfirm.setBackgroundResource(R.drawable.shape_radius3_solid_gray);
                }
            }
        });
        cb_scan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setGunScan(isChecked);
            }
        });
    }

    /**
     * Switching modes clears pending text and swaps the submit path: the confirm button is hidden
     * in gun mode and the Enter listener is removed in typed mode.
     */
    public void setGunScan(boolean gunScan) {
        isGunScan = gunScan;
        et_input.setText("");
        tvConfirm.setVisibility(isGunScan ? View.GONE : View.VISIBLE);
        et_input.setOnEditorActionListener(isGunScan ? onEditorActionListener : null);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only the word 扫描 is stripped; the title 删除错扫 does not contain it, so the equality checks
        // on that title in clickListener and handlerNext still match after onStart.
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("扫描", "");
        }
        setTitleText(title);
    }

    /**
     * 底部 holder
     */
    private void setRV() {
        // Chooses the header of the extra column with the same op code tests convert uses, so
        // header and row editors always agree.
        if (isReceiveOpCode() || TextUtils.equals("q_g_l_j", opCode)) {
            tvWeight.setText("重量/kg");
        } else {
            if (isStore() || isSmsOpCode()) {
                tvWeight.setText("手机号");
            } else {
                tvWeight.setVisibility(View.GONE);
            }

        }
        bottom_rcv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rcv.addItemDecoration(new RecyclerSpace(1, SendUtils.getColor(R.color.color_D8D8D8)));
        mBottomAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_scan_code_rcv1, mBottomList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ScanDataTemp item) {
                // Rows are numbered from the bottom up: with 3 rows, position 0 shows 3 and
                // position 2 shows 1, so any insertion or removal needs a full refresh to
                // renumber.
                helper.setText(R.id.tv_number, String.valueOf(mBottomList.size() - helper.getLayoutPosition()));
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScanDialog("提示", "您确定要删除吗？", "确定", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                // Removing the number from mFilter as well lets the same waybill
                                // be entered again after deletion.
                                mBottomList.remove(item);
                                if (mFilter.contains(item.getWaybillNo())) {
                                    mFilter.remove(item.getWaybillNo());
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                final EditText etWeight = helper.getView(R.id.et_weight);
                // The position is read at bind time and passed on, so it is only accurate until
                // the next full refresh.
                final int position = helper.getLayoutPosition();
                if (isReceiveOpCode() || TextUtils.equals("q_g_l_j", opCode)) {
                    handlerWeight(etWeight, item, position);
                } else {
                    if (isStore() || isSmsOpCode()) {///扫描上库和短信发送
                        handlerPhone(etWeight, item, position);
                    } else {
                        etWeight.setVisibility(View.INVISIBLE);
                    }
                }
                if (isSignOrDispatch()) {
                   handlerStatus(helper, item);
                }
            }

            // Shows the latest status text stored on the row, in red when the row is flagged as a
            // status error and grey otherwise; a null status shows as an empty string after the
            // label.
            private void handlerStatus(BaseViewHolder helper,ScanDataTemp temp){
                TextView tv_status = helper.getView(R.id.tv_status);
                tv_status.setVisibility(View.VISIBLE);
                String s= temp.getWaybillNoLatestStatus();
                String ss= TextUtils.isEmpty(s)?"":temp.getWaybillNoLatestStatus();
                tv_status.setText("最新状态："+ss);
                if (temp.getIsStatusError()){
                    tv_status.setTextColor(getResources().getColor(R.color.color_FF6868));
                }else {
                    tv_status.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }

            // Uses the row's weight editor as a mobile-number field limited to 11 digits.
            private void handlerPhone(EditText etWeight, final ScanDataTemp temp, final int position) {
                etWeight.setVisibility(View.VISIBLE);
                etWeight.setHint("收件人手机号");
                // Views are recycled between rows, so the watcher bound for the previous row is
                // stored in the view's tag and removed first; otherwise setText below would fire
                // it and write this row's number into the old row's ScanDataTemp.
                Object oldWatcher = etWeight.getTag(R.id.et_weight);
                if (oldWatcher instanceof TextWatcher) {
                    etWeight.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                etWeight.setText(temp.getReceiverMobile());
                etWeight.setInputType(InputType.TYPE_CLASS_NUMBER);
                etWeight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String mobile = s.toString();
                        // Clearing the field clears the stored mobile, and at 11 digits a number
                        // that passes RegexUtils.isMobileNo is stored; any other non-empty length
                        // leaves the stored value as it was.
                        if (TextUtils.isEmpty(mobile)) {
                            temp.setReceiverMobile("");
                        } else {
                            if (mobile.length() >= 11) {
                                if (!RegexUtils.isMobileNo(mobile)) {
                                    MyToastUtils.showWarnToast("请输入正确的手机号");
                                } else {
                                    temp.setReceiverMobile(mobile);
                                }
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                etWeight.addTextChangedListener(watcher);
                // Saving the watcher in the tag is what lets the next bind of this view remove it.
                etWeight.setTag(R.id.et_weight, watcher);

            }

            private void handlerWeight(EditText etWeight, ScanDataTemp temp, int position) {
                etWeight.setVisibility(View.VISIBLE);
                // Rebinding shows this row's own stored weight, so a recycled editor never keeps
                // the previous row's text.
                etWeight.setText(temp.getInputWeight());
                WeightUtil.checkWeight(mBottomList, position, etWeight);
            }
        };
        bottom_rcv.setAdapter(mBottomAdapter);

    }

    @OnClick({R.id.toolbar_back, R.id.tv_confirm})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // Resets the window's background alpha to fully opaque before the back dialog is
                // shown.
                CommonUtils.setBackgroundAlpha(1f);
                showBackDialog();
                break;
            case R.id.tv_confirm:
                String etString = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(etString)) return;
                // These two modes validate a single code synchronously and, on success,
                // handlerNext returns the result and closes the screen; a duplicate only clears
                // the field.
                if (TextUtils.equals(opCode, "k_a_l_j") || TextUtils.equals("删除错扫", title)) {
                    if (!mFilter.contains(etString)) {
                        ScanDataEnum tabEnum = UploadFactory.getScanDataEnum(opCode);
                        ScanCodeEngine.getInstance(getApplicationContext()).handlerScanCode(etString, tabEnum, this);
                    } else {
                        MyToastUtils.showErrorToast("单号重复");
                        et_input.setText("");
                    }
                } else {
                    et_input.setText("");
                    // The progress indicator stays up until finished() or illegal() hides it after
                    // MoreCodeRuleHandler reports back.
                    showLoadingProgress("", false);
                    Observable.just(etString).subscribeOn(Schedulers.io()).map(new Function<String, List<String>>() {
                        @Override
                        public List<String> apply(String s) throws Exception {
                            // Lines are split on newline only and are not trimmed individually, so
                            // any surrounding whitespace on a line stays part of that code.
                            String[] split = s.split("\n");
                            return Arrays.asList(split);
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).map(new Function<List<String>, Set<String>>() {
                        @Override
                        public Set<String> apply(List<String> list) throws Exception {
                            Set<String> set = new HashSet<>();

                            // Example: 620 pasted lines keep the first 500 and warn; the HashSet
                            // then collapses repeats within the batch, so fewer than 500 codes may
                            // go on, in no particular order.
                            if (list.size() > MAX) {
                                MyToastUtils.showWarnToast("最多输入500个单号,系统已为你自动截取前500个单号录入");
                                set.addAll(list.subList(0, MAX));
                            } else {
                                set.addAll(list);
                            }
                            return set;
                        }
                    }).observeOn(Schedulers.io()).subscribe(new Consumer<Set<String>>() {
                        @Override
                        public void accept(Set<String> codes) throws Exception {
                            MoreCodeRuleHandler handler = new MoreCodeRuleHandler(getApplicationContext(), codes, mFilter, opCode, weight);
                            handler.handler(ReceiverInputActivity.this);
                        }
                    });
                    // Returns at once; the field was already cleared before the background work
                    // started.
                    return;
                }
                break;

        }
    }

    /**
     * 是否为 到件和取件
     */
    private boolean isReceiveOpCode() {
        return TextUtils.equals("110", opCode) || TextUtils.equals("120", opCode);
    }

    /**
     * 是否为 上库
     */
    private boolean isStore() {
        return TextUtils.equals("790", opCode);
    }

    /**
     * 短信
     */
    private boolean isSmsOpCode() {
        return TextUtils.equals("sms_scan", opCode);
    }

    /**
     * Op codes 795 and 710 get a status column in convert and a status lookup in handlerNext.
     */
    private boolean isSignOrDispatch() {
        return TextUtils.equals("795", opCode) || TextUtils.equals("710", opCode);
    }

    @Override
    public void ebay(final String code) {
        if (isReceiveOpCode()) {
            if (mCustomerBean != null && !TextUtils.equals(mCustomerBean.getCustomerName(), "eBay客户")) {//这是eBay单和你选择的客户类型不一样 请重新选择
                showRepeatDialog("提示", "此单号和你选择的客户类型不匹配，请选择正确的客户类型", "我知道了");
            } else {
                handlerNext(code, true);
            }
        } else {
            if (TextUtils.equals("410", opCode)) {//请假件
                handlerNext(code, true);
            } else if (TextUtils.equals("210", opCode)) {
                next(code);
            } else super.ebay(code);
        }
    }

    @Override
    public void repeat(final String code) {
        // For op code 795 a duplicate can be re-entered after confirmation, and the confirmed code
        // goes through the ordinary next path.
        if (TextUtils.equals(opCode, "795")) {
            showScanDialog("提示", "该单号重复，是否重新上传", "确认", "取消", false, new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    next(code);
                }

                @Override
                public void onCancel() {

                }
            });
        } else super.repeat(code);
    }

    @Override
    public void interceptRange(String code, InterceptExpress express) {
        // For op code 410 an intercepted code is not rejected: a sound plays, the code is recorded
        // as a normal row, and a warning names it.
        if (TextUtils.equals(opCode, "410")) {//拦截件，作为请假件录入所有功能
            PlaySoundPool.getInstance(this).playCirculation(5, 1);
            handlerNext(code, false);
            MyToastUtils.showWarnToast("【" + code + "】是拦截件");
        } else {
            super.interceptRange(code, express);
        }

    }

    @Override
    public void interceptWaybill(String code, InterceptExpress express) {
        if (TextUtils.equals(opCode, "410")) {//拦截件，作为请假件录入所有功能
            PlaySoundPool.getInstance(this).playCirculation(5, 1);
            handlerNext(code, false);
            MyToastUtils.showWarnToast("【" + code + "】是拦截件");
        } else {
            super.interceptWaybill(code, express);
        }

    }

    @Override
    public void next(final String code) {
        // With the eBay customer selected, a code that arrived here (not through ebay) is rejected
        // for op codes 110 and 120; ebay applies the opposite check.
        if (isReceiveOpCode() && mCustomerBean != null && TextUtils.equals(mCustomerBean.getCustomerName(), getString(R.string.string_ebay_customers))) {//这是非eBay单和你选择的客户类型不一样 请重新选择
            showRepeatDialog("提示", "此单号和你选择的客户类型不匹配，请选择正确的客户类型", "我知道了");
        } else if (TextUtils.equals("q_g_l_j", opCode) && !code.startsWith("55")) {
            MyToastUtils.showWarnToast("清关揽件，只录入55开头的单号");

        } else {
            // Op code 710 runs the fresh-goods check and then, not being 720, falls through to
            // handlerNext below.
            if (TextUtils.equals("710", opCode)) {//生鲜件
                checkFresh(code);
            }
            // For op code 720 a code needing collection on delivery or freight collect is checked
            // first; when the check reports true, only a dialog is shown and the code is not
            // added, otherwise handlerYZ adds it.
            if (TextUtils.equals("720", opCode)) {
                if (CheckAmountUtils.checkCOD(code)) {
                    checkCOD(code, new CodeCallback() {
                        @Override
                        public void check(boolean isCurrent) {
                            if (isCurrent) {
                                showRepeatDialog("注意取出", "【" + code + "】需代收货款，请上门派件", "知道了");
                            } else {
                                handlerYZ(code);
                            }
                        }
                    });
                } else if (CheckAmountUtils.checkFreightCollect(code)) {
                    checkFreightCollect(code, new CodeCallback() {
                        @Override
                        public void check(boolean isCurrent) {
                            if (isCurrent) {
                                showRepeatDialog("注意取出", "【" + code + "】为到付运费，请上门派件", "知道了");
                            } else {
                                handlerYZ(code);
                            }
                        }
                    });
                } else {
                    handlerYZ(code);
                }
            } else {
                handlerNext(code, false);
            }
        }
    }

    private void handlerYZ(final String code) {
        // When the caller enabled the check, the dispatch table is searched for an op code 710
        // record of this code relative to the time getBeforeTime(4) returns, matching the
        // four-hour wording of the warning.
        if (isCheckDelivery) {
            long beforeTime = TimeSyncManager.getInstance(getContext()).getBeforeTime(4);
            boolean b = DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class).contains("710", code, beforeTime);
            if (b) {
                MyToastUtils.showWarnToast("【" + code + "】不支持4小时内重复派件，本单将不提交派件");
            }
        }
        // The code is then run through the fresh-goods check and added as a non-eBay row.
        checkFresh(code);
        handlerNext(code, false);
    }

    @Override
    public void repeat(final List<String> list) {
        if (list == null || list.isEmpty()) return;
        // A batch of duplicates for op code 795 may be re-uploaded after confirmation; for other
        // op codes the duplicates have already been dropped and only their count is reported.
        if (TextUtils.equals(opCode, "795")) {
            showScanDialog("提示", "该单号重复，是否重新上传", "确认", "取消", false, new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    handlerSignRepeat(list);
                }

                @Override
                public void onCancel() {

                }
            });
        } else showRepeatDialog("提示", "有" + list.size() + "个重复单号,已经过滤", "我知道了");
    }

    /**
     * 签收件重复 是否上传
     */
    private void handlerSignRepeat(List<String> list) {
        // Rebuilds rows the same way handlerNext does and hands them to the batch next with a
        // fresh count of 0, so no fresh-goods dialog follows.
        ArrayList<ScanDataTemp> objects = new ArrayList<>();
        for (String s : list) {
            ScanDataTemp scanDataTemp = new ScanDataTemp();
            scanDataTemp.setWaybillNo(s);
            scanDataTemp.setOpCode(opCode);
            scanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
            scanDataTemp.setInputWeight(weight);
            scanDataTemp.setIsEbay(false);
            objects.add(scanDataTemp);
        }
        next(list, objects, 0);
    }

    @Override
    public void illegal(List<String> list) {
        if (list == null || list.isEmpty()) return;
        showRepeatDialog("提示", "有" + list.size() + "多个非法单号,已经过滤", "我知道了");
        // Hides the progress indicator here as well as in finished, so either report ends the
        // loading state.
        hideLoadingProgress();
    }

    /**
     * 最后输入成功  添加到底部
     */
    @Override
    public void next(List<String> codes, List<ScanDataTemp> list, int freshTotal) {
        // An empty batch adds nothing, not even to mFilter, and leaves the list untouched.
        if (list == null || list.isEmpty()) return;
        mFilter.addAll(codes);
        // Only the new batch is reversed and placed before the rows added earlier.
        List<ScanDataTemp> batch = new ArrayList<>(list);
        // Example: existing [X] and batch [A, B, C] become [C, B, A, X], so the newest batch shows
        // first with its last code on top.
        Collections.reverse(batch);
        mBottomList.addAll(0, batch);
        mBottomAdapter.notifyDataSetChanged();
        // The fresh-goods dialog is only shown for op code 710 and only when the handler counted
        // at least one such code.
        if (TextUtils.equals("710", opCode) && freshTotal > 0) {
            showRepeatDialog("温馨提示", "有" + freshTotal + "个单号为生鲜产品，请优先派送", "我知道了");
        }
    }

    @Override
    public void interceptWaybill(List<String> list) {
        if (list == null || list.isEmpty()) return;
        showRepeatDialog("扫描失败", "有" + list.size() + "个拦截单号，已记录，请到拦截件列表操作！",
                "我知道了");
    }

    @Override
    public void interceptRange(List<String> list) {
        if (list == null || list.isEmpty()) return;
        showRepeatDialog("提示", "有" + list.size() + "个拦截单号，已记录，请到拦截件列表操作！", "我知道了");
    }

    @Override
    public void finished() {
        // Called when a batch or single scan is done, clearing the input and ending the loading
        // state started in clickListener.
        et_input.setText("");
        hideLoadingProgress();
    }

    @Override
    public void ebay(List<String> list, List<ScanDataTemp> scanDataTemps) {
        // Unlike the batch next, eBay rows are appended and the whole list is then sorted by
        // ScanDataTemp's natural order and reversed, so older rows can change position too.
        if (scanDataTemps == null || scanDataTemps.isEmpty()) return;
        mFilter.addAll(list);
        mBottomList.addAll(scanDataTemps);
        Collections.sort(mBottomList);
        Collections.reverse(mBottomList);
        mBottomAdapter.notifyDataSetChanged();
    }


    /**
     * Records one accepted code: adds it to mFilter and the list, stamping server time, the
     * caller's weight and the eBay flag.
     */
    private void handlerNext(String code, boolean isEbay) {
        mFilter.add(code);
        ScanDataTemp scanDataTemp = new ScanDataTemp();
        scanDataTemp.setWaybillNo(code);
        scanDataTemp.setOpCode(opCode);
        scanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
        scanDataTemp.setInputWeight(weight);
        scanDataTemp.setIsEbay(isEbay);
        mBottomList.add(scanDataTemp);
        // Op codes 110 and 120 return after a single code unless gun-scan mode is on; k_a_l_j and
        // the delete-wrong-scan title always return after one code, with the whole list as the
        // result.
        boolean isSignResult = !cb_scan.isChecked() && (TextUtils.equals(opCode, "110")
                || TextUtils.equals(opCode, "120"));
        if (isSignResult || TextUtils.equals(opCode, "k_a_l_j") || TextUtils.equals("删除错扫", title)) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("scan_result_data", mBottomList);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // Otherwise the list is sorted ascending by ScanDataTemp's natural order and refreshed
            // before the per-row lookups start.
            Collections.sort(mBottomList);
            mBottomAdapter.notifyDataSetChanged();
            // Only one lookup runs per row: weight for 110 and 120 when no weight was supplied,
            // mobile for 790 and sms_scan, latest status for 795 and 710; each is given the
            // adapter so it can refresh the list when its result arrives.
            if (isReceiveOpCode() && TextUtils.isEmpty(weight)) {//到取件

                queryWeightFromOrder(scanDataTemp, mBottomAdapter);
            } else {
                if (isStore() || isSmsOpCode()) {//上库和短信是获取手机号
                    queryPhoneFromOrder(scanDataTemp, mBottomAdapter);
                }else if (isSignOrDispatch()){
                    queryLastStatus(opCode,scanDataTemp,mBottomAdapter);
                }
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A waybill returned with request code 55 is recorded as a non-eBay code without
                // passing through the rule engine; an empty result is ignored.
                case 55:
                    String waybillNo = data.getStringExtra("waybillNo");
                    if (!TextUtils.isEmpty(waybillNo)) {
                        handlerNext(waybillNo, false);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same confirmation as the toolbar back button.
        showBackDialog();
    }

    private void showBackDialog() {
        // With rows present, leaving needs confirmation because finishing here sets no result and
        // the entered codes are lost.
        if (mBottomList != null && !mBottomList.isEmpty()) { //如果当前有已经输入的数据，提示确认是否返回
            showScanDialog("提示", "返回后手动输入成功的数据将丢失，是否确认返回", "返回", "取消", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
