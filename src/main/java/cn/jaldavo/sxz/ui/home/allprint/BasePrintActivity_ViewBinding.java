/*
 * Binds the tvSelectPrint label, which BasePrintActivity updates with the chosen printer, by
 * looking it up under the window's decor view; the constructor throws IllegalStateException if the
 * layout lacks it. unbind clears the reference and throws if it is called a second time.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class BasePrintActivity_ViewBinding implements Unbinder {
    private BasePrintActivity target;

    @UiThread
    public BasePrintActivity_ViewBinding(BasePrintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasePrintActivity_ViewBinding(BasePrintActivity target, View source) {
        this.target = target;

        target.tvSelectPrint = Utils.findRequiredViewAsType(source, R.id.tvSelectPrint, "field 'tvSelectPrint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePrintActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSelectPrint = null;
    }
}
