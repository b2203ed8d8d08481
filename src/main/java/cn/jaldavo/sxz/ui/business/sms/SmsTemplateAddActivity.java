/*
 * Adds a new SMS template or edits an existing one, with a title, a body of at most 128 characters
 * and up to three insertable variables. If the launching intent carries a template bean, the
 * screen is in edit mode: the fields are prefilled and submitting asks for confirmation before the
 * edit request; without it the submit sends an add request. A text watcher keeps the character
 * counter current and trims input past the limit, and the variable buttons insert each variable at
 * the cursor only once before HandlerAddSmsTemplate reformats the whole body. After a successful
 * add or edit the screen posts an event with code 10 and closes.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.RespSmsTemplateBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.createorder.handler.HandlerInputFilter;
import cn.jaldavo.sxz.ui.business.sms.handler.CustomVariableEnum;
import cn.jaldavo.sxz.ui.business.sms.handler.HandlerAddSmsTemplate;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/business/sms/SmsTemplateAdd")
public class SmsTemplateAddActivity extends FBusinessActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private String title,content;

    /**
     * Content limit for the counter and the watcher; the same 128 is passed to the content input
     * filter and used in the variable-insert checks.
     */
    private static final int MAX = 128;
    private RespSmsTemplateBean.SmsTemplateBean mSmsTemplateBean = null;

    private TextWatcher textWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;
        private CharSequence wordNum;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // afterTextChanged counts this captured text rather than its Editable argument; both
            // hold the same content.
            wordNum = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = wordNum.length();
            tv_number.setText(length + "/" + MAX);
            selectionStart = etContent.getSelectionStart();
            selectionEnd = etContent.getSelectionEnd();
            // Deletes from one before the selection start to the selection end; with 129
            // characters and the cursor at the end, delete(128, 129) brings the length back to
            // 128.
            if (length > MAX) {
                s.delete(selectionStart - 1, selectionEnd);
                // setText runs this watcher again; on that pass the length is within MAX, so
                // nothing more is deleted.
                etContent.setText(s);
                etContent.setSelection(s.length());
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_template_add;
    }

    @Override
    public void setListener() {
        setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // title and content are stored in fields because the confirm dialog's callback
                // reads them later.
                title = etName.getText().toString().trim();
                content = etContent.getText().toString().trim();
                if(TextUtils.isEmpty(title)){
                    MyToastUtils.showWarnToast("请输入标题");
                } else if(TextUtils.isEmpty(content)){
                    MyToastUtils.showWarnToast("请输入模板内容");
                } else {
                    // A null bean means add mode; an existing template goes through a confirmation
                    // first, since editing sends it back for review.
                    if(null == mSmsTemplateBean){
                        addSmsTemplate(title, content);
                    } else {
                        showScanDialog("提示",  "编辑后需要重新进行模板审核，是否确认保存",
                                "确定", "取消", new ScanDialog.OnFinishListener() {
                                    @Override
                                    public void onClick() {
                                        // The local bean is updated before the request is sent,
                                        // whatever its result.
                                        mSmsTemplateBean.setTitle(title);
                                        mSmsTemplateBean.setContent(content);
                                        String id = mSmsTemplateBean.getId();
                                        editSmsTemplate(id, title, content);
                                    }
                                });
                    }
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Limits of 20 for the title and 128 for the content; the content limit matches MAX.
        HandlerInputFilter.setEtFilter(etName, "[%]", 20);
        HandlerInputFilter.setEtFilter(etContent, "[%]", 128);

        // The watcher is attached before editSmsContent fills the field, so prefilled text also
        // updates the counter.
        etContent.addTextChangedListener(textWatcher);

        setTextTip();

        Intent data = getIntent();
        if (data != null) {
            // The key "VariateTemplateBean" selects edit mode; when it is absent the bean stays
            // null and the screen adds a new template.
            mSmsTemplateBean = data.getParcelableExtra("VariateTemplateBean");
        }
        editSmsContent();
    }

    private void editSmsContent() {
        if (mSmsTemplateBean != null) {
            etName.setText(SendUtils.checkIsEmpty(mSmsTemplateBean.getTitle()));
            etName.setSelection(etName.getText().toString().length());
            // Overwrites the shared content field with the saved body before it is reformatted.
            content = mSmsTemplateBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                etContent.setText(content);
                tv_number.setText(etContent.length() + "/" + MAX);
                processImageAndText();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume and depends only on whether a bean was passed in.
        setToolBarTitle();
    }

    private void setToolBarTitle() {
        if (mSmsTemplateBean == null) {
            toolbar_title.setText("新增模板");
        } else {
            toolbar_title.setText("编辑模板");
        }
    }

    @OnClick({R.id.ll_waybillNo, R.id.ll_mobile, R.id.ll_num})
    public void clickListener(View view) {
        // content is read untrimmed here, so the length checks below count surrounding spaces;
        // index is the cursor position where a variable is inserted.
        content = etContent.getText().toString();
        int index = etContent.getSelectionStart();
        Editable editable = etContent.getText();
        switch (view.getId()) {

            case R.id.ll_waybillNo:
                String smsMailnoName = CustomVariableEnum.SMS_MAILNO.getName();
                // Each variable may appear only once, judged by a contains check on the plain
                // text.
                if(content.contains(smsMailnoName)){
                    MyToastUtils.showWarnToast("单号变量已添加");
                    return;
                }
                // The combined length must not exceed 128. For example, 120 existing characters
                // plus an 8-character name gives 128 and is allowed. The check is skipped when the
                // field is empty.
                int numLength = content.length()+smsMailnoName.length();
                if (!TextUtils.isEmpty(content) && numLength > 128) {
                    MyToastUtils.showWarnToast("插入变量后短信内容将超出最大限制128个字符");
                    return;
                }
                editable.insert(index, smsMailnoName);
                break;

            case R.id.ll_mobile:
                String smsPhoneName = CustomVariableEnum.SMS_PHONE.getName();
                if(content.contains(smsPhoneName)){
                    MyToastUtils.showWarnToast("业务员电话变量已添加");
                    return;
                }
                // Same 128-character rule as the waybill case, with the phone variable's name
                // length.
                int mobileLength = content.length()+smsPhoneName.length();
                if (!TextUtils.isEmpty(content) && mobileLength > 128) {
                    MyToastUtils.showWarnToast("插入变量后短信内容将超出最大限制128个字符");
                    return;
                }
                editable.insert(index, smsPhoneName);
                break;

            case R.id.ll_num:
                String smsSeqName = CustomVariableEnum.SMS_SEQ.getName();
                if(content.contains(smsSeqName)){
                    MyToastUtils.showWarnToast("编号变量已添加");
                    return;
                }
                // Same 128-character rule, with the sequence variable's name length.
                int seqLength = content.length()+smsSeqName.length();
                if (!TextUtils.isEmpty(content) && seqLength > 128) {
                    MyToastUtils.showWarnToast("插入变量后短信内容将超出最大限制128个字符");
                    return;
                }
                editable.insert(index, smsSeqName);
                break;
        }
        // Reached only after an insert; each early return above skips the reformat.
        processImageAndText();
    }

    private void processImageAndText() {
        content = etContent.getText().toString();
        HandlerAddSmsTemplate mHandlerAddSmsTemplate = new HandlerAddSmsTemplate(getContext(), builder -> {
            // The callback replaces the whole text, so the cursor moves to the end rather than
            // after the inserted variable, and setText runs the watcher again, which refreshes the
            // counter.
            etContent.setText(TextUtils.isEmpty(builder) ? "" : builder);
            etContent.setSelection(etContent.getText().toString().length());
        });
        mHandlerAddSmsTemplate.insertTag(content);
    }

    private void addSmsTemplate(String title, String content) {
        showLoadingProgress("");
        SmsAndCallRemoteRequest.addSmsTemplate(getRequestId(),title, content, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                SmsTemplateAddActivity.this.hideLoadingProgress();

                // On success the event with code 10 is posted before the screen closes; on a
                // rejected result the screen stays open with the input intact so the user can
                // resubmit.
                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(result.resMessage);
                    EventBusUtil.sendEvent(new Event<>(10));
                    finish();
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                SmsTemplateAddActivity.this.hideLoadingProgress();

                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * Same flow as addSmsTemplate, but it also sends the template id so the existing template is
     * updated.
     */
    private void editSmsTemplate(String id, String title, String content) {
        showLoadingProgress("");
        SmsAndCallRemoteRequest.editSmsTemplate(getRequestId(), id, title, content, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                SmsTemplateAddActivity.this.hideLoadingProgress();

                if (HttpResultHandler.handler(getContext(), result)) {
                    MyToastUtils.showSuccessToast(result.resMessage);
                    EventBusUtil.sendEvent(new Event<>(10));
                    finish();
                } else {
                    MyToastUtils.showErrorToast(result.resMessage);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                SmsTemplateAddActivity.this.hideLoadingProgress();

                MyToastUtils.showErrorToast(msg);
            }
        });
    }


    /**
     * 自定义点击事件，覆盖父类中的onClick()方法
     */
    class Clickable extends ClickableSpan implements View.OnClickListener{
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener listener){
            mListener = listener;
        }

        @Override
        public void onClick(View view) {
            // Delegates the span's tap to the listener given at construction.
            mListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Each span drawn through this class gets the link colour and no underline.
            ds.setColor(Color.parseColor("#0077FF"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Builds the hint below the content field from two appended segments: the explanation string,
     * and a "view details" link that opens the help page.
     */
    private void setTextTip(){
        SpannableStringBuilder builder = new SpannableStringBuilder();

        //第一段文字
        String s1 = getResources().getString(R.string.sms_template_explain);
        // The first segment gets a Clickable with an empty listener plus a gray colour span, so
        // tapping it does nothing.
        SpannableString sp1 = new SpannableString(s1);

        //第一段添加点击事件
        sp1.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置第一段文字颜色
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#666666"));
        sp1.setSpan(fcs1, 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将第一段添加到builder中
        builder.append(sp1);



        //第二段文字
        String s2 = " 点击查看详情";
        // Tapping this segment routes to the help page with a HelpLabelName parcel under the key
        // "LabelName".
        SpannableString sp2 = new SpannableString(s2);

        //第二段文字添加点击事件
        sp2.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/sto/setting/biz_help")
                        .withParcelable("LabelName", new HelpLabelName("通信相关", "sms", "短信、云呼"))
                        .navigation();
            }
        }), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置第二段文字颜色
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#0077FF"));
        sp2.setSpan(fcs2, 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将第二段添加到builder中
        builder.append(sp2);

        tvTip.setText(builder);
        // ClickableSpan taps are delivered only with LinkMovementMethod set, and the transparent
        // highlight removes the background tint shown on a tap.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setHighlightColor(SendUtils.getColor(R.color.transparent));
    }
}
