package cn.jaldavo.sxz.ui.home.view.taketimeview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Pickup-time note of a pending order: the server's message in the server's colour; self-service
 * ("EBAY") orders are marked as such.
 */
public class TakeTimeView extends AppCompatTextView {

    public TakeTimeView(Context context) {
        super(context);
    }

    public TakeTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeType(String orderSource, String msg, String color) {
        setText(TextUtils.equals("EBAY", orderSource) ? "自助下单 " + msg : msg);
        if (!TextUtils.isEmpty(color)) {
            try {
                setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
                // not a colour: keep the current one
            }
        }
    }
}
