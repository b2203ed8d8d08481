/*
 * Hosts the personal-center screen. onCreate sets the back icon, looks up the message-center menu
 * in the toolbar, puts a new PersonCenterFragment in the container and starts a dispatch-area
 * configuration query. The query posts the courier's cp_code and last known location. A workflow
 * step unwraps the data, and on the UI thread a dialog is shown only when the server sets
 * show_dialog to true. The dialog's positive button opens the dispatch area setting route. Whether
 * the dialog can be dismissed depends on show_negative_button.
 */
package com.milavan.sdk.user.profile.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.fastjson.annotation.JSONField;
import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.constants.CNApis;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.common.widget.CustomDialog;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.MessageCenterMenu;
import com.milavan.sdk.user.api.ApiPostParam;
import com.milavan.sdk.user.profile.PersonCenterFragment;
import com.milavan.wireless.locus.SimpleLocation;
import com.litesuits.http.annotation.HttpMethod;
import com.litesuits.http.annotation.HttpUri;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.request.param.HttpParam;
import com.litesuits.http.request.param.HttpReplace;

import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;

public class PersonCenterActivity extends ToolbarActivity {
    private PersonCenterFragment personCenterFragment;
    private MessageCenterMenu messageCenterMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setNavigationIcon(com.milavan.sdk.user.R.drawable.cn_icon_white_back);
        // It must be found here because onResume calls it on every return to the screen.
        messageCenterMenu = (MessageCenterMenu) getToolbar().findViewById(com.milavan.sdk.user.R.id.message_center);

        personCenterFragment = new PersonCenterFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out whatever is in the container, so every onCreate ends with this new
        // fragment instance there.
        ft.replace(com.milavan.sdk.user.R.id.cn_person_center_fragment_container, personCenterFragment).commit();
        // The query runs on each creation of the activity, including recreation.
        showDispatchAreaDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        messageCenterMenu.showRedPoint();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResource() {
        return com.milavan.sdk.user.R.layout.cn_person_center_activity_layout;
    }

    @Override
    public String getPageName() {
        return "Page_CNDTakingSDK_Me";
    }

    /**
     * Boolean wrappers stay null when a field is missing, and callers test them with
     * Boolean.TRUE.equals, so a missing field counts as false.
     */
    static class DispatchAreaResponse {
        @JSONField(name = "show_negative_button")
        public Boolean showNegativeButton;
        @JSONField(name = "show_dialog")
        public Boolean showDialog;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "message")
        public String message;
    }

    /**
     * The {url} placeholder is filled from apiUrl through its HttpReplace("url") annotation.
     */
    @HttpMethod(HttpMethods.Post)
    @HttpUri("{url}")
    private static class DispatchAreaDialogRequest extends ApiPostParam<DispatchAreaResponse> {

        public DispatchAreaDialogRequest() {
            SimpleLocation loc = CourierSDK.instance().getLatestLocation();
            // The location is sent as "longitude,latitude", for example "120.1,30.2". With no
            // location it falls back to "0.0,0.0".
            if (loc != null) {
                this.location = CourierSDK.instance().getLatestLocation().getLongitude() + "," +
                        CourierSDK.instance().getLatestLocation().getLatitude();
            } else {
                this.location = "0.0,0.0";
            }
        }


        @Override
        public String methodName() {
            return "milavan.yima.sdk.delivery.area.config.query";
        }

        @HttpReplace("url")
        String apiUrl = CNApis.getHttpsUrl();

        @HttpParam("cp_code")
        public String cp_code = CourierSDK.instance().accountService().userInfo().getCpCode();

        @HttpParam("location")
        public String location;

    }

    private void showDispatchAreaDialog() {

        // The request result flows through the unwrap step into the UI end step. The chain is
        // cancelled according to this activity, and errors go to the default error listener.
        Work.make().sub(new DispatchAreaDialogRequest().startAction())
                .next(new Action<TopDataWrap<DispatchAreaResponse>, DispatchAreaResponse>() {
                    @Override
                    public DispatchAreaResponse call(TopDataWrap<DispatchAreaResponse> response) {
                        // data may be null. The end step treats null data as "show nothing".
                        return response.data;
                    }
                }).ui(new EndAction<DispatchAreaResponse>() {
            @Override
            public void end(DispatchAreaResponse data) {
                // A dialog appears only when show_dialog is explicitly true. A null response or a
                // false or missing flag does nothing.
                if (data != null && Boolean.TRUE.equals(data.showDialog)) {
                    CustomDialog dialog = createDialog(data);
                    dialog.show();
                }
            }
        }).cancelWhen(ApiHandler.defaultCancelable(this)).onError(ApiHandler.defaultErrorListener()).flow();
    }

    private CustomDialog createDialog(DispatchAreaResponse data) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // A blank title or message is not set, so the builder keeps its own default for that part.
        if (StringUtil.isNotBlank(data.title)) {
            builder.setTitle(data.title);
        }
        if (StringUtil.isNotBlank(data.message)) {
            builder.setMessage(data.message);
        }
        boolean showNegative = Boolean.TRUE.equals(data.showNegativeButton);
        if (showNegative) {
            builder.setNegativeButton("暂不设置", null);
        }
        // When there is no negative button, back presses and outside touches cannot dismiss the
        // dialog.
        builder.setCancelable(showNegative).setCanceledOnTouchOutside(showNegative);
        builder.setPositiveButton("马上设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The application context is used to start the route, not the activity itself.
                Phoenix.navigation(getApplicationContext(),"taking_dispatch_area_setting").start();
            }
        });
        return builder.create();

    }
}
