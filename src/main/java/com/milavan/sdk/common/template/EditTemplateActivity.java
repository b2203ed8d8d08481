/*
 * Lets the user add or edit a local SMS template built from a server-supplied template. The server
 * list is kept as JSON text in preferences under "template_list_info"; when it is absent
 * getTemplateList fetches and stores it, and setupView then parses it into mSmsTemplates and fills
 * the spinner, the editable-parameter list and the RichTextView preview. isEditMode decides where
 * the current template comes from: getSelectedTemplateNow returns mSelectedTemplate in edit mode
 * and otherwise the spinner's selected entry. Parameter edits return through onAttributeChanged,
 * and the save button validates every client-editable value before writing the template through
 * SmsTemplateCacheHelper and finishing.
 */
package com.milavan.sdk.common.template;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.helper.SmsTemplateCacheHelper;
import com.milavan.sdk.common.model.SmsTemplate;
import com.milavan.sdk.common.model.SmsTemplateAttribute;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.util.Keyboards;
import com.milavan.sdk.common.widget.RichTextView;
import com.milavan.sdk.common.widget.WrapContentListView;
import com.milavan.sdk.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnAttributeChangedListener so the parameter adapter, created with this activity, can
 * push edited values back; onAttributeChanged relies on setupView having already created
 * mRichTextView and the adapters.
 */
public class EditTemplateActivity extends ToolbarActivity implements OnAttributeChangedListener{

	/**
	 * Intent extra keys read in onCreate; the template extra must be a Parcelable SmsTemplate and
	 * the mode flag is a boolean that defaults to false.
	 */
	public static String PARAMS_TEMPLATE = "template";
	public static String PARAMS_ISEDITMODE = "is_editmode";
	private boolean isEditMode;
	private View mRetryLay;
	private View mEditTemplateInfoLay;
	private Button mSaveBtn;
	private Spinner mSpinner;
	private WrapContentListView mSmstemplateAttributesList;
	private RichTextView mRichTextView;
	private ChooseTemplateAdapter mChooseTemplateAdapter;
	private EditAttributesAdapter mEditAttributesAdapter;
	private List<SmsTemplate> mSmsTemplates;
	/**
	 * In edit mode this is the template being edited; in add mode it only preselects a spinner
	 * entry and is replaced by the chosen entry on save.
	 */
	private SmsTemplate mSelectedTemplate;
	@Override
	public void onCreate(Bundle savedinstanceState) {
		super.onCreate(savedinstanceState);
		getToolbar().setNavigationIcon(R.drawable.cn_icon_blue_back);
		// The instanceof check ignores an extra of another type, leaving mSelectedTemplate null so
		// setupView falls back to index 0.
		if (getIntent().hasExtra(PARAMS_TEMPLATE) && getIntent().getParcelableExtra(PARAMS_TEMPLATE) instanceof SmsTemplate) {
			mSelectedTemplate = getIntent().getParcelableExtra(PARAMS_TEMPLATE);
		}
		if (getIntent().hasExtra(PARAMS_ISEDITMODE)) {
			isEditMode = getIntent().getBooleanExtra(PARAMS_ISEDITMODE, 
					false);
		}
		if (isEditMode) {
			setTitle("编辑短信模板");
		}else {
			setTitle("添加短信模板");
		}
		mRetryLay = findViewById(R.id.retry_lay);
		mEditTemplateInfoLay = findViewById(R.id.edit_template_info_lay);
		mSaveBtn = (Button) findViewById(R.id.save_btn);
		// Retry requests the template list again after a failed fetch; until it succeeds
		// showRetryView keeps the form hidden.
		findViewById(R.id.retry_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProgressDialog("模板获取中");
				getTemplateList();
			}
		});
		// A non-empty cached list builds the form at once; otherwise the form is built only after
		// getTemplateList succeeds, under a progress dialog.
		if (!TextUtils.isEmpty(CourierSDK.instance().preferences().getString("template_list_info", ""))) {
			setupView();
		}else{
			showProgressDialog("模板获取中");
			getTemplateList();
		}
	}
	private void showRetryView(){
		mSaveBtn.setVisibility(View.GONE);
		mEditTemplateInfoLay.setVisibility(View.GONE);
		mRetryLay.setVisibility(View.VISIBLE);
	}
	/**
	 * Builds the whole form from the cached JSON, called either from onCreate or from the fetch
	 * callback; it must finish before onAttributeChanged or the save button are used.
	 */
	private void setupView(){
		mRetryLay.setVisibility(View.GONE);
		mSaveBtn.setVisibility(View.VISIBLE);
		mEditTemplateInfoLay.setVisibility(View.VISIBLE);
		
		mSpinner = (Spinner) findViewById(R.id.cn_template_type);
		mSmstemplateAttributesList = (WrapContentListView) findViewById(R.id.smstemplate_attributes);
		mChooseTemplateAdapter = new ChooseTemplateAdapter();
		mSmsTemplates = JSON.parseArray(CourierSDK.instance()
				.preferences().getString("template_list_info", ""),
				SmsTemplate.class);
		// Edit mode narrows the spinner to the single template being edited, so index 0 always
		// refers to it.
		if (isEditMode) {
			mSmsTemplates.clear();
			mSmsTemplates.add(mSelectedTemplate);
		}
		mChooseTemplateAdapter.addTemplateList(mSmsTemplates);
		mSpinner.setAdapter(mChooseTemplateAdapter);
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Selection changes only rebuild the form in add mode; in edit mode the list holds
				// one template.
				if (!isEditMode) {
					ChooseTemplateAdapter adapter = (ChooseTemplateAdapter) mSpinner
							.getAdapter();
					// The adapter's selected id is updated first because getSelectedTemplateNow
					// reads the position from it when rebuilding the parameter list and preview
					// below.
					adapter.setSelectedItemId(position);
					adapter.notifyDataSetChanged();
					ArrayList<SmsTemplateAttribute> attributes = new ArrayList<SmsTemplateAttribute>();

					// Keeps only parameters typed CLIENT_EDITABLE_PARAMETER; the others appear
					// only in the preview text.
					for (int i = 0; i < getSelectedTemplateNow().getParameters()
							.getParameters().length; i++) {
						if ("CLIENT_EDITABLE_PARAMETER".equals(getSelectedTemplateNow()
								.getParameters().getParameters()[i].getType())) {
							attributes.add(getSelectedTemplateNow()
									.getParameters().getParameters()[i]);
						}
					}
					mEditAttributesAdapter.resetAttributeList(attributes);
					mEditAttributesAdapter.notifyDataSetChanged();
					mRichTextView.setRichText(getSelectedTemplateNow().getContent(),
							getSelectedTemplateNow().getParameters().getParameters());
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Looks up the passed template by template id; if found, both adapter and spinner move to
		// that index, otherwise the adapter falls back to index 0 without moving the spinner. For
		// example, an id equal to the third entry's gives selectedId 2.
		if (mSelectedTemplate != null) {
			int selectedId = -1;
			for (int i = 0; i < mSmsTemplates.size(); i++) {
				if (mSelectedTemplate.getTemplateId()
						.equals(mSmsTemplates.get(i).getTemplateId())) {
					selectedId = i;
					break;
				}
			}
			if (selectedId != -1) {
				mChooseTemplateAdapter.setSelectedItemId(selectedId);
				mSpinner.setSelection(selectedId);
			} else {
				mChooseTemplateAdapter.setSelectedItemId(0);
			}
		}else {
			mChooseTemplateAdapter.setSelectedItemId(0);
		}
		
		// Builds the initial parameter list for whichever template is now selected, using the same
		// filter as the selection listener.
		mEditAttributesAdapter = new EditAttributesAdapter(this);
		ArrayList<SmsTemplateAttribute> attributes = new ArrayList<SmsTemplateAttribute>();
		for (int i = 0; i < getSelectedTemplateNow().getParameters()
				.getParameters().length; i++) {
			if ("CLIENT_EDITABLE_PARAMETER".equals(getSelectedTemplateNow()
					.getParameters().getParameters()[i].getType())) {
				attributes.add(getSelectedTemplateNow().getParameters()
						.getParameters()[i]);
			}
		}
		mEditAttributesAdapter.addAttributeList(attributes);
		mSmstemplateAttributesList.setAdapter(mEditAttributesAdapter);

		mRichTextView = (RichTextView) findViewById(R.id.template_content_tv);
		mRichTextView.setRichText(getSelectedTemplateNow().getContent(),
				getSelectedTemplateNow().getParameters().getParameters());
		
		
		// Walks every parameter of the current template in order and stops at the first failure
		// with a toast, so nothing is saved unless all editable values pass.
		mSaveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SmsTemplateAttribute smsTemplateAttributeFirst = null;
				for (SmsTemplateAttribute attribute: getSelectedTemplateNow().getParameters().getParameters()) {
					if ("CLIENT_EDITABLE_PARAMETER".equals(attribute.getType())) {
						if (TextUtils.isEmpty(attribute.getValue())) {
							Toast.makeText(EditTemplateActivity.this, "请输入"+attribute.getDesp(), Toast.LENGTH_SHORT).show();
							return;
						}
						if (smsTemplateAttributeFirst == null) {
							smsTemplateAttributeFirst = attribute;
						}
						// Number values are compared by value, others by length. A number that
						// fails to parse counts as 0, so with min 1 it is reported as too small.
						// With max 3, the text "abcd" has length 4 and is rejected as over the
						// limit.
						if (SmsTemplateAttribute.VALUETYPE_NUMBER.equals(attribute.getValueType())) {
							int num = 0;
							try {
								num = Integer.parseInt(attribute.getValue());
							} catch (Exception e) {
							}
							if (num > attribute.getMax()) {
								Toast.makeText(EditTemplateActivity.this, "您输入的"+attribute.getDesp()+"超过最大限制", Toast.LENGTH_SHORT).show();
								return;
							}
							if (num < attribute.getMin()) {
								Toast.makeText(EditTemplateActivity.this, "您输入的"+attribute.getDesp()+"太小了", Toast.LENGTH_SHORT).show();
								return;
							}
						}else {
							if (attribute.getValue().length() > attribute.getMax()) {
								Toast.makeText(EditTemplateActivity.this, "您输入的"+attribute.getDesp()+"超过最大限制", Toast.LENGTH_SHORT).show();
								return;
							}
							if (attribute.getValue().length() < attribute.getMin()) {
								Toast.makeText(EditTemplateActivity.this, "您输入的"+attribute.getDesp()+"太短了", Toast.LENGTH_SHORT).show();
								return;
							}
						}
					}
				}
				// Add mode saves the chosen server template under a fresh UUID private id and the
				// current time; edit mode keeps the template's existing ones.
				if (!isEditMode) {
					mSelectedTemplate = mSmsTemplates.get(mChooseTemplateAdapter
							.getSelectItemId());
					mSelectedTemplate.setTemplatePrivateId(UUID.randomUUID().toString());
					mSelectedTemplate.setCreateTime(System.currentTimeMillis());
				}

				// The saved name is the title plus "-", the first editable value and its suffix;
				// e.g. title "T", value "5", suffix "min" gives "T-5min". With no editable
				// parameters the name is just the title.
				String s = "";
				if (smsTemplateAttributeFirst == null) {
					s="";
				}else {
					s=  "-"+smsTemplateAttributeFirst.getValue()+smsTemplateAttributeFirst.getSuffix();
				}
				
				mSelectedTemplate.setTemplateName(mSelectedTemplate.getTitle()+s);
				SmsTemplateCacheHelper.instance().update(mSelectedTemplate);
				Keyboards.hide(mSmstemplateAttributesList);
				CNStatisticHelper.customHit("Page_CNDDeliverSDK_SMSEdit","save");
				finish();
			}
		});
		
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.cn_edit_template_lay;
	}

	/**
	 * Sets the value on every parameter whose title matches, then redraws the preview so it shows
	 * the new value at once.
	 */
	@Override
	public void onAttributeChanged(String attributeValue, String attributeTitle) {
		for (int i = 0; i < getSelectedTemplateNow().getParameters()
				.getParameters().length; i++) {
			if (getSelectedTemplateNow().getParameters().getParameters()[i]
					.getTitle().equals(attributeTitle)) {
				getSelectedTemplateNow().getParameters().getParameters()[i]
						.setValue(attributeValue);
			}
		}
		mRichTextView.setRichText(getSelectedTemplateNow().getContent(),
				getSelectedTemplateNow().getParameters().getParameters());
	}

	/**
	 * In add mode this depends on the adapter's selected id being a valid index into
	 * mSmsTemplates.
	 */
	private SmsTemplate getSelectedTemplateNow() {
		return isEditMode ? mSelectedTemplate : mSmsTemplates.get(mChooseTemplateAdapter
				.getSelectItemId());
	}
	private JsonObjectRequest templateListRequest;
	/**
	 * Request parameters are the API method name and the last stored template version, "0" when
	 * none has been stored yet.
	 */
	private TreeMap<String, String> getTemplateListParams() {
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("method", "milavan.yima.sms.template.get");
		params.put("version",
				CourierSDK.instance().preferences()
						.getString("template_version", "0"));
		return params;
	}

	/**
	 * Fetches the server template list. On success with template_list.sms_template present, the
	 * array is stored as JSON text, setupView builds the form, and the response version, if any,
	 * is stored for the next request. A response without that array only closes the progress
	 * dialog; a failed request shows the retry layout.
	 */
	private void getTemplateList() {
		templateListRequest = CPJsonObjectRequest
				.generatorLKJsonObjectRequest(
						"milavan_yima_sms_template_get_response",
						getTemplateListParams(),
						new CPJsonObjectRequest.RequestHandler() {
							@Override
							public void onResponseSuccess(JSONObject response) {
								dismissProgressDialog();
								try {
									if (response.has("template_list")) {
										if (response.getJSONObject("template_list").has("sms_template")) {
											CourierSDK
											.instance()
											.preferences()
											.edit()
													.putString(
															"template_list_info",
															response.getJSONObject("template_list")
																		.getJSONArray("sms_template")
																		.toString()
															).commit();
											setupView();
											if (response.has("version")) {
												CourierSDK
												.instance()
												.preferences()
												.edit()
														.putString(
																"template_version",
																response.getString("version")).commit();
											}
										}
									}									
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onResponseFailed(SimpleMsg errorMsg) {
								dismissProgressDialog();
								showRetryView();
							}

						});
		// Disabling Volley's response cache makes every retry go to the network.
		templateListRequest.setShouldCache(false);
		CourierSDK
				.instance()
				.requestQueue()
				.add(templateListRequest);
	}
	@Override
	public String getPageName() {
		return "Page_CNDDeliverSDK_SMSEdit";
	}
}
