/*
 * A LinearLayout subclass with no behaviour of its own: the one- and two-argument constructors
 * pass null attributes and a zero default style down to the three-argument one, which only calls
 * the superclass.
 */
package cn.jaldavo.android.view.micrview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MicrViewHelper extends LinearLayout {
    public MicrViewHelper(Context context) {
        this(context, null);
    }

    public MicrViewHelper(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicrViewHelper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
