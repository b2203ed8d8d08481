/*
 * Exposes a single-choice list picker and a date picker to Weex pages, and the single-choice
 * picker to H5 pages through the action "pickOneGroup". Both list entry points reduce their input
 * to a list of display names and pass it to the private pickOneGroup, which shows a
 * SinglePickerView and reports the chosen index. Each caller then swaps that index for the
 * matching input item before replying. pickDate reads its settings from an options map with
 * defaults and answers through the Weex callback whether or not a date was picked. A null or empty
 * list gets failure 1004 before any view is created.
 */
package com.milavan.one.hybrid.common.module;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.base.IHybridCallback;
import com.milavan.one.hybrid.common.model.CNPickModel;
import com.milavan.one.hybrid.common.view.DatePickerView;
import com.milavan.pickview.SinglePickerView;
import com.milavan.pickview.cp.SinglePicker;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CNCHybridModule
public class CNCPicker extends BaseCNCHybridModule {
    /**
     * Returned by geH5PluginActions; H5 calls under this name are handled by onH5Event.
     */
    private static final String ACTION_PICKONEGROUP = "pickOneGroup";

    /**
     * Item sent from Weex; only name is shown in the picker, while the whole object, code
     * included, is returned once chosen.
     */
    public static class PickerModel {
        public String code;
        public String name;
    }

    @JSMethod
    public void pickOneGroup(final List<PickerModel> models, final JSCallback callback) {
        try {
            pickOneGroup(toStringList(models), new IHybridCallback() {
                @Override
                public void onResult(HybridResponse result) {
                    // The picker reports the position as an Integer, which is replaced with
                    // models.get(position), so choosing the third row returns the third
                    // PickerModel; failure responses pass through unchanged.
                    if (result.success && result.data != null) {
                        result.data = models.get((Integer) result.data);
                    }
                    sendResultToWeex(callback, result);
                }
            });
        } catch (Exception e) {
            // Any exception thrown while building or showing the picker becomes failure 1006.
            handleWeexException(e, callback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    private List<String> toStringList(List<PickerModel> models) {
        // Stays null for null input so the private pickOneGroup answers with failure 1004; a
        // non-null empty list yields an empty list and the same failure.
        List<String> list = null;
        if (models != null) {
            list = new ArrayList<>();
            for (PickerModel model : models) {
                // Names keep input order, so picker position i matches models.get(i).
                list.add(model.name);
            }
        }
        return list;
    }

    /**
     * 从多个选项中选择一个
     *
     * @param models
     */
    private void pickOneGroup(List<String> models, final IHybridCallback callback) {
        // A null or empty list fails with 1004 before any view is created.
        if (models == null || models.size() <= 0) {
            callback.onResult(HybridResponse.newFailResponse(1004, "moduls is null!"));
            return;
        }
        SinglePickerView singlePickerView = new SinglePickerView(getActivity());
        singlePickerView.setSinglePickerListener(new SinglePicker.SinglePickerListener() {
            @Override
            public void onDrawFinish() {

            }

            @Override
            public void selected(int position) {
                // Reports the chosen row index; each caller maps it back to its own item.
                callback.onResult(HybridResponse.newSuccessResponse(Integer.valueOf(position)));
            }
        });
        singlePickerView.setData(models, "", 0);
        singlePickerView.show();
    }

    @JSMethod
    public void pickDate(Map<String, Object> options, JSCallback callback) {
        // Each setting falls back to its default when the key is absent or null; "endDate" and
        // "startDate" become the maximum and minimum dates.
        String selectedDate = getOption(options, "selectedDate", "");
        String maximumDate = getOption(options, "endDate", "");
        String minimumDate = getOption(options, "startDate", "");
        String dateFormat = getOption(options, "dateFormat", "");
        String title = getOption(options, "title", "");
        // The unchecked cast in getOption is checked at this assignment, so an "autohide" value
        // that is not a Boolean throws ClassCastException here.
        boolean autoHide = getOption(options, "autohide", true);

        DatePickerView.pickDate(mWXSDKInstance.getContext(), title, selectedDate, maximumDate, minimumDate, dateFormat, autoHide, new DatePickerView.OnPickListener() {
            @Override
            public void onPick(boolean picked,@Nullable String date) {
                // Both outcomes report success true; didFinish tells the page whether a date was
                // chosen, and data is present only when one was.
                if (picked) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("success", true);
                    params.put("didFinish", true);
                    params.put("data", new CNPickModel(date));
                    callback.invoke(params);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("success", true);
                    params.put("didFinish", false);
                    callback.invoke(params);
                }
            }
        });
    }

    /**
     * Returns options.get(key) when it is non-null, else def; options itself must not be null, and
     * a value of the wrong type only fails where the caller uses it.
     */
    private <T> T getOption(Map<String, Object> options, String key, T def) {
        T value = (T) options.get(key);

        return value != null ? value : def;
    }

    /**
     * Key under which H5 callers pass the array of items.
     */
    private static final String KEY_MODELS = "models";

    @Override
    public List<String> geH5PluginActions() {
        ArrayList<String> list = new ArrayList<>();
        list.add(ACTION_PICKONEGROUP);
        return list;
    }

    /**
     * Each element must be a JSON object; its "name" is taken in array order, so index i maps back
     * to modelArray.get(i).
     */
    private List<String> toStringList(JSONArray modelArray) {
        List<String> list = new ArrayList<>();
        for (int i = 0, length = modelArray.size(); i < length; i++) {
            JSONObject array = (JSONObject) modelArray.get(i);
            list.add(array.getString("name"));
        }
        return list;
    }

    @Override
    public boolean onH5Event(H5Event event, final H5BridgeContext bridgeContext) {
        JSONObject params = getH5Data(event);
        // Missing data or a missing "models" key replies failure 1004 and returns false without
        // showing a picker.
        if (params == null || !params.containsKey(KEY_MODELS)) {
            sendResultToH5(bridgeContext, HybridResponse.newFailResponse(1004, "data is null or has no models!"));
            return false;
        }

        final JSONArray modelArray = params.getJSONArray(KEY_MODELS);
        pickOneGroup(toStringList(modelArray), new IHybridCallback() {
            @Override
            public void onResult(HybridResponse result) {
                if (result.success && result.data != null) {
                    // Replaces the index with the JSON element at that position, so the H5 page
                    // receives the whole item it sent.
                    result.data = modelArray.get((Integer) result.data);
                }
                sendResultToH5(bridgeContext, result);
            }
        });
        // The reply comes later through bridgeContext, once the user selects a row.
        return true;
    }

}
