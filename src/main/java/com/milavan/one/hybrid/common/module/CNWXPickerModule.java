/*
 * Exposes two native pickers to Weex JavaScript: pickDate shows a date picker and pick shows a
 * single-column list picker, and each answers through the JSCallback passed from script. Both read
 * their settings from the options map through getOption, which falls back to a default when a key
 * is missing or null. Results go back as maps, so the script side sees keys such as success,
 * didFinish, result and data.
 */
package com.milavan.one.hybrid.common.module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.milavan.one.hybrid.common.model.CNPickModel;
import com.milavan.one.hybrid.common.view.DatePickerView;
import com.milavan.pickview.SinglePickerView;
import com.milavan.pickview.cp.SinglePicker;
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

  private int selected = 0;

  @JSMethod
  public void pickDate(final Map<String, Object> options, final JSCallback callback) {
    String selected = getOption(options, "selectedDate", "");
    String end = getOption(options, "endDate", "");
    String start = getOption(options, "startDate", "");
    String format = getOption(options, "dateFormat", "");
    String title = getOption(options, "title", "");
    Boolean autoHide = getOption(options, "autohide", true);
    DatePickerView.pickDate(mWXSDKInstance.getContext(), title, selected, end, start, format, autoHide,
        new DatePickerView.OnPickListener() {
          @Override public void onPick(boolean ok, @Nullable String data) {
                // Both branches report success as true. Only didFinish tells the script whether a
                // date was confirmed (true, with data wrapped in CNPickModel) or the picker was
                // dismissed (false, with no data).
                if (ok) {
                  Map<String, Object> result = new HashMap<>();
                  result.put("success", true);
                  result.put("didFinish", true);
                  result.put("data", new CNPickModel(data));
                  callback.invoke(result);
                } else {
                  Map<String, Object> result = new HashMap<>();
                  result.put("success", true);
                  result.put("didFinish", false);
                  callback.invoke(result);
                }
              }
        });
  }

  @JSMethod
  public void pick(Map<String, Object> options, final JSCallback callback) {
    // Any soft keyboard open on the page's root window is dismissed before the picker is built and
    // shown.
    hideKeyboard(mWXSDKInstance.getContext(), mWXSDKInstance.getRootView());
    // Items are turned into strings before display, so a script list [1, "b", true] is shown as
    // "1", "b", "true".
    List items = safeConvert(getOption(options, KEY_ITEMS, new ArrayList()));
    // The index is cast to BigDecimal and cut with intValue, so 2.9 preselects row 2. When the key
    // is absent, row 0 is preselected.
    int index = getOption(options, "index", new BigDecimal(0)).intValue();
    String title = getOption(options, "title", null);
    SinglePickerView singlePickerView = new SinglePickerView(mWXSDKInstance.getContext());
    singlePickerView.setSinglePickerListener(new SinglePicker.SinglePickerListener() {

      @Override
      public void selected(int index) {
        // data carries the chosen row's position, not its text.
        Map result = new HashMap();
        result.put("result", "success");
        result.put("data", index);
        callback.invoke(result);
      }

      @Override public void onDrawFinish() {

      }
    });
    singlePickerView.setData(items, title, index);
    singlePickerView.show();
  }

  private void hideKeyboard(Context context, View view) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * 将列表中的每一项统一转换为字符串
   */
  private List<String> safeConvert(List src) {
    List<String> result = new ArrayList<>(src.size());
    for (Object o : src) {
      result.add(String.valueOf(o));
    }
    return result;
  }

  /**
   * The cast is unchecked, so a value of the wrong type is not caught here; it fails with
   * ClassCastException where the caller uses it. A key mapped to null gets the default, just like
   * a missing key.
   */
  private <T> T getOption(Map<String, Object> options, String key, T defaultValue) {
    Object op = options.get(key);
    if (op != null) {
      return (T) op;
    } else {
      return defaultValue;
    }
  }
}
