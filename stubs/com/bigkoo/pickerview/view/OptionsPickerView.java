// Stand-in for Android-PickerView (outside code, not served): picks one entry of a list and hands its position to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsPickerBuilder.Params params;
    private final NumberPicker wheel;
    private int option1;

    public OptionsPickerView(OptionsPickerBuilder.Params params) {
        super(params.context, null, 0, params.cancelColor, 0, null);
        this.params = params;
        this.option1 = params.option1;
        wheel = addWheel();
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        int size = optionsItems == null ? 0 : optionsItems.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        setSelectOptions(option1);
    }

    public void setSelectOptions(int option1) {
        this.option1 = Math.max(0, Math.min(option1, wheel.getMaxValue()));
        wheel.setValue(this.option1);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        setSelectOptions(option1);
    }

    @Override
    protected void returnData() {
        if (params.optionsSelectListener != null) {
            params.optionsSelectListener.onOptionsSelect(option1, 0, 0, clickView);
        }
    }
}
