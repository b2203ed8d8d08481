/*
 * Opens the system calendar's insert screen pre-filled with a start time, plus an optional end and
 * title, for Weex and H5 callers. The Weex path takes a URL-encoded JSON string. If the page's
 * context is an Activity, it starts the screen for a result and keeps the callback until
 * onActivityResult answers it; otherwise it starts the screen and never replies. The H5 path reads
 * the same fields from the event data, starts the screen when an activity is available and sends
 * nothing back.
 */
package com.milavan.one.hybrid.common.module;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Describe: 添加日历操作
 */
@CNCHybridModule
public class CNCCalendar extends BaseCNCHybridModule  {

    private final String ACTION_ADD_EVENT = "addEvent";

    /**
     * Request code that onActivityResult matches to recognise the calendar screen's return.
     */
    private final int REQUEST_ADD_EVENT = 0x0201;

    /**
     * Only one callback is held, so a second call made before the first screen returns replaces
     * it, and the first caller is never answered.
     */
    JSCallback mPendingCallback = null;

    @JSMethod
    public void addCalendarEvent(String param,final JSCallback callback){
        if (!TextUtils.isEmpty(param)){
            try {
                // For example, "%7B%22start%22%3A1000%7D" decodes to {"start":1000}. Decoding or
                // JSON errors are caught and printed, and the callback is not invoked.
                String string = URLDecoder.decode(param,"utf-8");
                JSONObject data = new JSONObject(string);

                long startTime = data.optLong("start", 0);
                long endTime = data.optLong("end", 0);
                String title = data.optString("title", "");

                // A start of 0, whether missing or sent as 0, opens nothing and leaves the
                // callback unanswered; an end of 0 likewise means no end extra is added.
                if (startTime != 0){

                    Intent intent = new Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                            .putExtra(CalendarContract.Events.HAS_ALARM, 1);
                    if (endTime != 0){
                        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
                    }

                    if (!TextUtils.isEmpty(title)){
                        intent.putExtra(CalendarContract.Events.TITLE, title);
                    }

                    if(mWXSDKInstance.getContext() instanceof Activity){
                        // The callback is stored only on this path, because only
                        // startActivityForResult leads back to onActivityResult.
                        mPendingCallback = callback;
                        ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent,REQUEST_ADD_EVENT);
                    } else {
                        mWXSDKInstance.getContext().startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADD_EVENT){
            // Both saving and cancelling count as success; any other result code leaves the
            // callback pending.
            if (resultCode==Activity.RESULT_OK || resultCode==Activity.RESULT_CANCELED){
                if(mPendingCallback != null){
                    sendResultToWeex(mPendingCallback, HybridResponse.newSuccessResponse());
                    mPendingCallback = null;
                }
            }
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actionlist = new ArrayList<>();
        actionlist.add(ACTION_ADD_EVENT);

        return actionlist;
    }

    @Override
    protected boolean onH5Event(H5Event event, H5BridgeContext bridgeContext) {
        boolean flag = true;
        // Returns false only for other method names. For addEvent it returns true even when data
        // or start is missing and nothing opens.
        if (ACTION_ADD_EVENT.equals(getH5Method(event))) {
            com.alibaba.fastjson.JSONObject data = getH5Data(event);
            if (data != null) {
                Long startTime = data.getLong("start");
                Long endTime = data.getLong("end");
                String title = data.getString("title");

                if (startTime != null){
                    // Unlike the Weex path, this uses null rather than 0 to mean missing, sets no
                    // all-day extra, and swallows a missing calendar app.
                    Intent intent = new Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                            .putExtra(CalendarContract.Events.HAS_ALARM, 1);

                    if (endTime != null){
                        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
                    }

                    if (!TextUtils.isEmpty(title)){
                        intent.putExtra(CalendarContract.Events.TITLE, title);
                    }

                    if (getActivity() != null){
                        try{
                            getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e){}
                    }
                }

            }
        }else {
            flag = false;
        }
        return flag;
    }
}
