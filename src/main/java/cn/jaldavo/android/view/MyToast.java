package cn.jaldavo.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 带颜色的 Toast：错误、成功、提示、警告
 */
public class MyToast {

    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, withIcon ? "✕ " + message : message, ERROR_COLOR, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, withIcon ? "✓ " + message : message, SUCCESS_COLOR, duration);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, withIcon ? "ⓘ " + message : message, INFO_COLOR, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, withIcon ? "! " + message : message, WARNING_COLOR, duration);
    }

    private static Toast custom(Context context, CharSequence message, int tintColor, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView tv = new TextView(context);
        tv.setText(message);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p * 2, p, p * 2, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(tintColor);
        bg.setCornerRadius(p * 2);
        tv.setBackground(bg);
        toast.setView(tv);
        return toast;
    }
}
