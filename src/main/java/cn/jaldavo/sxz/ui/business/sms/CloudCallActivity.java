/*
 * Builds and sends a batch of voice-call messages: the user picks a template and fills a list of
 * receiver rows, each with a mobile and a waybill number. Rows come from a delivery list passed in
 * the Intent, from draft or outbox events, from phone or waybill scans, and from a voice keyboard.
 * All of these edit the shared mList, which the adapter also displays, and then call
 * notifyAdapter, which recounts the usable rows and recomputes the price. The send button runs
 * validate, then a duplicate-mobile check, then the batch request. Back with usable rows offers to
 * save a draft instead.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqVoiceSendBean;
import cn.jaldavo.bean.resp.CallMsgBean;
import cn.jaldavo.bean.resp.RespDraftVoiceBean;
import cn.jaldavo.bean.resp.RespSmsPriceBean;
import cn.jaldavo.bean.resp.TemplateBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.helper.dialog.KeyboardDialog;
import cn.jaldavo.sxz.ui.business.sms.adapter.CloudCallAdapter;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsDataWrapUtils;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsTemplateCacheUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Route(path = "/business/voice/CloudCall")
public class CloudCallActivity extends FBusinessActivity {
    /**
     * Upper bound on rows per send; validate enforces it, and both scan handlers cut incoming data
     * so rows from the clicked position onward stay within it.
     */
    public static final int VOICE_MAX = 500;
    /**
     * Event code whose data is a DraftVoiceBean; onReciverEvent routes it to handlerDraftVoice.
     */
    public static final int EDIT_CLOUD_CALLD_RAFTS = 90;//云呼编辑草稿箱
    /**
     * Event code whose data is a CallMsgBean; onReciverEvent routes it to handlerOutBox.
     */
    public static final int EDIT_CLOUD_CALLD_OUTBOX = 91;//从发件箱重新编辑


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;
    @BindView(R.id.rl_sms_content)
    RelativeLayout rl_sms_content;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rl_timing_send)
    RelativeLayout rl_timing_send;
    @BindView(R.id.tvScheduledTime)
    TextView tvScheduledTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.switchButton)
    SwitchButton mSwitchButton;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.btn_send_sms)
    Button btn_send_sms;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.shadeView)
    ImageView shadeView;
    @BindView(R.id.ll_bottom_send)
    LinearLayout ll_bottom_send;

    /**
     * Receiver rows. The same list object is handed to CloudCallAdapter, so it is mutated in place
     * and never reassigned, and each change is followed by notifyAdapter.
     */
    private List<ReqVoiceSendBean.ReceiverDetailBean> mList = new ArrayList<>();
    private CloudCallAdapter cloudCallAdapter = null;
    /**
     * Unit price as text; empty means not yet known, and calcVoicePrice then falls back to the
     * cached price.
     */
    private String mMsgUnivalence = "";    //语音单价
    private double sumMoney = 0;
    /**
     * Chosen template; null means none chosen, and validate then blocks sending or saving.
     */
    private TemplateBean mTemplateBean = null;

    private RespDraftVoiceBean.DraftVoiceBean draftVoiceBean = null;
    /**
     * Row index taken from the tapped EditText's tag; scan results are written starting at this
     * row. Starts at -1 until a row is tapped.
     */
    private int mClickAdapterPosition = -1;//用户点击了列表哪一行，或者哪一行中的编辑框
    private KeyboardDialog mKeyboardDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_call;
    }

    @Override
    public void setListener() {

    }

    /**
     * Order matters: delivery rows are loaded before the adapter exists, so notifyAdapter only
     * recounts there. Then one blank row with the next sequence is appended for new input, and the
     * price request is started last.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Keeps the screen awake while this activity is shown, during scanning and input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tv_rightBtn.setVisibility(View.VISIBLE);
        tv_rightBtn.setText("记录和草稿");
        tv_rightBtn.setTextColor(SendUtils.getColor(R.color.color_666666));

        handlerDeliveryList();
        int sequence = 1;
        if (!mList.isEmpty()) {
            sequence = mList.get(mList.size() - 1).getSequence() + 1;
        }
        mList.add(new ReqVoiceSendBean.ReceiverDetailBean(sequence, "", ""));

        setRV();

        //获取单价
        getSmsPrice();

    }

    /**
     * Turns the Delivery list from the "list_data" extra into rows numbered 1, 2, 3 and so on.
     * With no extra or an empty list, mList is left unchanged.
     */
    private void handlerDeliveryList() {
        Intent intent = getIntent();
        List<Delivery> mDeliveryList = intent.getParcelableArrayListExtra("list_data");
        if (mDeliveryList != null && !mDeliveryList.isEmpty()) {
            int sequence = 1;
            for (Delivery delivery : mDeliveryList) {
                String mailNo = delivery.getWaybillNo();
                String mobile = delivery.getReceiverMobile();
                mList.add(new ReqVoiceSendBean.ReceiverDetailBean(sequence, SendUtils.checkIsEmpty(mobile), SendUtils.checkIsEmpty(mailNo)));
                // The next sequence is read back from the row just added, so three deliveries get
                // sequences 1, 2 and 3.
                sequence = mList.get(mList.size() - 1).getSequence() + 1;
            }
            notifyAdapter();
        }
    }

    /**
     * Loads a draft: its id, title and content become the current template. Its receiver JSON
     * replaces mList only when it parses to at least one row, and a blank row is appended after
     * the last parsed sequence.
     */
    private void handlerDraftVoice() {
        if (draftVoiceBean != null && !TextUtils.isEmpty(draftVoiceBean.getId())) {
            TemplateBean templateBean = new TemplateBean();
            templateBean.setId(SendUtils.checkIsEmpty(draftVoiceBean.getId()));
            templateBean.setTitle(SendUtils.checkIsEmpty(draftVoiceBean.getTitle()));
            templateBean.setContent(SendUtils.checkIsEmpty(draftVoiceBean.getContent()));
            handlerTemp(templateBean);//草稿箱记录的内容，赋值

            String jsonData = draftVoiceBean.getReceiverDetail();
            List<ReqVoiceSendBean.ReceiverDetailBean> list = SmsDataWrapUtils.parseJsonDataVoice(jsonData);
            int sequence = 1;
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
                sequence = list.get(list.size() - 1).getSequence() + 1;
            }
            mList.add(new ReqVoiceSendBean.ReceiverDetailBean(sequence, "", ""));
            notifyAdapter();
        }
    }

    /**
     * Every path that changes mList ends here, so the count and total labels always match the
     * data. The adapter check covers calls made before setRV has created it.
     */
    private void notifyAdapter() {
        calcVoicePrice();

        if (cloudCallAdapter != null) {
            cloudCallAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean useEventBus() {

        return true;
    }

    /**
     * The casts are unchecked and rely on each event code carrying the matching data type. Codes
     * not listed are ignored.
     */
    @Override
    public void onReciverEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case TypeConstant.SCAN_PHONE_RESULT:
                    List<String> phones = (List<String>) event.getData();
                    handlerScanPhones(phones);
                    break;
                case EDIT_CLOUD_CALLD_RAFTS:
                    draftVoiceBean = (RespDraftVoiceBean.DraftVoiceBean) event.getData();
                    handlerDraftVoice();
                    break;
                case EDIT_CLOUD_CALLD_OUTBOX:
                    CallMsgBean callMsgBean = (CallMsgBean) event.getData();
                    handlerOutBox(callMsgBean);
                    break;
            }
        }
    }

    /**
     * 将扫描返回的手机号进行填充
     */
    private void handlerScanPhones(List<String> phones) {
        if (!phones.isEmpty()) {
            // Cap example: tapped row 498 and 5 phones gives 5+498+1 = 504 > 500, so only the
            // first 500-498-1 = 1 phone is kept.
            if (phones.size() + mClickAdapterPosition + 1 > VOICE_MAX) {
                phones = phones.subList(0, VOICE_MAX - mClickAdapterPosition - 1);
                MyToastUtils.showWarnToast("语音短信单次发送条数为" + VOICE_MAX + "条");
            }

            // Example: 3 rows, tapped row 1, 4 phones gives 4-(3-1)+1 = 3 new rows. Phones then
            // fill rows 1 to 4, and row 5 stays blank.
            int fillSize = phones.size() - (mList.size() - mClickAdapterPosition) + 1;
            if (fillSize > 0) {//填充列表空数据
                // New rows continue numbering from the current last row's sequence.
                int sequence = mList.get(mList.size() - 1).getSequence();
                for (int i = 1; i <= fillSize; i++) {
                    mList.add(new ReqVoiceSendBean.ReceiverDetailBean(sequence + i, "", ""));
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
     * 根据发件箱记录重新编辑数据生成
     */
    private void handlerOutBox(CallMsgBean callMsgBean) {
        if (callMsgBean != null) {
            String seqNo = callMsgBean.getSeqNo();
            String mobile = callMsgBean.getMobile();
            String mailNo = callMsgBean.getMailNo();
            mList.clear();
            int sequence = TextUtils.isEmpty(seqNo) ? 1 : Integer.parseInt(seqNo);
            mList.add(new ReqVoiceSendBean.ReceiverDetailBean(sequence, SendUtils.checkIsEmpty(mobile), SendUtils.checkIsEmpty(mailNo)));
            notifyAdapter();
        }

    }

    /**
     * A null template hides the content area; otherwise its title and content are shown.
     */
    private void handlerTemp(TemplateBean templateBean) {
        mTemplateBean = templateBean;
        if (mTemplateBean == null) {
            rl_sms_content.setVisibility(View.GONE);
        } else {
            rl_sms_content.setVisibility(View.VISIBLE);
            tv_title.setText(SendUtils.checkIsEmpty(mTemplateBean.getTitle()));
            tv_content.setText(SendUtils.checkIsEmpty(mTemplateBean.getContent()));
        }

    }

    /**
     * Nested scrolling is turned off so the list scrolls together with its parent layout.
     */
    private void setRV() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerSpace(1, SendUtils.getColor(R.color.color_D8D8D8)));
        mRecyclerView.setNestedScrollingEnabled(false);
        cloudCallAdapter = new CloudCallAdapter(this, mList, new CloudCallAdapter.OnInputVoiceResult() {
            @Override
            public void onResult(EditText editText) {
                if (null != editText) {
                    // Each editable field carries its row index as its tag; this row is where
                    // later scan results start.
                    mClickAdapterPosition = (int) editText.getTag();
                    if (editText.getId() == R.id.et_waybillno) {
                        // Waybill fields open the scanner for a result, which comes back through
                        // onActivityResult under SCAN_WAYBILLNO_VOICE. Other fields get the voice
                        // keyboard, and phone scan results arrive separately as a
                        // SCAN_PHONE_RESULT event.
                        ARouter.getInstance().build("/business/scan/ScanCode").withString("scan_title", "单号扫描").withString("opCode", "sms_scan").navigation(getContext(), TypeConstant.SCAN_WAYBILLNO_VOICE);
                    } else {
                        showVoiceKeyBoard(editText);
                    }
                }
            }

            @Override
            public void onAddResult(EditText editText, int position) {
                calcVoicePrice();
            }

            @Override
            public void onDel(int position) {
                calcVoicePrice();
            }
        });
        mRecyclerView.setAdapter(cloudCallAdapter);
    }

    /**
     * One dialog is created lazily and reused, retargeted to each tapped field. The shade overlay
     * is shown while the dialog is open and hidden by the dialog's onDismiss callback.
     */
    private void showVoiceKeyBoard(EditText editText) {
        if (mKeyboardDialog == null) {
            mKeyboardDialog = new KeyboardDialog(this, editText, true, new KeyboardDialog.OnRecogVoiceResultListener() {
                @Override
                public void onResult(String result) {
                    CloudCallActivity.this.voiceRecognizeResult(result);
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
     * Counts only rows the beans report as usable, then multiplies that count by the unit price
     * through BigDecimalUtils.multiply. For example, 3 usable rows at "0.1" give a total of 3
     * times 0.1. With no network or cached price the unit price stays 0.
     */
    private void calcVoicePrice() {
        List<ReqVoiceSendBean.ReceiverDetailBean> canUseList = getCanUseList();
        tv_num.setText(String.format("已输入%d条", canUseList.size()));
        tvTotal.setText(String.format("共：%d条", canUseList.size()));
        double univalence = 0;
        if (TextUtils.isEmpty(mMsgUnivalence)) {
            //如果从接口取不到单价，取缓存的价格
            mMsgUnivalence = SmsTemplateCacheUtils.getInstance().getVoicePrice();
        }
        if (!TextUtils.isEmpty(mMsgUnivalence)) {
            // A price string that is not numeric makes parseDouble throw NumberFormatException.
            univalence = Double.parseDouble(mMsgUnivalence);
        }
        sumMoney = BigDecimalUtils.multiply(canUseList.size(), univalence);
        tvTotalMoney.setText(String.format("￥ %s", sumMoney));
    }

    /**
     * Builds a new filtered list on each call, so callers can pass it on without it changing under
     * later edits to mList.
     */
    private List<ReqVoiceSendBean.ReceiverDetailBean> getCanUseList() {
        List<ReqVoiceSendBean.ReceiverDetailBean> canUseList = new ArrayList<>();
        for (ReqVoiceSendBean.ReceiverDetailBean detailBean : mList) {
            if (detailBean.isCanUsed()) {
                canUseList.add(detailBean);
            }
        }
        return canUseList;
    }

    @OnClick({R.id.btn_send_sms, R.id.rl_choose_template, R.id.tv_rightBtn})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms:
                // isFastClick guards against double taps sending twice. validate runs before
                // anything else, so a template and a legal row count are guaranteed from here on.
                if (!ViewClickUtils.isFastClick() && validate()) {//批量发送
                    List<ReqVoiceSendBean.ReceiverDetailBean> canUseList = getCanUseList();
                    // The duplicate scan runs over every row of mList, while only canUseList is
                    // sent.
                    String resultTipText = checkMobileRepeat(mList);     //查看手机号是否重复
                    if (TextUtils.isEmpty(resultTipText)) {
                        handlerSendVoiceMsg(canUseList);
                    } else {
                        tipMobileRepeat(canUseList, resultTipText);
                    }
                }
                break;
            case R.id.rl_choose_template:
                // The current template is passed along so the picker can show it; the choice comes
                // back in onActivityResult under CLOUD_CALL_TEMPLATE_CODE.
                ARouter.getInstance().build("/business/CloudCall/CloudCallTemplate").withParcelable("TemplateBean", mTemplateBean).navigation(CloudCallActivity.this, TypeConstant.CLOUD_CALL_TEMPLATE_CODE);
                break;
            case R.id.tv_rightBtn:
                ARouter.getInstance().build("/business/CloudCall/CloudCallRecord").navigation();
                MobclickAgent.onEvent(getContext(), "c1_sa_038");
                break;
        }
    }

    /**
     * Records the first occurrence of each mobile and appends every later repeat, comma-separated.
     * Rows A, B, A, A give "A,A". Empty mobiles are skipped, and an empty result means no repeats.
     */
    private String checkMobileRepeat(List<ReqVoiceSendBean.ReceiverDetailBean> mList) {
        String resultTipText = "";
        if (mList != null && !mList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            List<String> mobiles = new ArrayList<>();
            for (ReqVoiceSendBean.ReceiverDetailBean bean : mList) {
                if (!TextUtils.isEmpty(bean.getMobile())) {
                    if (mobiles.contains(bean.getMobile())) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(bean.getMobile());
                    } else {
                        mobiles.add(bean.getMobile());
                    }
                }
            }
            resultTipText = sb.toString();
        }
        return resultTipText;
    }

    /**
     * Sends only if the user confirms the warning listing the repeated mobiles; cancelling does
     * nothing.
     */
    private void tipMobileRepeat(List<ReqVoiceSendBean.ReceiverDetailBean> canUseList, String resultTipText) {
        showScanDialog("提示", resultTipText + "手机号有重复"
                + "是否确认发送", "确定", "取消", new ScanDialog.OnFinishListener() {
            @Override
            public void onClick() {
                handlerSendVoiceMsg(canUseList);
            }
        });
    }


    /**
     * Checks in a fixed order and shows only the first failure: missing template, then no usable
     * rows, then more than VOICE_MAX usable rows.
     */
    private boolean validate() {
        boolean isValid = false;
        if (mTemplateBean == null || TextUtils.isEmpty(mTemplateBean.getId())) {
            MyToastUtils.showWarnToast("请选择短信模板");
        } else {
            List<ReqVoiceSendBean.ReceiverDetailBean> canUseList = getCanUseList();
            if (canUseList.isEmpty()) {
                MyToastUtils.showWarnToast("请输入手机号");
            } else if (canUseList.size() > VOICE_MAX) {
                MyToastUtils.showWarnToast("语音短信单次发送条数为" + VOICE_MAX + "条");
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as backing out of the picker or scanner, leave the screen as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TypeConstant.CLOUD_CALL_TEMPLATE_CODE:
                    TemplateBean templateBean = data.getParcelableExtra("TemplateBean");
                    // A missing extra yields null, which hides the template area.
                    handlerTemp(templateBean);
                    break;
                case TypeConstant.SCAN_WAYBILLNO_VOICE:
                    ArrayList<ScanDataTemp> datas = data.getParcelableArrayListExtra("scan_result_data");
                    getScanWaybillNo(datas);
                    break;
            }
        }
    }

    /**
     * 将扫描结果填充到列表中
     */
    private void getScanWaybillNo(ArrayList<ScanDataTemp> datas) {
        if (datas != null && !datas.isEmpty()) {
            //1.移除重复运单号，以列表已有数据为初始数据
            removeRepeatData(datas);

            //检查扫描条数和列表是否匹配
            if (datas.size() + mClickAdapterPosition + 1 > VOICE_MAX) {
                datas = new ArrayList<>(datas.subList(0, VOICE_MAX - mClickAdapterPosition - 1));
                MyToastUtils.showWarnToast("语音短信单次发送条数为" + VOICE_MAX + "条");
            }

            //2.按扫描时间排序
            Collections.sort(datas, new Comparator<ScanDataTemp>() {
                @Override
                public int compare(ScanDataTemp arg0, ScanDataTemp arg1) {
                    // Ascending by scan time, so the earliest scan lands in the tapped row. Equal
                    // times compare as 0, and Collections.sort is stable, so ties keep their scan
                    // order.
                    return arg0.getScanTime() > arg1.getScanTime() ? 1 : (arg0.getScanTime() < arg1.getScanTime() ? -1 : 0);
                }
            });

            //3.检查是否需要填充列表空数据,列表最后一行数据需要留出来
            int fillSize = datas.size() - (mList.size() - mClickAdapterPosition) + 1;
            if (fillSize > 0) {
                int sequence = mList.get(mList.size() - 1).getSequence();
                for (int i = 1; i <= fillSize; i++) {
                    mList.add(new ReqVoiceSendBean.ReceiverDetailBean(sequence + i, "", ""));
                }
            }

            //4.将数据添加到list中
            for (int i = 0; i < datas.size(); i++) {
                // The waybill overwrites whatever the row held, while the mobile is filled only
                // when the row's mobile is empty and the scan carries one.
                mList.get(mClickAdapterPosition + i).setMailNo(datas.get(i).getWaybillNo());
                String receiverMobile = datas.get(i).getReceiverMobile();
                String phone = mList.get(mClickAdapterPosition + i).getMobile();
                //手机号为空时，填写收件人手机号
                if (TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(receiverMobile)) {
                        mList.get(mClickAdapterPosition + i).setMobile(receiverMobile);
                    }
                }
            }
            notifyAdapter();
        }
    }

    /**
     * Drops scanned items whose waybill equals any row's mailNo. TextUtils.equals treats two nulls
     * as equal, and removal goes through the iterator so the loop stays valid.
     */
    private void removeRepeatData(ArrayList<ScanDataTemp> datas) {
        Iterator<ScanDataTemp> iterator = datas.iterator();
        while (iterator.hasNext()) {
            ScanDataTemp next = iterator.next();
            for (int i = 0; i < mList.size(); i++) {
                ReqVoiceSendBean.ReceiverDetailBean detailBean = mList.get(i);
                boolean isRepeate = TextUtils.equals(detailBean.getMailNo(), next.getWaybillNo());
                if (isRepeate) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * 语音输入回调
     */
    private void voiceRecognizeResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            playSuccessSound();
            if (cloudCallAdapter != null) {
                cloudCallAdapter.setVoiceInput(result);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no usable rows the screen closes normally. Otherwise the user is asked about saving
        // a draft: confirm saves only if validate passes and stays open with a toast if not, while
        // cancel closes without saving.
        final List<ReqVoiceSendBean.ReceiverDetailBean> canUseList = getCanUseList();
        if (canUseList.isEmpty()) {
            super.onBackPressed();
        } else {
            showScanDialog("提示", "是否将该条信息保存到草稿箱", "确定", "取消", new ScanDialog.OnFinishListener() {
                @Override
                public void onClick() {
                    if (validate()) {
                        saveVoiceToDrafts(canUseList);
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
     * 查询短信单价
     */
    private void getSmsPrice() {
        showLoadingProgress("", true);
        SmsAndCallRemoteRequest.getSmsPrice(getRequestId(), new BaseResultCallBack<HttpResult<RespSmsPriceBean>>() {

            @Override
            public void onSuccess(HttpResult<RespSmsPriceBean> httpResult) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), httpResult)) {
                    RespSmsPriceBean smsPriceBean = httpResult.data;//单价
                    if (smsPriceBean != null) {
                        mMsgUnivalence = smsPriceBean.getCloudCallUnivalence();
                        calcVoicePrice();
                        //缓存短信单价
                        SmsTemplateCacheUtils.getInstance().putVoicePrice(mMsgUnivalence);
                    }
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
     * Requires mTemplateBean to be non-null; validate guarantees this on both call paths.
     */
    private void handlerSendVoiceMsg(List<ReqVoiceSendBean.ReceiverDetailBean> sendList) {
        ReqVoiceSendBean voiceSendBean = new ReqVoiceSendBean();
        voiceSendBean.setId(SendUtils.checkIsEmpty(mTemplateBean.getId()));
        voiceSendBean.setReceiverDetail(sendList);
        Logger.i("批量发送语音消息req：" + GsonUtils.toJson(voiceSendBean));
        showLoadingProgress("");
        SmsAndCallRemoteRequest.batchCloudCall(getRequestId(), voiceSendBean, new BaseResultCallBack<HttpResult<Object>>() {

            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), httpResult)) {
                    // The screen closes only when HttpResultHandler accepts the result.
                    MyToastUtils.showSuccessToast(httpResult.resMessage);
                    finish();
                } else {
                    // Per the code's comment, respCode "1002" means an insufficient balance, and
                    // the user is offered the deposit screen; other failures are left to
                    // HttpResultHandler.
                    if (TextUtils.equals(httpResult.respCode, "1002")) {//余额不足
                        showScanDialog("提示", "余额不足，是否立即充值", "充值", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                ARouter.getInstance().build("/user/pay/Deposit").navigation();
                            }
                        });

                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(msg);
            }
        });

        //更多埋点
        int count = sendList.size();
        Map<String, String> map_value = new HashMap<>();
        map_value.put("count", "云呼发送数量");
        MobclickAgent.onEventValue(this, "c1_sa_043", map_value, count);
    }

    /**
     * 保存语音消息到草稿箱
     */
    private void saveVoiceToDrafts(List<ReqVoiceSendBean.ReceiverDetailBean> sendList) {
        ReqVoiceSendBean voiceSendBean = new ReqVoiceSendBean();
        voiceSendBean.setId(SendUtils.checkIsEmpty(mTemplateBean.getId()));
        voiceSendBean.setReceiverDetail(sendList);
        Logger.i("保存语音消息到草稿箱req：" + GsonUtils.toJson(voiceSendBean));
        showLoadingProgress("");
        SmsAndCallRemoteRequest.saveCallToDrafts(getRequestId(), voiceSendBean, new BaseResultCallBack<HttpResult<Object>>() {

            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), httpResult)) {
                    MyToastUtils.showSuccessToast(httpResult.resMessage);
                    finish();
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
