/*
 * Lists the user's saved SMS templates so one can be sent to the selected orders. On first entry
 * for a user with an empty cache, two pickup-notice templates are derived from the cached server
 * list and stored, and a per-user preference flag records this. The adapter receives the order
 * ids, entrance type and this activity as send listener; a successful send returns the order ids
 * with RESULT_OK. The add button opens the edit screen, and onResume reloads the cache so
 * templates saved there appear on return.
 */
package com.milavan.sdk.common.template;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.helper.SmsTemplateCacheHelper;
import com.milavan.sdk.common.model.SmsTemplate;
import com.milavan.sdk.common.model.SmsTemplateAttribute;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.entity.User;

import java.util.List;
import java.util.UUID;

public class SmsTemplateListActivity extends ToolbarActivity implements SendMsgListener{
	public static String PARAM_ORDERIDS = "orderids";
	public static final String PARAM_ENTRANCETYPE = "entranceType";
	/**
	 * Entrance types arrive through PARAM_ENTRANCETYPE and are forwarded to every row; when the
	 * extra is absent the type stays 0.
	 */
	public static final int TYPE_SINGLE_MESSAGE_ORDER = 1;
	public static final int TYPE_MULTI_MESSAGE_ORDER = 2;
	public static final int TYPE_SINGLE_MESSAGE_SCAN = 3;
	public static final int TYPE_MULTI_MESSAGE_SCAN = 4;
	private SmsTemplateAdapter mAdapter;
	public String[] orderIds;
	public int entranceType;
	private RecyclerView recyclerView;
	@Override
	public void onCreate(Bundle savedinstanceState) {
		super.onCreate(savedinstanceState);
		getToolbar().setNavigationIcon(R.drawable.cn_icon_blue_back);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mAdapter = new SmsTemplateAdapter();

		//判断是否加载了预设模板
		SharedPreferences sp = CourierSDK.instance().preferences();
		// Seeding runs only when this user's flag is unset and the cache is empty; the flag is
		// written only if the source template was found, so a missing server list lets it try
		// again on the next visit. Any exception here is printed and ignored, and the list still
		// loads.
		try{
			if((!sp.contains(getLoadDefaultTemplateKey())) && 
					(SmsTemplateCacheHelper.instance().getDataListFromCache().isEmpty())){
				if(getDefaultTemplates()){
					sp.edit().putBoolean(getLoadDefaultTemplateKey(), Boolean.TRUE).commit();
				}
			}
		}catch (Exception e){
			System.out.print("haha,sijile");
		}
		// Loaded here and again in onResume, which clears the items first so the list is not
		// doubled.
		mAdapter.insertItems(SmsTemplateCacheHelper.instance().resetSectionIndex(SmsTemplateCacheHelper.instance().getSortedList()), 0);
		mAdapter.setEnd(true);
		if (getIntent().hasExtra(PARAM_ORDERIDS)) {
			orderIds = getIntent().getStringArrayExtra(PARAM_ORDERIDS);
		}
		if(getIntent().hasExtra(PARAM_ENTRANCETYPE)){
			entranceType = getIntent().getIntExtra(PARAM_ENTRANCETYPE, 0);
		}
		mAdapter.setOrderIds(orderIds);
		mAdapter.setEntranceType(entranceType);
		// The title shows how many orders were passed in, 0 when none were.
		setTitle("已选择" + (orderIds == null ? 0 : orderIds.length) + "人");
		mAdapter.setSendMsgListener(this);
		recyclerView.setAdapter(mAdapter);
		findViewById(R.id.add_template_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CNStatisticHelper.customHit("Page_CNDDeliverSDK_SMSTempList", "add");
				Phoenix.navigation(v.getContext(), "delivery_edit_sms_template").start();
			}
		});
	}

	/**
	 * 当前用户是否已加载默认模板的标记键
	 */
	String getLoadDefaultTemplateKey(){
		// The flag key includes the user id; with no user all such sessions share one fixed key.
		User user = CourierSDK.instance().accountService().userInfo();
		return "sms_template_is_load_default" + (user == null ? " userInfo is null" : user.getUserId());
	}
	@Override
	protected void onResume() {
		super.onResume();
		mAdapter.clearItems();
		mAdapter.insertItems(SmsTemplateCacheHelper.instance().resetSectionIndex(SmsTemplateCacheHelper.instance().getSortedList()), 0);
		mAdapter.notifyDataSetChanged();
	}
	@Override
	protected int getLayoutResource() {
		return R.layout.cn_template_list_layout;
	}

	@Override
	public void onSendMsgSuccess() {
		Toast.makeText(SmsTemplateListActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
		Intent i = new Intent();
		// Hands the order ids back so the caller knows which orders were messaged.
		i.putExtra("order_ids", orderIds);
		setResult(RESULT_OK, i);
		finish();
	}

	@Override
	public void onSendMsgFailed() {
		Toast.makeText(SmsTemplateListActivity.this, "发送失败，请重新再试", Toast.LENGTH_SHORT).show();

	}
	@Override
	public String getPageName() {
		return "Page_CNDDeliverSDK_SelectSMS";
	}

	/**
	 * 复制本地的默认模板,保存到用户已有模板中
	 */
	private Boolean getDefaultTemplates(){
		// Picks the server template with the pickup-notice title; if several match, the last one
		// wins.
		List<SmsTemplate> smsTemplates = JSON.parseArray(CourierSDK
				.instance()
				.preferences().getString("template_list_info", ""),
				SmsTemplate.class);
		Boolean result = Boolean.FALSE;
		SmsTemplate smsTemplate = null;
		if(smsTemplates != null && (!smsTemplates.isEmpty())){
			for(SmsTemplate template : smsTemplates){
				if("取件通知短信".equals(template.getTitle())){
					smsTemplate = template;
				}
			}
		}

		// For each parameter titled receiptPlace the template gets a new private id, a preset
		// place value and a name, and is added to the cache; the same is then done on a copy with
		// a second place. The result is true whenever the titled template exists, even if no
		// receiptPlace parameter was found.
		if(smsTemplate != null){
			SmsTemplate smsTemplateDefault = smsTemplate;
			for(SmsTemplateAttribute attribute : smsTemplateDefault.getParameters().getParameters()){
				if("receiptPlace".equals(attribute.getTitle())){
					smsTemplateDefault.setTemplatePrivateId(UUID.randomUUID().toString());
					attribute.setValue("门口保安处");
					smsTemplateDefault.setTemplateName("取件通知-门口保安处");
					SmsTemplateCacheHelper.instance().add(smsTemplateDefault);
				}
			}

			SmsTemplate smsTemplatePro = (SmsTemplate)smsTemplate.clone();
			// When clone returns null the original object is reused and modified a second time.
			if(smsTemplatePro == null){
				smsTemplatePro = smsTemplate;
			}
			for (SmsTemplateAttribute attribute : smsTemplatePro.getParameters().getParameters()){
				if("receiptPlace".equals(attribute.getTitle())){
					smsTemplatePro.setTemplatePrivateId(UUID.randomUUID().toString());
					attribute.setValue("小区门口");
					smsTemplatePro.setTemplateName("取件通知-小区门口");
					SmsTemplateCacheHelper.instance().add(smsTemplatePro);
				}
			}
			result = Boolean.TRUE;
		}else {
			result = Boolean.FALSE;
		}
		return result;
	}

}
