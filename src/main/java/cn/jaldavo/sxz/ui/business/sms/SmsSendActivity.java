/*
 * Builds and submits a batch of template SMS notices, one row per recipient holding a sequence
 * number, a waybill number and a mobile number. Rows come from several sources: intent extras
 * (delivery or sign-in lists whose waybills are first resolved to phones), EventBus events
 * (scanned phones, a draft, a single outbox resend), scan activity results, and manual or voice
 * entry in the adapter. Any change to the rows reruns calcSmsPrice, which counts the usable rows
 * and multiplies that count by a unit price fetched at start and also cached. The chosen template
 * is cached and previewed with its variables drawn as images, and a length estimate gives the
 * charge count. Sending checks the template, the row count, the mobiles and duplicates, then
 * either sends at once or, when scheduled, saves or edits a draft; both paths first fill each
 * row's template parameters.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.SpannableBuilder;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqSmsSendBean;
import cn.jaldavo.bean.resp.RespDraftMsgBean;
import cn.jaldavo.bean.resp.RespSmsPriceBean;
import cn.jaldavo.bean.resp.RespSmsSentBean;
import cn.jaldavo.bean.resp.RespSmsTemplateBean;
import cn.jaldavo.bean.resp.TemplateBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.helper.dialog.KeyboardDialog;
import cn.jaldavo.sxz.ui.business.sms.adapter.SmsSendAdapter;
import cn.jaldavo.sxz.ui.business.sms.handler.SmsVariateEnum;
import cn.jaldavo.sxz.ui.business.sms.handler.VariateTemplateBean;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsDataWrapUtils;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsMobileValidateUtils;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsTemplateCacheUtils;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsTemplateUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.SmsUtils;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 短信发送界面<br>
 */
@Route(path = "/business/sms/SmsSend")
public class SmsSendActivity extends FBusinessActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_sms_content)
    RelativeLayout rl_sms_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvChargeNum)
    TextView tvChargeNum;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvContentCount)
    TextView tvContentCount;
    @BindView(R.id.btn_send_sms)
    Button btn_send_sms;
    @BindView(R.id.rl_timing_send)
    RelativeLayout rl_timing_send;
    @BindView(R.id.tvScheduledTime)
    TextView tvScheduledTime;
    @BindView(R.id.switchButton)
    SwitchButton mSwitchButton;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.rlChargeTip)
    RelativeLayout rlChargeTip;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_bottom_send)
    LinearLayout ll_bottom_send;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;
    @BindView(R.id.shadeView)
    ImageView shadeView;

    /**
     * Scheduled send time as "yyyy-MM-dd HH:mm", or empty when none; kept in step with
     * tvScheduledTime by setTaskTime.
     */
    private String taskTime;

    /**
     * Denominator of the content counter shown by smsSendCountTip; it is only displayed, not
     * enforced here.
     */
    public static final int MAX_CONTENT_COUNT = 128;
    /**
     * Characters billed as one message; smsSendCountTip divides the estimated length by it and
     * rounds up, so 70 characters bill as 2.
     */
    public static final int SINGLE_MAX_COUNT = 64;
    /**
     * Row cap for one batch, checked on send, on saving a draft from the back button and when scan
     * results are merged into the list.
     */
    public static final int SMS_MAX = 500;

    /**
     * Backing list handed to SmsSendAdapter; it is only changed in place (clear, add, addAll) and
     * never reassigned, so the adapter keeps seeing the same instance.
     */
    private List<ReqSmsSendBean.DetailBean> mList = new ArrayList<>();

    /**
     * Template currently chosen; null means none, and the send and draft paths stop with a warning
     * when it or its id is empty.
     */
    private RespSmsTemplateBean.SmsTemplateBean mSmsTemplateBean = null;


    private SmsSendAdapter smsSendAdapter = null;
    /**
     * Unit price as a decimal string from the price request or the cache; while empty,
     * calcSmsPrice prices every row at 0.
     */
    private String mMsgUnivalence = "";
    private double sumMoney = 0;
    /**
     * Waybill number to phone lookup filled from getPhoneByMailNos; it only supplies a mobile for
     * entries that have none.
     */
    private Map<String, String> mailNoMap = new HashMap<>();


    /**
     * Draft being edited, set by the EDIT_SMS_DRAFTS_CODE event; when present, saves go through
     * editDraftMsg and getCloudCallBean carries its id.
     */
    private RespDraftMsgBean.DraftMsgBean draftMsgBean = null;
    /**
     * Event codes handled in onReciverEvent for a draft to edit and a single sent message to
     * resend.
     */
    public static final int EDIT_SMS_DRAFTS_CODE = 0x44;  //编辑短信草稿码
    public static final int EDIT_SMS_OUTBOX_CODE = 0x45;


    /**
     * Row index where incoming scan and voice results start being written; it stays -1 until a
     * row's field has been tapped.
     */
    private int mClickAdapterPosition = -1;
    private TimePickerView pvTime = null;

    /**
     * Template variables found in the current content by processImageAndText.
     */
    private List<VariateTemplateBean> variateList;
    private KeyboardDialog mKeyboardDialog = null;
    /**
     * Values for the template's extendable variables, shown in the preview by
     * handlerCustomVariable and sent as request parameters by sendSms and getCloudCallBean.
     */
    private ArrayList<TemplateBean.ExtendBean> mExtendList = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_send;
    }

    @Override
    public void setListener() {
        // Turning the switch on with no time set opens the picker, and turning it off clears the
        // time; the picker's dismiss listener turns the switch back off if no time was picked.
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Records an analytics event on every toggle, whether on or off.
                MobclickAgent.onEvent(getContext(), "c1_sa_031");
                if (isChecked) {
                    if (TextUtils.isEmpty(taskTime)) {
                        showTimePickerView();
                    }
                } else {
                    setTaskTime("");
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tv_rightBtn.setVisibility(View.VISIBLE);
        tv_rightBtn.setText("记录和草稿");
        tv_rightBtn.setTextColor(SendUtils.getColor(R.color.color_666666));
        // Selecting the tip view enables its marquee-style scrolling.
        tvTip.setSelected(true);


        // Each handler runs only when its intent extra is present and non-empty, and each rebuilds
        // mList in an asynchronous callback, replacing the blank row added below.
        handlerDeliveryList();
        handlerSignInList();


        // The blank input row takes the next sequence after the last row, or 1 when the list is
        // empty.
        int index = 1;
        if (!mList.isEmpty()) {
            index = mList.get(mList.size() - 1).getSequence() + 1;
        }
        mList.add(new ReqSmsSendBean.DetailBean(index, "", ""));


        setRV();
        // Fetches the unit price from the server; until it arrives, calcSmsPrice falls back to the
        // cached price.
        getSmsPrice();

        //从缓存中去模板
        RespSmsTemplateBean.SmsTemplateBean smsTemplateBean = SmsTemplateCacheUtils.getInstance().getStringTemplte("mSmsTemplateBean");
        handlerTemp(smsTemplateBean);
        readTemplateCache(smsTemplateBean);
    }

    /**
     * 读取缓存中模板参数的值
     */
    private void readTemplateCache(RespSmsTemplateBean.SmsTemplateBean templateBean) {
        // The cached variable values are looked up by template id, so a template without an id
        // gets none.
        if (templateBean != null && !TextUtils.isEmpty(templateBean.getId())) {
            ArrayList<TemplateBean.ExtendBean> list = SmsTemplateCacheUtils.getInstance().getExtendList(templateBean.getId());
            if (list != null && list.size() > 0) {
                handlerCustomVariable(list);
            }
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onReciverEvent(Event event) {
        if (event != null) {
            // The type of the event data depends on the code, so each branch casts to the bean it
            // expects.
            switch (event.getCode()) {
                case TypeConstant.SCAN_PHONE_RESULT:
                    List<String> phones = (List<String>) event.getData();
                    handlerScanPhones(phones);
                    break;
                case EDIT_SMS_DRAFTS_CODE:
                    draftMsgBean = (RespDraftMsgBean.DraftMsgBean) event.getData();
                    handlerDraft();
                    break;
                case EDIT_SMS_OUTBOX_CODE: //单条补发
                    RespSmsSentBean.SmsSentBean smsSentBean = (RespSmsSentBean.SmsSentBean) event.getData();
                    handlerOutBox(smsSentBean);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理传递过来的手机号
     *
     * @param phones
     */
    private void handlerScanPhones(List<String> phones) {
        // Writes phones into consecutive rows starting at mClickAdapterPosition. Input beyond the
        // cap is cut off: at position 10 with 600 phones, 600 + 10 + 1 exceeds 500, so only the
        // first 489 are kept.
        if (!phones.isEmpty()) {
            if (phones.size() + mClickAdapterPosition + 1 > SMS_MAX) {
                phones = new ArrayList<>(phones.subList(0, SMS_MAX - mClickAdapterPosition - 1));
                MyToastUtils.showWarnToast("短信单次发送条数为500条");
            }
            // Rows needed beyond those that already follow the start row, plus one spare blank
            // row. With 3 rows, start 2 and 4 phones: 4 - (3 - 2) + 1 = 4 rows are added, phones
            // fill rows 2 to 5 and row 6 stays blank.
            int count = phones.size() - (mList.size() - mClickAdapterPosition) + 1;
            if (count > 0) {
                // New rows continue numbering from the last row's sequence.
                int sequence = mList.get(mList.size() - 1).getSequence();
                for (int i = 1; i <= count; i++) {
                    mList.add(new ReqSmsSendBean.DetailBean(sequence + i, "", ""));
                }
            }
            for (int i = 0; i < phones.size(); i++) {
                mList.get(mClickAdapterPosition + i).setMobile(phones.get(i));
            }
            notifyAdapter();
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        mRecyclerView.scrollToPosition(mList.size() - 1);
    }

    /**
     * 处理发件箱的数据
     *
     * @param smsSentBean
     */
    private void handlerOutBox(RespSmsSentBean.SmsSentBean smsSentBean) {
        if (smsSentBean != null) {
            String sequence = smsSentBean.getSequence();
            String mobile = smsSentBean.getMobile();
            String mailNo = smsSentBean.getMailNo();

            // Clears the template so the user must pick one again, then replaces every row with
            // the single recipient being resent; no blank row is appended here.
            handlerTemp(null);
            mList.clear();
            int index = 1;
            // A non-empty sequence must be numeric, since parseInt throws otherwise; an empty one
            // restarts numbering at 1.
            if(!TextUtils.isEmpty(sequence)){
                index = Integer.parseInt(sequence);
            }
            mList.add(new ReqSmsSendBean.DetailBean(index, SendUtils.checkIsEmpty(mobile), SendUtils.checkIsEmpty(mailNo)));

            notifyAdapter();
        }
    }

    private void showTimePickerView() {
        // The picker offers times from now until two days ahead and shows only day, hour and
        // minute columns.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());
        endCalendar.add(Calendar.DAY_OF_MONTH, 2);
        // The picker and its date range are built on first use only; later calls reuse the same
        // instance.
        if (pvTime == null) {
            //时间选择器
            pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Minute precision matches the format later sent as the scheduled time through
                    // tvScheduledTime.
                    setTaskTime(DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm"));
                }
            })
                    .setType(new boolean[]{false, false, true, true, true, false})
                    .setRangDate(startCalendar, endCalendar)
                    .build();

            pvTime.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    // Syncs the switch with whether a time exists, so closing the picker without
                    // choosing leaves the switch off.
                    if (TextUtils.isEmpty(tvScheduledTime.getText().toString())) {
                        mSwitchButton.setChecked(false);

                    } else {
                        mSwitchButton.setChecked(true);
                    }
                }
            });
        }
        pvTime.show();
    }

    /**
     * Keeps the field and its label in step. getCloudCallBean reads the label text rather than the
     * field, and an empty time hides the label.
     */
    private void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
        tvScheduledTime.setText(taskTime);
        tvScheduledTime.setVisibility(TextUtils.isEmpty(taskTime) ? View.GONE : View.VISIBLE);
    }

    private void setRV() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Draws a thin divider between rows.
        mRecyclerView.addItemDecoration(new RecyclerSpace(2, SendUtils.getColor(R.color.color_D8D8D8)));
        mRecyclerView.setHasFixedSize(true);
        // Disables the list's own nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);

        smsSendAdapter = new SmsSendAdapter(SmsSendActivity.this, mList, new SmsSendAdapter.OnInputVoiceResult() {
            @Override
            public void onResult(EditText editText) {
                if (editText != null) {
                    // The tapped field's tag is read as its row index; later scan and voice
                    // results start writing from that row.
                    mClickAdapterPosition = (int) editText.getTag();
                    // The waybill field opens the scan screen, whose result returns in
                    // onActivityResult under SCAN_WAYBILLNO_SMS; any other field opens voice
                    // input.
                    if (editText.getId() == R.id.et_waybillno) { //去扫描界面
                        Intent intent = new Intent(getContext(), SmsScanCodeOrPhoneActivity.class);
                        startActivityForResult(intent, TypeConstant.SCAN_WAYBILLNO_SMS);
                    } else { //语音输入
                        showVoiceKeyBoard(editText);
                    }
                }
            }

            //移除点击事件
            @Override
            public void onDel(int cursor) {
                // Row removal and addition in the adapter only need the totals recomputed here.
                calcSmsPrice();
            }

            @Override
            public void onAddResult(EditText editText, int cursor) {
                calcSmsPrice();
            }
        });
        mRecyclerView.setAdapter(smsSendAdapter);
    }

    /**
     * 显示语音键盘
     *
     * @param editText
     */
    private void showVoiceKeyBoard(EditText editText) {
        // The dialog is created once with the first field; later calls retarget it with
        // setEditText. shadeView stays visible until the dialog's dismiss callback hides it.
        if (mKeyboardDialog == null) {
            mKeyboardDialog = new KeyboardDialog(SmsSendActivity.this, editText, true, new KeyboardDialog.OnRecogVoiceResultListener() {
                @Override
                public void onResult(String result) {
                    voiceRecognizeResult(result);
                }

                @Override
                public void onDismiss() {
                    shadeView.setVisibility(View.GONE);
                }
            });
        }
        mKeyboardDialog.setEditText(editText, true);
        mKeyboardDialog.show();
        shadeView.setVisibility(View.VISIBLE);
    }

    /**
     * 计算短信费用
     */
    private void calcSmsPrice() {

        // Only rows passing getCanUseList are counted and charged, so blank or invalid rows add
        // nothing to the totals.
        final List<ReqSmsSendBean.DetailBean> canUseList = getCanUseList();
        tv_num.setText(String.format("已输入%d条", canUseList.size()));
        tvTotal.setText(String.format("共：%d条", canUseList.size()));

        // A cached price fills in before the network price arrives. Once set, the field is not
        // reloaded from the cache again.
        if (TextUtils.isEmpty(mMsgUnivalence)) {
            mMsgUnivalence = SmsTemplateCacheUtils.getInstance().getSmsPrice();
        }
        double price = 0;
        if (!TextUtils.isEmpty(mMsgUnivalence)) {
            price = Double.parseDouble(mMsgUnivalence);
        }
        // Multiplies through BigDecimalUtils rather than plain doubles: for example, 3 rows at
        // "0.05" give 0.15, shown as "￥ 0.15".
        sumMoney = BigDecimalUtils.multiply(canUseList.size(), price);

        tvTotalMoney.setText(String.format("￥ %s", sumMoney));
    }


    @OnClick({R.id.rl_closeTips, R.id.rlChargeTip, R.id.btn_send_sms, R.id.rl_timing_send, R.id.rl_choose_template, R.id.tv_rightBtn})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.rlChargeTip: //计费提示
                showRepeatDialog("提示", "单条短信最大支持64个字符，超出部分按多条进行计费", "我知道了");
                break;
            case R.id.btn_send_sms://发送短信
                // Rapid repeat taps are ignored, so a second press cannot start a duplicate send.
                if (!ViewClickUtils.isFastClick()) {
                    // Checks run in order: template chosen, at least one usable row, no more than
                    // 500 rows, each mobile valid, then duplicate mobiles.
                    if (mSmsTemplateBean == null || TextUtils.isEmpty(mSmsTemplateBean.getId())) {
                        MyToastUtils.showWarnToast("请选择短信模板");
                        return;
                    }

                    List<ReqSmsSendBean.DetailBean> canUseList = getCanUseList();
                    if (canUseList.isEmpty()) {
                        MyToastUtils.showWarnToast("请输入手机号");
                        return;
                    }

                    if (canUseList.size() > SMS_MAX) {
                        MyToastUtils.showWarnToast("短信单次发送条数为500条");
                        return;
                    }

                    //合法性过滤
                    for (ReqSmsSendBean.DetailBean detailBean : canUseList) {
                        if (!SmsUtils.isTx(detailBean.getNumber())) {
                            if (!RegexUtils.isMobileNo(detailBean.getMobile())) {
                                showRepeatDialog("提示", "编号为" + detailBean.getSequence() + "的手机号不合法，请修改", "我知道了");
                                return;
                            }
                        }
                    }

                    //重复性过滤
                    String repeatMobiles = SmsMobileValidateUtils.getRepeatMobiles(canUseList);
                    if (TextUtils.isEmpty(repeatMobiles)) { //不存在
                        // A template without a type cannot be sent, even when it has an id.
                        String templateType = mSmsTemplateBean.getTemplateType();
                        if (TextUtils.isEmpty(templateType)) {
                            MyToastUtils.showInfoToast("请选择短信模板");
                            return;
                        }
                        handlerSendSms(canUseList);
                    } else { //提示用户是否重复
                        tipMobileRepeat(canUseList, repeatMobiles);
                    }
                }
                break;
            case R.id.rl_timing_send: //定时发送
                showTimePickerView();
                break;
            case R.id.rl_choose_template: //选择模板
                // The current template is passed along so the list can show it; the choice returns
                // through onActivityResult under SMS_TEMPLATE_LIST.
                ARouter.getInstance().build("/business/sms/SmsTemplateList")
                        .withParcelable("VariateTemplateBean", mSmsTemplateBean)
                        .navigation(SmsSendActivity.this, TypeConstant.SMS_TEMPLATE_LIST);
                break;
            case R.id.tv_rightBtn:
                ARouter.getInstance().build("/business/sms/records").navigation();
                MobclickAgent.onEvent(getContext(),"c1_sa_028");
                break;
            case R.id.rl_closeTips: //关闭提示
                ll_tips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示手机号不合法提示
     *
     * @param templateType
     * @param canUseList
     */
    private void showMobileLegalDialog(String mobileNo, final String templateType, final List<ReqSmsSendBean.DetailBean> canUseList) {
        // For template type "1" the action offers switching templates; for any other type it scans
        // a waybill into the first row whose mobile fails validation.
        showScanDialog("手机号不合法", mobileNo, TextUtils.equals(templateType, "1") ? "更换模板" : "扫描运单号", "取消", new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                if (TextUtils.equals(templateType, "1")) {
                    ARouter.getInstance().build("/business/sms/SmsTemplateList")
                            .withParcelable("VariateTemplateBean", mSmsTemplateBean)
                            .navigation(SmsSendActivity.this, TypeConstant.SMS_TEMPLATE_LIST);
                } else {
                    int position = SmsMobileValidateUtils.getFillPosition(canUseList); //找到第一个手机号不合法的选项
                    if (position != -1) {
                        // Setting the target row first makes the SCAN_SMS_WAYBILNO result write
                        // into that row; when no such row is found, nothing happens.
                        mClickAdapterPosition = position;
                        ARouter.getInstance().build("/home/ScanWayWillNo")
                                .navigation(getContext(), TypeConstant.SCAN_SMS_WAYBILNO);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * 获取可发送的数据
     *
     * @return
     */
    private List<ReqSmsSendBean.DetailBean> getCanUseList() {
        // A row is usable when its number passes SmsUtils.isTx or its mobile passes
        // RegexUtils.isMobileNo. The same bean instances are returned, so parameters later written
        // into them also change the rows in mList.
        List<ReqSmsSendBean.DetailBean> canUseList = new ArrayList<>();
        for (ReqSmsSendBean.DetailBean bean : mList) {
            if (SmsUtils.isTx(bean.getNumber()) || RegexUtils.isMobileNo(bean.getMobile())) {
                canUseList.add(bean);
            }
        }
        return canUseList;
    }

    /**
     * 提示用户重复的手机号
     *
     * @param canUseList
     * @param resultTipText
     */
    private void tipMobileRepeat(final List<ReqSmsSendBean.DetailBean> canUseList, String resultTipText) {
        // After the user confirms duplicates, mobiles are checked again by template type. An empty
        // result sends; types "1" and "2" show the invalid mobile dialog; any other type with a
        // non-empty result does nothing.
        showScanDialog("提示", resultTipText + "手机号有重复是否确认发送", "确定", "取消", new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {

                String templateType = mSmsTemplateBean.getTemplateType();
                String mobileLegal = SmsMobileValidateUtils.validateMobileLegal(templateType, canUseList);
                if (TextUtils.isEmpty(mobileLegal)) {
                    handlerSendSms(canUseList);
                } else {
                    if (TextUtils.equals(templateType, "1")) {
                        showMobileLegalDialog(mobileLegal, templateType, canUseList);
                    } else if (TextUtils.equals(templateType, "2")) {
                        showMobileLegalDialog(mobileLegal, templateType, canUseList);
                    }
                }
            }
        });
    }

    private void voiceRecognizeResult(String result) {
        // Empty recognition results are ignored. Otherwise a sound plays and the adapter writes
        // the text into the field the keyboard is bound to.
        if (!TextUtils.isEmpty(result)) {
            playSuccessSound();
            if (smsSendAdapter != null) {
                smsSendAdapter.setVoiceInput(result);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no usable rows the screen closes at once. Otherwise the user is offered a draft
        // save, and choosing cancel closes the screen without saving.
        final List<ReqSmsSendBean.DetailBean> canUseList = getCanUseList();
        if (canUseList.isEmpty()) {
            super.onBackPressed();
        } else {
            showScanDialog("提示", "是否将该条短信保存到草稿箱", "确定", "取消", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    // The screen stays open when a warning is shown here; only a successful save
                    // or edit closes it.
                    if (mSmsTemplateBean == null || TextUtils.isEmpty(mSmsTemplateBean.getId())) {
                        MyToastUtils.showWarnToast("请选择短信模板");
                    } else {
                        if (canUseList.size() > SMS_MAX) {
                            MyToastUtils.showWarnToast("短信单次发送条数为500条");
                        } else {
                            // An existing draft is updated in place rather than saved as a new
                            // one.
                            if (draftMsgBean != null) {
                                editDraftMsg(canUseList);
                            } else {
                                saveToDrafts(canUseList);
                            }
                        }
                    }
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
    }

    /**
     * 处理短信发送
     */
    private void handlerSendSms(List<ReqSmsSendBean.DetailBean> canUseList) {
        // A scheduled send is stored as a draft, with the scheduled flag and time set by
        // getCloudCallBean, instead of being sent now.
        if (mSwitchButton.isChecked()) { //定时发送，走草稿箱
            if (draftMsgBean != null) { //编辑已有草稿
                editDraftMsg(canUseList);
            } else {
                saveToDrafts(canUseList);
            }
        } else {
            sendSms(canUseList);
        }

        // The analytics count is the number of rows submitted and is recorded once the request
        // starts, not on success.
        int aDouble = canUseList.size();
        Map<String,String> map_value = new HashMap<String,String>();
        map_value.put("count", "短信发送数量");
        MobclickAgent.onEventValue(this, "c1_sa_036", map_value, aDouble);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker or scan leaves
        // everything unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.SMS_TEMPLATE_LIST: //选择短信模板
                    // The template must be applied before its variable values, because
                    // handlerCustomVariable substitutes into mSmsTemplateBean's content.
                    RespSmsTemplateBean.SmsTemplateBean smsTemplateBean = data.getParcelableExtra("VariateTemplateBean");
                    handlerTemp(smsTemplateBean);
                    ArrayList<TemplateBean.ExtendBean> list = data.getParcelableArrayListExtra("mExtendList");
                    handlerCustomVariable(list);
                    break;
                case TypeConstant.SCAN_WAYBILLNO_SMS: //扫描运单号
                    ArrayList<ScanDataTemp> datas = data.getParcelableArrayListExtra("scan_result_data");
                    getScanWaybillNo(datas);
                    break;
                // A single scanned code is wrapped in a ScanDataTemp stamped with server time, so
                // it goes through the same merge path as a batch.
                case TypeConstant.SCAN_SMS_WAYBILNO:
                    String code = data.getStringExtra("scan_result_data");
                    if (!TextUtils.isEmpty(code)) { //对单个扫描
                        ScanDataTemp scanDataTemp = new ScanDataTemp();
                        scanDataTemp.setWaybillNo(code);
                        scanDataTemp.setOpCode("sms_scan");
                        scanDataTemp.setScanTime(TimeSyncManager.getInstance(getApplicationContext()).getServerTime());
                        ArrayList<ScanDataTemp> singleList = new ArrayList<>();
                        singleList.add(scanDataTemp);
                        getScanWaybillNo(singleList);
                    }
                    break;
            }
        }
    }

    /**
     * 处理自定义参数
     *
     * @param list
     */
    private void handlerCustomVariable(ArrayList<TemplateBean.ExtendBean> list) {
        // The list is stored even when null or empty, which clears earlier values. Only the two
        // custom variables, address and content, are substituted into the preview text. Values are
        // then cached by template id, and the preview and length are recomputed from the
        // substituted text.
        mExtendList = list;
        if (mExtendList != null && !mExtendList.isEmpty()) {
            String content = mSmsTemplateBean.getContent();
            if(!TextUtils.isEmpty(content)) {
                for (TemplateBean.ExtendBean bean : mExtendList) {
                    if (TextUtils.equals(SmsVariateEnum.SMS_ZDYADDRESS.getName(), bean.getName()) || TextUtils.equals(SmsVariateEnum.SMS_ZDYCONTENT.getName(), bean.getName())) {
                        content = content.replace(bean.getName(), bean.getValue());
                    }
                }
                SmsTemplateCacheUtils.getInstance().putExtendList(mSmsTemplateBean.getId(),mExtendList);
                processImageAndText(SendUtils.checkIsEmpty(content));
                smsSendCountTip(SendUtils.checkIsEmpty(content));
            }
        }
    }

    /**
     * 处理选中模板的情况
     *
     * @param smsTemplateBean
     */
    private void handlerTemp(RespSmsTemplateBean.SmsTemplateBean smsTemplateBean) {
        mSmsTemplateBean = smsTemplateBean;
        // With no template, the preview and charge tip are hidden and a default title is shown.
        if (mSmsTemplateBean == null) {
            rl_sms_content.setVisibility(View.GONE);
            rlChargeTip.setVisibility(View.GONE);
            tv_title.setText("通用取件通知模板");
        } else {
            rl_sms_content.setVisibility(View.VISIBLE);
            rlChargeTip.setVisibility(View.VISIBLE);
            // The title gets a suffix: one for type "1" and another for every other type.
            tv_title.setText(SpannableBuilder.create(getContext())
                    .append(SendUtils.checkIsEmpty(mSmsTemplateBean.getTitle()), R.dimen.sp_12, R.color.color_333333)
                    .append("1".equals(mSmsTemplateBean.getTemplateType()) ? "（自定义）" : "（系统）", R.dimen.sp_12, R.color.color_999999)
                    .build());
            processImageAndText(SendUtils.checkIsEmpty(mSmsTemplateBean.getContent()));
            smsSendCountTip(SendUtils.checkIsEmpty(mSmsTemplateBean.getContent()));
        }
        // The cache is written even for null, so clearing the template also persists across
        // visits.
        SmsTemplateCacheUtils.getInstance().putStringTemplate("mSmsTemplateBean", mSmsTemplateBean);
    }

    /**
     * 处理返回的运单号
     *
     * @param datas
     */
    private void getScanWaybillNo(ArrayList<ScanDataTemp> datas) {
        // Merges scanned waybills into rows starting at mClickAdapterPosition: waybills already in
        // the list are dropped, the rest are cut to the cap and ordered by scan time, and rows are
        // added when needed.
        if (datas != null && !datas.isEmpty()) {

            //过滤掉已经存在的条形码
            removeRepeatData(datas);

            // Same trimming as handlerScanPhones, done after duplicates are removed, so dropped
            // duplicates do not use up the cap.
            if (datas.size() + mClickAdapterPosition + 1 > SMS_MAX) {
                datas = new ArrayList<>(datas.subList(0, SMS_MAX - mClickAdapterPosition - 1));
                MyToastUtils.showWarnToast("短信单次发送条数为500条");
            }
            Collections.sort(datas, new Comparator<ScanDataTemp>() {
                @Override
                public int compare(ScanDataTemp arg0, ScanDataTemp arg1) {
                    // Orders scans earliest first. Equal times keep their order, since
                    // Collections.sort is stable.
                    return arg0.getScanTime() > arg1.getScanTime() ? 1 : (arg0.getScanTime() < arg1.getScanTime() ? -1 : 0);
                }
            });

            // Same row-growth rule as handlerScanPhones: the missing rows are added plus one blank
            // row at the end.
            int count = datas.size() - (mList.size() - mClickAdapterPosition) + 1;
            if (count > 0) {
                int sequence = mList.get(mList.size() - 1).getSequence();
                for (int i = 1; i <= count; i++) {
                    mList.add(new ReqSmsSendBean.DetailBean(sequence + i, "", ""));
                }
            }
            for (int i = 0; i < datas.size(); i++) {
                mList.get(mClickAdapterPosition + i).setNumber(datas.get(i).getWaybillNo());

                //是否自带手机号
                String receiverMobile = datas.get(i).getReceiverMobile();
                String mobile = mList.get(mClickAdapterPosition + i).getMobile();
                // A mobile already typed into the row is kept; the scan's receiver mobile only
                // fills an empty one.
                if (TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(receiverMobile)) {
                    mList.get(mClickAdapterPosition + i).setMobile(receiverMobile);
                }
            }
            notifyAdapter();

        }
    }

    /**
     * Totals are recomputed before a full adapter refresh. The null check covers calls made before
     * setRV has created the adapter.
     */
    private void notifyAdapter() {
        calcSmsPrice();
        if (smsSendAdapter != null) {
            smsSendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 过滤重复的条形码
     *
     * @param datas
     */
    private void removeRepeatData(ArrayList<ScanDataTemp> datas) {
        // Removes, from the caller's list, scans whose waybill already appears as a row's number.
        // Removing through the iterator avoids a ConcurrentModificationException.
        for (Iterator<ScanDataTemp> it = datas.iterator(); it.hasNext(); ) {
            ScanDataTemp scanDataTemp = it.next();
            for (int i = 0; i < mList.size(); i++) {
                ReqSmsSendBean.DetailBean detailBean = mList.get(i);
                if (TextUtils.equals(detailBean.getNumber(), scanDataTemp.getWaybillNo())) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * 处理图文混排
     *
     * @param content
     */
    private void processImageAndText(String content) {
        // When the content has variables, it is HTML-escaped and its newlines become <br>. The
        // first occurrence of each variable name is then swapped for an img tag whose src is a
        // resource id, and Html.fromHtml renders the result through the ImageGetter.
        variateList = new SmsTemplateUtils(getContext()).initVariateTemplate(content);
        if (variateList != null && !variateList.isEmpty()) {
            // Escaping keeps characters such as < or & in the template from being read as markup.
            content = TextUtils.htmlEncode(content).replace("\n", "<br>");
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            for (VariateTemplateBean extendBean : variateList) {
                String name = extendBean.getName();
                String resId = extendBean.getResId();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(resId)) continue;
                int begin = content.indexOf(name);
                int end = begin + name.length();
                if (begin >= 0) {
                    // content is reassigned to the builder's current text, so the next indexOf
                    // finds offsets that match the builder after earlier replacements.
                    content = stringBuilder.replace(begin, end, "<img src='" + resId + "'>").toString();
                }
            }
            tv_content.setText(Html.fromHtml(stringBuilder.toString(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // The img source is the resource id string placed in the tag above, parsed
                    // back to an int.
                    int id = Integer.parseInt(source);
                    Drawable drawable = getResources().getDrawable(id);
                    // Setting bounds to the intrinsic size is needed for the drawable to appear in
                    // the text.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        } else {
            tv_content.setText(TextUtils.isEmpty(content) ? "" : content);
        }
    }


    /**
     * 更新短信条数
     *
     * @param content
     */
    private void smsSendCountTip(String content) {
        int length = 0;
        if (!TextUtils.isEmpty(content)) {
            length = content.length();
        }

        length = checkUpdateLength(content, length);

        // Ceiling division by 64: a length of 64 bills 1, 65 bills 2, and 0 bills 0.
        int chargeNum = length % SINGLE_MAX_COUNT == 0 ? length / SINGLE_MAX_COUNT : length / SINGLE_MAX_COUNT + 1;
        tvChargeNum.setText(MessageFormat.format("计费次数：{0}", chargeNum));
        tvContentCount.setText(MessageFormat.format("{0}/{1}", length, MAX_CONTENT_COUNT));

    }

    /**
     * 更新短信内容长度<br>
     * 特殊处理规则：<br>
     * 1、运单号固定：15<br>
     * 2、手机号固定：11<br>
     * 3、序号固定：6<br>
     *
     * @param content
     * @param length
     * @return
     */
    private int checkUpdateLength(String content, int length) {
        // Each variable found is counted at a fixed width instead of its name's length, once even
        // if it repeats. The waybill number and reason count as 15, the sequence as 6 and the
        // phone as 11; a name of n characters changes the length by the width minus n.
        if (content.contains(SmsVariateEnum.SMS_MAILNO.getName())) {
            length = length - SmsVariateEnum.SMS_MAILNO.getName().length() + 15;
        }
        if (content.contains(SmsVariateEnum.SMS_SEQ.getName())) { //序号
            length = length - SmsVariateEnum.SMS_SEQ.getName().length() + 6;
        }
        if (content.contains(SmsVariateEnum.SMS_PHONE.getName())) {
            length = length - SmsVariateEnum.SMS_PHONE.getName().length() + 11;
        }
        if (content.contains(SmsVariateEnum.SMS_REASON.getName())) {
            length = length - SmsVariateEnum.SMS_REASON.getName().length() + 15;
        }
        return length;
    }

    /**
     * 获取短信发送的单价
     */
    private void getSmsPrice() {
        // On success the price is stored, the totals are recomputed and the price is cached for
        // the next visit. On failure only a toast shows, and any cached price stays in use.
        showLoadingProgress("", true);
        SmsAndCallRemoteRequest.getSmsPrice(getRequestId(), new BaseResultCallBack<HttpResult<RespSmsPriceBean>>() {
            @Override
            public void onSuccess(HttpResult<RespSmsPriceBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    RespSmsPriceBean data = result.data;
                    if (data != null) {
                        mMsgUnivalence = data.getMsgUnivalence();
                        calcSmsPrice();
                        SmsTemplateCacheUtils.getInstance().putSmsPrice(mMsgUnivalence);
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

    /**
     * 处理外部传递的数据
     */
    private void handlerDeliveryList() {
        // Waybills from the delivery list are resolved to phones on the server. Both the success
        // and the failure callbacks build the rows through doDeliveryList; on failure mailNoMap
        // simply has no entries.
        final List<Delivery> mDeliveryList = getIntent().getParcelableArrayListExtra("list_data");
        if (mDeliveryList != null && !mDeliveryList.isEmpty()) {
            List<String> codeList = new ArrayList<>();
            for (Delivery br : mDeliveryList) {
                codeList.add(br.getWaybillNo());
            }
            showLoadingProgress("");
            BusinessRemoteRequest.getPhoneByMailNos(getRequestId(), codeList, new BaseResultCallBack<HttpResult<Map<String, String>>>() {
                @Override
                public void onSuccess(HttpResult<Map<String, String>> result) {
                    hideLoadingProgress();
                    if (HttpResultHandler.handler(getContext(), result)) {
                        Map<String, String> data = result.data;
                        // The map is replaced only when the response has entries, so an empty
                        // lookup keeps the previous contents.
                        if (data != null && data.size() > 0) {
                            mailNoMap.clear();
                            mailNoMap.putAll(data);
                        }
                        doDeliveryList(mDeliveryList);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoadingProgress();
                    doDeliveryList(mDeliveryList);
                }
            });
        }
    }

    /**
     * 处理签收情况
     *
     * @param mBottomList
     */
    private void doSignList(final ArrayList<ScanDataTemp> mBottomList) {
        // Fills missing receiver mobiles from the lookup, changing the passed ScanDataTemp
        // objects. The rows are then rebuilt with sequences from 1, so 3 entries give rows 1 to 3
        // and a blank row 4.
        if (mailNoMap != null && mailNoMap.size() > 0) {
            for (ScanDataTemp br : mBottomList) {
                String phone = mailNoMap.get(br.getWaybillNo());
                String mobile = br.getReceiverMobile();
                if (TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(phone)) {
                    br.setReceiverMobile(phone);
                }
            }
        }

        mList.clear();
        int index = 1;
        for (ScanDataTemp bean : mBottomList) {
            String waybillNo = bean.getWaybillNo();
            ReqSmsSendBean.DetailBean detailBean = new ReqSmsSendBean.DetailBean();
            detailBean.setSequence(index);
            detailBean.setNumber(SendUtils.checkIsEmpty(waybillNo));
            detailBean.setMobile(SendUtils.checkIsEmpty(bean.getReceiverMobile()));
            mList.add(detailBean);
            index++;
        }

        mList.add(new ReqSmsSendBean.DetailBean(index, "", ""));
        notifyAdapter();
    }

    /**
     * 处理派件情况
     *
     * @param mDeliveryList
     */
    @SuppressLint("CheckResult")
    private void doDeliveryList(final List<Delivery> mDeliveryList) {
        // Fills missing receiver mobiles the same way. SmsDataWrapUtils then builds the rows, with
        // the second argument giving the starting sequence.
        if (mailNoMap != null && mailNoMap.size() > 0) {
            for (Delivery br : mDeliveryList) {
                String phone = mailNoMap.get(br.getWaybillNo());
                String mobile = br.getReceiverMobile();
                if (TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(phone)) {
                    br.setReceiverMobile(phone);
                }
            }
        }

        List<ReqSmsSendBean.DetailBean> list = SmsDataWrapUtils.getDeliveryList(mDeliveryList, 1);
        mList.clear();
        mList.addAll(list);

        // Reading the last row requires the wrapped list to be non-empty; the caller only gets
        // here with a non-empty delivery list.
        int index = list.get(list.size() - 1).getSequence() + 1;
        mList.add(new ReqSmsSendBean.DetailBean(index, "", ""));
        notifyAdapter();
    }


    /**
     * 处理草稿箱的内容
     */
    private void handlerDraft() {
        // Only a draft with an id is loaded.
        if (draftMsgBean != null && !TextUtils.isEmpty(draftMsgBean.getId())) {
            if (!TextUtils.isEmpty(draftMsgBean.getScheduled()) && "1".equals(draftMsgBean.getScheduled())) { //定时发送
                // The time is set before the switch is checked, so the switch listener sees a
                // non-empty time and does not open the picker.
                setTaskTime(SendUtils.checkIsEmpty(draftMsgBean.getScheduledTime()));
                mSwitchButton.setChecked(true);
            } else {
                setTaskTime("");
                mSwitchButton.setChecked(false);
            }

            String content = draftMsgBean.getContent();
            // Drafts whose content holds the custom address or content variables clear the
            // template, so it must be chosen again with its values. Other drafts rebuild a
            // template from the draft's id, title and content only.
            if (!TextUtils.isEmpty(content) && (content.contains(SmsVariateEnum.SMS_ZDYADDRESS.getName()) || content.contains(SmsVariateEnum.SMS_ZDYCONTENT.getName()))) { //草稿箱中存在自定义数据，则需要模板选择
                handlerTemp(null);
            } else {
                RespSmsTemplateBean.SmsTemplateBean mSmsTemplateBean = new RespSmsTemplateBean.SmsTemplateBean();
                mSmsTemplateBean.setId(draftMsgBean.getTemplateId());
                mSmsTemplateBean.setTitle(draftMsgBean.getTitle());
                mSmsTemplateBean.setContent(draftMsgBean.getContent());
                handlerTemp(mSmsTemplateBean);
            }

            String jsonData = draftMsgBean.getDraftDetail();
            List<ReqSmsSendBean.DetailBean> list = SmsDataWrapUtils.parseJsonDataSms(jsonData);

            int index = 1;
            // The draft's rows replace the current ones only when parsing yields rows; numbering
            // of the blank row continues from the last of them.
            if (list != null && !list.isEmpty()) {
                mList.clear();
                mList.addAll(list);
                index = list.get(list.size() - 1).getSequence() + 1;
            }
            mList.add(new ReqSmsSendBean.DetailBean(index, "", ""));
            notifyAdapter();
        }
    }

    /**
     * 处理签收信息的手机号
     */
    private void handlerSignInList() {
        // Same flow as handlerDeliveryList for the "mBottomList" extra, ending in doSignList on
        // both success and failure.
        final ArrayList<ScanDataTemp> mBottomList = getIntent().getParcelableArrayListExtra("mBottomList");
        if (mBottomList != null && !mBottomList.isEmpty()) {
            List<String> codeList = new ArrayList<>();
            for (ScanDataTemp br : mBottomList) {
                codeList.add(br.getWaybillNo());
            }
            showLoadingProgress("");
            BusinessRemoteRequest.getPhoneByMailNos(getRequestId(), codeList, new BaseResultCallBack<HttpResult<Map<String, String>>>() {
                @Override
                public void onSuccess(HttpResult<Map<String, String>> result) {
                    hideLoadingProgress();
                    if (HttpResultHandler.handler(getContext(), result)) {
                        Map<String, String> data = result.data;
                        if (data != null && data.size() > 0) {
                            mailNoMap.clear();
                            mailNoMap.putAll(data);
                        }
                        doSignList(mBottomList);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoadingProgress();
                    doSignList(mBottomList);
                }
            });
        }
    }

    /**
     * 发送短信
     *
     * @param canUseList
     */
    private void sendSms(List<ReqSmsSendBean.DetailBean> canUseList) {
        ReqSmsSendBean cloudCallBean = new ReqSmsSendBean();
        // Parameters are filled per row. The sequence and waybill number are added only when the
        // template content contains their variable names, and each extend value only when its name
        // appears and its value is non-empty.
        cloudCallBean.setTemplateId(mSmsTemplateBean.getId());

        String content = mSmsTemplateBean.getContent();
        for (ReqSmsSendBean.DetailBean detailBean : canUseList) {
            // The parameter map belongs to the row bean, so these values stay on the rows in mList
            // after the call.
            Map<String, String> parameter = detailBean.getTemplateParameter();
            if (content.contains(SmsVariateEnum.SMS_SEQ.getName())) {
                parameter.put(SmsVariateEnum.SMS_SEQ.getKey(), String.valueOf(detailBean.getSequence()));
            }
            if (content.contains(SmsVariateEnum.SMS_MAILNO.getName())) {
                parameter.put(SmsVariateEnum.SMS_MAILNO.getKey(), SendUtils.checkIsEmpty(detailBean.getNumber()));
            }

            if (mExtendList != null && mExtendList.size() > 0) {
                for (TemplateBean.ExtendBean bean : mExtendList) {
                    if (content.contains(bean.getName()) && !TextUtils.isEmpty(bean.getValue())) {
                        parameter.put(bean.getKey(), bean.getValue());
                    }
                }
            }
        }

        // The request is logged as JSON before sending.
        cloudCallBean.setDetail(canUseList);
        Logger.i("---->> req：" + GsonUtils.toJson(cloudCallBean));
        showLoadingProgress("");
        // The send button stays disabled until either callback runs, which blocks a second send
        // during the request.
        btn_send_sms.setEnabled(false);
        SmsAndCallRemoteRequest.batchSendV2(getRequestId(), cloudCallBean, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(result.resMessage);
                    finish();
                } else if (TextUtils.equals(result.respCode, "1002")) {//余额不足
                    showScanDialog("提示", "余额不足，是否立即充值", "充值", "取消", new ScanDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            ARouter.getInstance().build("/user/pay/Deposit").navigation();
                        }
                    });
                }
                btn_send_sms.setEnabled(true);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                btn_send_sms.setEnabled(true);
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * 保存到草稿箱
     *
     * @param canUseList
     */
    private void saveToDrafts(List<ReqSmsSendBean.DetailBean> canUseList) {
        // Saves a new draft built by getCloudCallBean; only a successful response closes the
        // screen.
        ReqSmsSendBean cloudCallBean = getCloudCallBean(canUseList);
        showLoadingProgress("");
        SmsAndCallRemoteRequest.saveSmsToDrafts(getRequestId(), cloudCallBean, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(result.resMessage);
                    finish();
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

    /**
     * 编辑草稿箱
     *
     * @Param canUseList
     */
    private void editDraftMsg(List<ReqSmsSendBean.DetailBean> canUseList) {
        // Updates the existing draft; getCloudCallBean puts draftMsgBean's id into the request so
        // the server edits it rather than adding one.
        ReqSmsSendBean cloudCallBean = getCloudCallBean(canUseList);

        showLoadingProgress("");
        SmsAndCallRemoteRequest.editDraftMsg(getRequestId(), cloudCallBean, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(result.resMessage);
                    finish();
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

    @NonNull
    private ReqSmsSendBean getCloudCallBean(List<ReqSmsSendBean.DetailBean> canUseList) {
        ReqSmsSendBean cloudCallBean = new ReqSmsSendBean();
        // The id is set only when editing a draft, so a new save carries none.
        if (draftMsgBean != null && !TextUtils.isEmpty(draftMsgBean.getId())) {
            cloudCallBean.setId(draftMsgBean.getId());
        }
        cloudCallBean.setTemplateId(mSmsTemplateBean.getId());
        // The scheduled flag is "1" or "0" from the switch. The time comes from the label, which
        // is empty whenever setTaskTime has cleared it.
        cloudCallBean.setScheduled(mSwitchButton.isChecked() ? "1" : "0");
        cloudCallBean.setScheduledTime(SendUtils.checkIsEmpty(tvScheduledTime.getText().toString().trim()));

        String content = mSmsTemplateBean.getContent();
        // Fills parameters exactly as sendSms does, so any change to variable handling has to be
        // made in both places.
        for (ReqSmsSendBean.DetailBean detailBean : canUseList) {
            Map<String, String> parameter = detailBean.getTemplateParameter();
            if (content.contains(SmsVariateEnum.SMS_SEQ.getName())) {
                parameter.put(SmsVariateEnum.SMS_SEQ.getKey(), String.valueOf(detailBean.getSequence()));
            }
            if (content.contains(SmsVariateEnum.SMS_MAILNO.getName())) {
                parameter.put(SmsVariateEnum.SMS_MAILNO.getKey(), SendUtils.checkIsEmpty(detailBean.getNumber()));
            }

            if (mExtendList != null && mExtendList.size() > 0) {
                for (TemplateBean.ExtendBean bean : mExtendList) {
                    if (content.contains(bean.getName()) && !TextUtils.isEmpty(bean.getValue())) {
                        parameter.put(bean.getKey(), bean.getValue());
                    }
                }
            }
        }
        cloudCallBean.setDetail(canUseList);
        return cloudCallBean;
    }
}
