// Stand-in for Android-PickerView (outside code, not served): collects the options picker's settings.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    public static class Params {
        public Context context;
        public OnOptionsSelectListener optionsSelectListener;
        public int cancelColor;
        public int option1;
    }

    private final Params params = new Params();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        params.context = context;
        params.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        params.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        params.option1 = option1;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(params);
    }
}
