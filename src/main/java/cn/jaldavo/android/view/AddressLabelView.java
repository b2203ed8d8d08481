/*
 * Toggleable text label inflated from view_addresslabel, with its text and text color taken from
 * XML attributes. A tap flips an internal checked flag and reports the new state to the listener,
 * but it changes nothing visible. The owner restyles the label by calling setChecked or
 * setUnChecked, which set the flag without notifying.
 */
package cn.jaldavo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jaldavo.android.R;

public class AddressLabelView extends FrameLayout {

    private TextView tv;
    private String labelText;
    private boolean checked = false;
    private OnCheked onCheked;

    /**
     * Returns the labelText XML value; setText changes only the shown text, not this field.
     */
    public String getLabelText() {
        return labelText;
    }

    public AddressLabelView(@NonNull Context context) {
        this(context, null);
    }

    public AddressLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing this frame as root attaches the layout as a child and returns the frame itself,
        // so findViewById below searches the inflated layout.
        View view = View.inflate(context, R.layout.view_addresslabel, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AddressLabelView);
        labelText = ta.getString(R.styleable.AddressLabelView_labelText);
        // A missing color attribute falls back to opaque white (0xffffffff).
        int textColor = ta.getColor(R.styleable.AddressLabelView_labelTextColor, 0xffffffff);
        ta.recycle();

        tv = view.findViewById(R.id.tv);
        tv.setTextColor(textColor);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before notifying, so the listener gets the new state; for
                // example, unchecked to checked passes true.
                checked = !checked;
                if (onCheked != null) {
                    onCheked.checked(checked);
                }
            }
        });
        // A label with no labelText attribute passes null, which the TextView shows as empty text.
        setText(labelText);
    }

    public void setText(String str) {
        tv.setText(str);
    }

    public void setUnChecked(@ColorInt int color) {
        tv.setBackgroundResource(R.drawable.shape_dashed_frame);
        tv.setTextColor(color);
        checked = false;
    }

    /**
     * Applies the checked background and the given color; unlike a tap, this does not call the
     * listener.
     */
    public void setChecked(@ColorInt int color) {
        tv.setBackgroundResource(R.drawable.shape_select_data_view_checked);
        tv.setTextColor(color);
        checked = true;
    }

    public void setOnCheked(OnCheked onCheked) {
        this.onCheked = onCheked;
    }

    public interface OnCheked {
        void checked(boolean isCheked);
    }
}
