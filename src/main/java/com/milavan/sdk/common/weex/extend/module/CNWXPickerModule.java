/*
 * Gives Weex scripts native date pickers and a single-item picker. Every method reads its settings
 * from the script's options map through getOption, which returns a default for absent keys.
 * Results go back to the script through a one-shot callback as a map. The date methods answer with
 * a success flag, a didFinish flag and the chosen date, and pick answers with the chosen index.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.support.annotation.Nullable;

import com.milavan.pickview.SinglePickerView;
import com.milavan.pickview.cp.SinglePicker;
import com.milavan.sdk.common.util.CPUtil;
import com.milavan.sdk.common.weex.model.CNPickModel;
import com.milavan.sdk.common.widget.DatePickerView;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CNWXPickerModule extends WXModule {

    private static final String KEY_ITEMS = "items";
    private int selected;

    @JSMethod
    public void pickDate(Map<String, Object> options, final JSCallback callback) {
        // Missing date options become empty strings, and DatePickerView decides how to treat them.
        String selectDate = getOption(options, "selectedDate", "");
        String end = getOption(options, "endDate", "");
        String start = getOption(options, "startDate", "");
        String dateFormat = getOption(options, "dateFormat", "");
        String title = getOption(options, "title", "");
        Boolean autoHide = getOption(options, "autohide", true);
        DatePickerView.pickDate(mWXSDKInstance.getContext(), title, selectDate, end, start, dateFormat, autoHide, new DatePickerView.OnPickListener() {
            @Override
            public void onPick(boolean success, @Nullable String data) {
                if (success) {
                    Map<String, Object> ret = new HashMap<>();
                    ret.put("success", true);
                    ret.put("didFinish", true);
                    // pickDate wraps the date in a CNPickModel, whereas selectDate passes the raw
                    // string.
                    ret.put("data", new CNPickModel(data));
                    callback.invoke(ret);
                } else {
                    Map<String, Object> ret = new HashMap<>();
                    ret.put("success", true);
                    ret.put("didFinish", false);
                    callback.invoke(ret);
                }
            }
        });
    }

    @JSMethod
    public void selectDate(Map<String, Object> options, final JSCallback callback) {
        String selectDate = getOption(options, "selectedDate", "");
        String end = getOption(options, "endDate", "");
        String start = getOption(options, "startDate", "");
        String dateFormat = getOption(options, "dateFormat", "");
        String title = getOption(options, "title", "");
        Boolean autoHide = getOption(options, "autohide", true);
        DatePickerView.pickDate(mWXSDKInstance.getContext(), title, selectDate, end, start, dateFormat, autoHide, new DatePickerView.OnPickListener() {
            @Override
            public void onPick(boolean success, @Nullable String data) {
                if (success) {
                    Map<String, Object> ret = new HashMap<>();
                    ret.put("success", true);
                    ret.put("didFinish", true);
                    ret.put("data", data);
                    callback.invoke(ret);
                } else {
                    Map<String, Object> ret = new HashMap<>();
                    ret.put("success", true);
                    ret.put("didFinish", false);
                    callback.invoke(ret);
                }
            }
        });
    }

    @JSMethod
    public void pick(Map<String, Object> options, final JSCallback callback) {
        // The keyboard is hidden first so that it does not cover the picker.
        CPUtil.hideKeyboard(mWXSDKInstance.getContext(), mWXSDKInstance.getRootView());
        // Items of any type are turned into strings, so a numeric 1 is shown as "1".
        List<String> items = safeConvert(getOption(options, KEY_ITEMS, new ArrayList()));
        int index = 0;
        // the index may arrive as BigDecimal or as Integer
        try {
            // The BigDecimal cast is checked when intValue is called. An Integer value throws
            // ClassCastException here and is read on the retry, so 2 sent as an Integer still
            // gives index 2. Any other type falls back to 0.
            index = getOption(options,"index",new BigDecimal(0)).intValue();
        }catch (Exception e){
            try{
                index = getOption(options,"index",0).intValue();
            }catch (Exception ee){
                index = 0;
            }
        }
        // Title is null when the option is absent.
        String title = getOption(options, "title", null);
        SinglePickerView pickerView = new SinglePickerView(mWXSDKInstance.getContext());
        pickerView.setSinglePickerListener(new SinglePicker.SinglePickerListener() {
            @Override
            public void selected(int index) {
                Map ret = new HashMap<>();
                ret.put("result", "success");
                // The reply carries the selected position, not the item text.
                ret.put("data", index);
                callback.invoke(ret);
            }

            @Override
            public void onDrawFinish() {
            }
        });
        // Data and the start index are set before show so that the picker opens on that item.
        pickerView.setData(items, title, index);
        pickerView.show();
    }

    /**
     * Copies each element with String.valueOf, so null elements become the string "null"; the size
     * hint only avoids regrowing the list.
     */
    private List<String> safeConvert(List all) {
        List<String> result = new ArrayList<>(all.size());
        for (Object object : all) {
            result.add(String.valueOf(object));
        }
        return result;
    }

    /**
     * Unchecked cast: a present value of the wrong type throws ClassCastException where the caller
     * uses it, and a key mapped to null gets the default. For example, a missing "autohide" gives
     * true.
     */
    private <T> T getOption(Map<String, Object> options, String key, T defaultValue) {
        Object object = options.get(key);
        if (object != null) {
            return (T) object;
        }

        return defaultValue;
    }

}
