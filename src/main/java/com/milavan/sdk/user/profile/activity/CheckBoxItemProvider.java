/*
 * Binds a title, subtitle and checkbox row, and turns each user toggle into a server request that
 * switches automatic order taking on or off. bindView sets the checkbox state while no listener is
 * attached, keeps the new listener in the view's tag, and then attaches it. updateAutoWorkStatus
 * sends the request through the SDK's Volley queue and saves the new value in preferences on
 * success. On failure it puts the box back through the tagged listener, so the revert does not
 * send a second request.
 */
package com.milavan.sdk.user.profile.activity;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.base.MTSimpleAdapter.provider.ViewProvider;
import com.milavan.sdk.common.base.MTSimpleAdapter.viewholder.ViewHolder;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.util.MessageUtils;
import com.milavan.sdk.common.util.PreferencesUtils;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.entity.User;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 选中状态ViewProvider
 */
public class CheckBoxItemProvider implements ViewProvider<CheckBoxItem> {

    @Override
    public void bindView(Context context, ViewHolder viewHolder, int position, CheckBoxItem data) {
        viewHolder.setText(R.id.title, data.getTitle());

        viewHolder.setText(R.id.subTitle, data.getSubTitle());


        final CheckBox checkBox = (CheckBox) viewHolder.findViewById(R.id.checkbox);
        // Any previous listener is detached and the new one is attached after the state is set, so
        // this initial setChecked does not trigger a listener or send a request.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(data.isChecked());
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // The statistics event name tells the two directions apart on the same page name
                // used by PersonCenterActivity.
                final String workStatus = isChecked ? "autoWorkOn" : "autoWorkOff";
                CNStatisticHelper.customHit("Page_CNDTakingSDK_Me", workStatus);

                //自动接单开关
                updateAutoWorkStatus(checkBox, isChecked ? 1 : 0);
            }
        };
        // The listener is kept under the checkbox id so the failure callback can find it again and
        // reattach it after reverting.
        checkBox.setTag(R.id.checkbox, listener);
        checkBox.setOnCheckedChangeListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn_setting_checkbox_list_item;
    }

    private void updateAutoWorkStatus(final CheckBox checkBox, int workStatus){
        // Captured once so both callbacks know which value was asked for: 1 means on, 0 means off.
        final boolean autoWork = workStatus == 1;
        JsonObjectRequest request = CPJsonObjectRequest.generatorLKJsonObjectRequest("milavan_guoguo_courier_autoonline_update_response", getWorkStatusParams(workStatus), new CPJsonObjectRequest.RequestHandler() {
            @Override
            public void onResponseSuccess(JSONObject response) {
                // The local "auto_work" preference changes only after the server accepts the
                // change.
                PreferencesUtils.putBoolean("auto_work", autoWork);
            }

            @Override
            public void onResponseFailed(SimpleMsg msg) {
                // The listener is detached around setChecked so the revert does not call
                // updateAutoWorkStatus again. For example, the user checks the box, the request
                // with auto_online 1 fails, the box returns to unchecked, and the listener is
                // restored for later taps.
                CompoundButton.OnCheckedChangeListener listener =
                        (CompoundButton.OnCheckedChangeListener) checkBox.getTag(R.id.checkbox);
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(!autoWork);
                checkBox.setOnCheckedChangeListener(listener);
                MessageUtils.showToast(msg.getMsg());
            }
        });
        // Volley does not cache this response, so each toggle goes to the network.
        request.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(request);
    }


    /**
     * @param work_status 0:不自动接单   	1:自动接单
     */
    private TreeMap<String, String> getWorkStatusParams(int work_status) {
        TreeMap<String, String> paramsMaps = new TreeMap<>();
        paramsMaps.put("method", "milavan.guoguo.courier.autoonline.update");
        User user = CourierSDK.instance().accountService().userInfo();
        // With no logged-in user, courier_id is left out and only method and auto_online are sent.
        if (user != null) {
            paramsMaps.put("courier_id", user.getUserId());
        }
        paramsMaps.put("auto_online", String.valueOf(work_status));
        return paramsMaps;
    }
}
