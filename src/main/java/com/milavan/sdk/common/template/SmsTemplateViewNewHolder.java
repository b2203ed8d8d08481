/*
 * Binds one SMS template into a list row that has its own send button and a content area that can
 * be tapped. setSmsTemplate shows the name and content and wires two handlers. The send button
 * opens a confirmation dialog whose positive button shows a progress dialog and calls doSendMsg,
 * and the content opens the edit screen through an explicit Intent. doSendMsg queues one request
 * built from getSendMsgParams; success broadcasts the order ids and tells the send listener, while
 * failure only tells the listener. Order ids and entrance type are read when the user taps, so
 * their setters may run before or after binding.
 */
package com.milavan.sdk.common.template;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.model.SmsTemplate;
import com.milavan.sdk.common.model.SmsTemplateAttribute;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.widget.CustomDialog;
import com.milavan.sdk.common.widget.RichTextView;
import com.milavan.sdk.user.R;

import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 模板列表item的View Holder类
 */
public class SmsTemplateViewNewHolder extends BaseViewHolder {
    private TextView mTemplateTitleTV;
    private RichTextView mTemplateContentTV;
    private Button m_sendButton;
    private View mPaddingTopView;
    private SmsTemplate mSmsTemplate;
    private OnTemplateChangedListener listener;
    /**
     * When null, the send button does nothing; otherwise its length goes into the confirmation
     * title, and the array is sent and then broadcast.
     */
    private String[] mOrderIds;

    /**
     * This constructor leaves the view fields null because setupViews is skipped, so
     * setSmsTemplate needs the other constructor.
     */
    public SmsTemplateViewNewHolder(View itemView) {
        super(itemView);
    }

    public SmsTemplateViewNewHolder(Context context, ViewGroup parent,int layoutId) {
        super(context, parent, layoutId);
        setupViews();
    }

    private void setupViews() {

        mTemplateTitleTV = (TextView) findViewById(R.id.template_title_tv);
        mTemplateContentTV = (RichTextView) findViewById(R.id.template_content_tv);
        m_sendButton = (Button) findViewById(R.id.send_sms_button);
        mPaddingTopView = findViewById(R.id.padding_top_view);
    }

    /**配置短信模板资料*/
    public void setSmsTemplate(final SmsTemplate smsTemplate) {
        // Kept so the edit handler and getSendMsgParams use the template that was bound most
        // recently.
        mSmsTemplate = smsTemplate;
        mTemplateTitleTV.setText(smsTemplate.getTemplateName());

        mTemplateContentTV.setRichText(smsTemplate.getContent(),
                smsTemplate.getParameters().getParameters(),
                0xFA641F,
                0x8A9299,
                true);

        m_sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With two ids, for example, the title shows 2 before the template title.
                if(mOrderIds != null) {
                    CNStatisticHelper.customHit("Page_CNDDeliverSDK_SelectSMS", "select");
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                    builder.setTitle("确认发送"+mOrderIds.length+"条"+smsTemplate.getTitle()+"吗?");
                    builder.setMessage(smsTemplate.getRealContent());
                    builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CNStatisticHelper.customHit("Page_CNDDeliverSDK_SelectSMS", "boxConfirm");
                            // The progress dialog opens before doSendMsg because that method
                            // closes it on every outcome, including a repeat tap while a send is
                            // pending.
                            showProgressDialog("发送中...");
                            doSendMsg();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CNStatisticHelper.customHit("Page_CNDDeliverSDK_SelectSMS", "boxCancel");
                            dialog.dismiss();
                        }
                    });
                    builder.setTitleIcon(R.drawable.cn_send_msg_dialog_icon);
                    builder.create(R.layout.cn_custom_dialog_blue).show();
                }
            }
        });

        // A tap on the content opens the edit screen directly, with the edit flag set to true and
        // the template passed as extras.
        mTemplateContentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CNStatisticHelper.customHit("Page_CNDDeliverSDK_SelectSMS", "edit");
                Intent intent = new Intent(getContext(), EditTemplateActivity.class);
                intent.putExtra(EditTemplateActivity.PARAMS_ISEDITMODE,true);
                intent.putExtra(EditTemplateActivity.PARAMS_TEMPLATE, mSmsTemplate);
                startActivityWithoutRouter(intent);
            }
        });
    }

    /**
     * Marks a send in flight: it is set when the request is queued and reset to null in both
     * callbacks.
     */
    private JsonObjectRequest mSendMsgRequest;
    private void doSendMsg() {
        // While a request is pending, a new confirmation only closes the progress dialog.
        if(mSendMsgRequest != null) {
            dismissProgressDialog();
        } else {
            mSendMsgRequest = CPJsonObjectRequest.generatorLKJsonObjectRequest("milavan_yima_sms_send_response",
                    getSendMsgParams(),
                    new CPJsonObjectRequest.RequestHandler() {
                        @Override
                        public void onResponseSuccess(JSONObject jsonObject) {
                            notifySmsSendComplete();
                            dismissProgressDialog();
                            mSendMsgRequest = null;
                            if(mSendMsglistener != null) {
                                mSendMsglistener.onSendMsgSuccess();
                            }
                        }

                        @Override
                        public void onResponseFailed(SimpleMsg simpleMsg) {
                            dismissProgressDialog();
                            mSendMsgRequest = null;
                            if(mSendMsglistener != null) {
                                mSendMsglistener.onSendMsgFailed();
                            }
                        }
                    });
            // Caching is turned off on the Volley request, so no cached response is used for a
            // send.
            mSendMsgRequest.setShouldCache(false);
            CourierSDK.instance().requestQueue().add(mSendMsgRequest);
        }
    }

    /**
     * method is fixed, and paras is a JSON map with entranceType at its top level beside content,
     * orderIdList, templateName and templateId. For example, entrance type 1 gives entranceType
     * "1" directly in paras, not inside content.
     */
    private TreeMap<String,String> getSendMsgParams() {
        TreeMap<String,String> paramlist=new TreeMap<String, String>();
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        HashMap<String, String> params = new HashMap<String, String>();
        for(SmsTemplateAttribute attribute :mSmsTemplate.getParameters().getParameters()) {
            // Only client-editable attributes are sent, keyed by their title, so of two such
            // attributes with one title only the later value is kept.
            if("CLIENT_EDITABLE_PARAMETER".equals(attribute.getType())) {
                params.put(attribute.getTitle(), attribute.getValue());
            }
        }
        parameter.put("entranceType",String.valueOf(entranceType));
        parameter.put("content",params);
        parameter.put("orderIdList",mOrderIds);
        parameter.put("templateName",mSmsTemplate.getTemplateName());
        parameter.put("templateId",mSmsTemplate.getTemplateId());
        paramlist.put("method","milavan.yima.sms.send");
        paramlist.put("paras", JSON.toJSONString(parameter));
        return paramlist;
    }

    public void setOnTemplateChangedListener(OnTemplateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Defaults to 0 and is sent as a string in paras.
     */
    private int entranceType;//入口类型

    public int getEntranceType() {
        return entranceType;
    }

    public void setEntranceType(int entranceType) {
        this.entranceType = entranceType;
    }

    public void setOrderIds(String[] orderIds) {
        mOrderIds = orderIds;
    }

    /**
     * An empty or null id array skips the broadcast even though the send succeeded.
     */
    private void notifySmsSendComplete() {
        if(mOrderIds != null && mOrderIds.length != 0) {
            Intent intent = new Intent("order_notification_state_changed");
            intent.putExtra("order_ids", mOrderIds);
            getContext().sendBroadcast(intent);
        }
    }

    /**
     * Optional; when null, the only sign of the result is the progress dialog closing.
     */
    private SendMsgListener mSendMsglistener;

    public void setSendMsglistener(SendMsgListener listener) {
        this.mSendMsglistener = listener;
    }
}
