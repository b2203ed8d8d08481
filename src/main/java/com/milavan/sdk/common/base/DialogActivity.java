/*
 * Shows one non-cancelable dialog described by a DialogModel passed in the intent, and closes the
 * activity through its buttons. onCreate reads the model, initDialogParams fills default button
 * texts and reads the update flags from its extras, and showDialog then builds the dialog from
 * that adjusted model, so this order matters. For update dialogs, key events are routed to the
 * activity, and the positive button view gets a listener that opens the download URL.
 */
package com.milavan.sdk.common.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.model.DialogModel;
import com.milavan.sdk.common.model.KickedMsg;
import com.milavan.sdk.common.widget.CustomDialog;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.push.ACCSPushManager;

public class DialogActivity extends CPBaseFragmentActivity {

	private CustomDialog mDialog;
	private DialogInterface.OnClickListener mNegativeButtonListener;
	private DialogInterface.OnClickListener mPositiveButtonListener;
	private boolean mIsGlobal;

	private DialogModel mDialogModel;

	//强制升级需求更新为,Navigation按钮和背景按钮均不可点击
	private boolean needUpdate;
	/**
	 * Read together with needUpdate from the model's extras; when true it clears the negative
	 * button text and makes onKeyDown consume every key press.
	 */
	private boolean needForceUpdate;
	public static final String DEFAULT_POSITIVE_BUTTON_TEXT = "查看详情";
	public static final String DEFAULT_NEGATIVE_BUTTON_TEXT = "知道了";
	private String downloadUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_dialog);

		mDialogModel = getIntent().getParcelableExtra("dialog_model");
		// Without a model there is nothing to show, so the activity closes before any field of it
		// is read.
		if (mDialogModel == null) {
			finish();
			return;
		}


		initDialogParams();

		showDialog();
	}

	private void showDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle(mDialogModel.title)
				.setMessage(mDialogModel.msg)
				.setCancelable(false)
				.setGlobal(false)
				.setCanceledOnTouchOutside(false)
				.setNegativeButton(mDialogModel.NegativeButtonText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}

				})
				.setPositiveButton(mDialogModel.PositiveButtonText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// A kicked-user model takes precedence over url; its extraMsg is
							// parsed from JSON into KickedMsg.
							if (mDialogModel.isBeKicked) {
								// 关闭所有activity,显示登录
								CourierSDK.instance().finishActivityAll();

								KickedMsg mKickedMsg = JSON.parseObject(mDialogModel.extraMsg, KickedMsg.class);
								// 显示登录
								ACCSPushManager.kickUserSendToApp(mKickedMsg);

							} else if (!TextUtils.isEmpty(mDialogModel.url)) {
								// Otherwise a non-empty url is opened with ACTION_VIEW, carrying
								// the model's extraData bundle as an extra.
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mDialogModel.url));
								intent.putExtra("dialog_extra_data", mDialogModel.extraData);
								startActivity(intent);
							}
							// If anything above throws, the exception is printed and the
							// activity still finishes.
							finish();
						} catch (Exception e) {
							e.printStackTrace();
							finish();
						}
					}
				});
		mDialog = builder.create();
		//升级类型dialog: 按键交给Activity处理, 确认按钮打开下载地址
		if (needUpdate){
			try {
				// Dialog key events are passed to dispatchKeyEvent, so they reach this activity's
				// onKeyDown, which consumes them only when needForceUpdate is set.
				mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						return dispatchKeyEvent(event);
					}
				});

				// This listener only opens downloadUrl with ACTION_VIEW and does not call finish.
				mDialog.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
						startActivity(intent);
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		mDialog.show();
	}

	private void initDialogParams() {
		//params default handle
		if (mDialogModel.userDefaultButton) {
			if (TextUtils.isEmpty(mDialogModel.PositiveButtonText))
				mDialogModel.PositiveButtonText = DEFAULT_POSITIVE_BUTTON_TEXT;
			if (TextUtils.isEmpty(mDialogModel.NegativeButtonText))
				mDialogModel.NegativeButtonText = DEFAULT_NEGATIVE_BUTTON_TEXT;
		}

		Bundle extraData = mDialogModel.extraData;
		// Update flags are read only for download models that carry extras; otherwise both stay
		// false and downloadUrl stays null.
		if (mDialogModel.isDownload && extraData != null){
			needForceUpdate = extraData.getBoolean("extra.need.force.update");
			needUpdate = extraData.getBoolean("extra.need.update");
			downloadUrl = mDialogModel.url;

		}

		if (needUpdate){
			mDialogModel.iconRes = 0;
		}

		if (needForceUpdate){
			mDialogModel.NegativeButtonText = null;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mDialog != null)
			mDialog.dismiss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Under a forced update every key press is reported as handled, so back does not close the
		// activity.
		if (needForceUpdate){
			return true;
		} else return super.onKeyDown(keyCode, event);
	}
}
