// Stand-in for the pickview library's CityPickerView (outside code, not served): picks a province,
// then a city, then (unless hidden) a district from region JSON
// [{"name","adcode","children":[cities, each with "children":[districts]]}], in list dialogs.
package com.milavan.pickview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.milavan.pickview.city.CityPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerView {

    private final Context context;
    private CityPicker.CityPickerListener listener;
    private JSONArray provinces = new JSONArray();
    private boolean showDistrict = true;
    private AlertDialog dialog;

    public CityPickerView(Context context) {
        this.context = context;
    }

    public void setSelectListener(CityPicker.CityPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Empty or malformed JSON leaves nothing to pick.
     */
    public void setData(String json) {
        try {
            provinces = new JSONArray(json);
        } catch (JSONException | NullPointerException e) {
            provinces = new JSONArray();
        }
    }

    public void hideCountry() {
        showDistrict = false;
    }

    public void show() {
        pick(provinces, new Next() {
            @Override
            public void picked(final JSONObject province) {
                pick(province.optJSONArray("children"), new Next() {
                    @Override
                    public void picked(final JSONObject city) {
                        JSONArray districts = city.optJSONArray("children");
                        if (!showDistrict || districts == null || districts.length() == 0) {
                            report(province, city, "");
                            return;
                        }
                        pick(districts, new Next() {
                            @Override
                            public void picked(JSONObject district) {
                                report(province, city, district.optString("name"));
                            }
                        });
                    }
                });
            }
        });
        if (listener != null) {
            listener.onDrawFinish();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private interface Next {
        void picked(JSONObject item);
    }

    private void pick(final JSONArray items, final Next next) {
        if (items == null || items.length() == 0) {
            return;
        }
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) {
            JSONObject item = items.optJSONObject(i);
            names[i] = item == null ? "" : item.optString("name");
        }
        dialog = new AlertDialog.Builder(context)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        JSONObject item = items.optJSONObject(which);
                        if (item != null) {
                            next.picked(item);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void report(JSONObject province, JSONObject city, String districtName) {
        if (listener != null) {
            listener.selected(province.optString("name"), city.optString("adcode"), province.optString("adcode"),
                    city.optString("name"), districtName);
        }
    }
}
