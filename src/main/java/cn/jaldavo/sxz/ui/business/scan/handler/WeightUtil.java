/*
 * Limits weights typed into EditText fields to 99.99. In two variants it also writes the parsed
 * weight into a ScanDataTemp record, found by its position in a list or through a key list and a
 * map. The single-argument check only applies the cap and leaves its watcher attached for good.
 * checkWeight and the keyed check add their watcher only while the field has focus, so text set by
 * code while the field is not focused is not written back to any record. Both replace any focus
 * listener the field already had.
 */
package cn.jaldavo.sxz.ui.business.scan.handler;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.jaldavo.sxz.db.ScanDataTemp;

import java.util.ArrayList;
import java.util.HashMap;

public class WeightUtil {
    public static void check(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String weightInput = s.toString().trim();
                try {
                    // Input such as an empty string, "." or "-" throws NumberFormatException. The
                    // catch swallows it and leaves the text as it is.
                    double weight = Double.parseDouble(weightInput);
                    // Typing "100" replaces the text with "99.99". That setText runs this method
                    // again, but 99.99 is not above the limit, so it stops there. setSelection
                    // puts the caret back at the end, which setText had reset.
                    if (weight > 99.99) {
                        weight = 99.99;
                        editText.setText(String.valueOf(weight));
                        editText.setSelection(String.valueOf(weight).length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }



    public static void checkWeight(ArrayList<ScanDataTemp> mBottomList, int position, EditText editText) {
        // The focus listener captures one watcher instance, so the add and the remove always refer
        // to the same object.
        WeightTextWatcher textWatcher = new WeightTextWatcher(mBottomList, position, editText);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    editText.addTextChangedListener(textWatcher);
                else
                    editText.removeTextChangedListener(textWatcher);
            }
        });
    }

    /**
     * Copies the weight in one field into the record at a fixed position in the list. The position
     * is set at construction and is never updated.
     */
    static class WeightTextWatcher implements TextWatcher {
        private final ArrayList<ScanDataTemp> mBottomList;
        private final int position;
        private final EditText editText;

        public WeightTextWatcher(ArrayList<ScanDataTemp> mBottomList, int position, EditText editText) {
            this.mBottomList = mBottomList;
            this.position = position;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mBottomList == null) return;
            // An index past the end of the list, for example after the list shrank, is ignored.
            if (mBottomList.size() - 1 < position) {
                return;
            }
            String weightInput = s.toString().trim();
            // Clearing the field clears the stored weight as well.
            if (TextUtils.isEmpty(weightInput)) {
                mBottomList.get(position).setInputWeight("");
                return;
            }

            try {
                double weight = Double.parseDouble(weightInput);
                // A zero or negative value returns without a write, so the record keeps its last
                // weight. Typing "0.5" goes "0" (skipped), "0." (parses to 0.0, skipped), then
                // "0.5" (stored).
                if (weight <= 0) {
                    return;
                } else if (weight > 99.99) {
                    weight = 99.99;
                    editText.setText(String.valueOf(weight));
                    editText.setSelection(String.valueOf(weight).length());
                }
                // The value is stored as String.valueOf(double), so typing "5" stores "5.0".
                mBottomList.get(position).setInputWeight(String.valueOf(weight));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //唯一码的称重
    public static void check(EditText editText,int position, ArrayList<String> keys, HashMap<String, ScanDataTemp> datas) {
        // Same focus-gated scheme as checkWeight, but the record is found through
        // keys.get(position) in the map.
        ScanCodeTextWatcher textWatcher = new ScanCodeTextWatcher(keys, position,datas,editText);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editText.addTextChangedListener(textWatcher);
                } else {
                    editText.removeTextChangedListener(textWatcher);
                }
            }
        });
    }

    /**
     * Resolves the target record on each change through keys.get(position) and then the map. A key
     * with no entry in the map is skipped, so nothing is written.
     */
    static class ScanCodeTextWatcher implements TextWatcher {
        private ArrayList<String> keys;
        private int position;
        private HashMap<String, ScanDataTemp> datas;
        private EditText editText;

        public ScanCodeTextWatcher(ArrayList<String> keys, int position, HashMap<String, ScanDataTemp> datas, EditText editText) {
            this.keys = keys;
            this.position = position;
            this.datas = datas;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (keys == null) return;
            // A position past the end of the key list ends processing before any lookup.
            if (keys.size() - 1 < position) {
                return;
            }

            String weightInput = s.toString().trim();
            if (TextUtils.isEmpty(weightInput)) {
                if (datas.get(keys.get(position)) != null) {
                    datas.get(keys.get(position)).setInputWeight("");
                }
                return;
            }

            try {
                double weight = Double.parseDouble(weightInput);
                if (weight <= 0) {
                    return;
                } else if (weight > 99.99) {
                    // The cap and caret handling match WeightTextWatcher, and the re-entrant call
                    // stops once the text reads "99.99".
                    weight = 99.99;
                    editText.setText(String.valueOf(weight));
                    editText.setSelection(String.valueOf(weight).length());
                }
                if (datas.get(keys.get(position)) != null) {
                    datas.get(keys.get(position)).setInputWeight(String.valueOf(weight));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
