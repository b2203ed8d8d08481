/*
 * Butter Knife binder that fills the six view fields of OcrNumbersActivity from a view tree and
 * clears them again. The one-argument constructor searches the whole window through the decor
 * view. findRequiredViewAsType fails if an id is missing or the view is the wrong type. unbind
 * nulls every field and may run only once.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.micrview.MicrAnimationView;
import cn.jaldavo.sxz.R;

public class OcrNumbersActivity_ViewBinding implements Unbinder {

    private OcrNumbersActivity target;

    @UiThread
    public OcrNumbersActivity_ViewBinding(OcrNumbersActivity target) {
        // The decor view is the root of the window, so every bound id must be somewhere in the
        // activity's content.
        this(target,target.getWindow().getDecorView());

    }

    @UiThread
    public OcrNumbersActivity_ViewBinding(OcrNumbersActivity target, View source) {
        this.target = target;

        target.micrTip = Utils.findRequiredViewAsType(source,R.id.micrTip,"field 'micrTip'",TextView.class);
        target.mircAction=Utils.findRequiredViewAsType(source,R.id.mirc_action,"field 'mircAction'",LinearLayout.class);
        target.micrAnimaView=Utils.findRequiredViewAsType(source,R.id.micrAnimaView,"field 'micrAnimaView'",MicrAnimationView.class);
        target.micrLayout=Utils.findRequiredViewAsType(source,R.id.micrLayout,"field 'micrLayout'",LinearLayout.class);
        target.ll_bottom_root=Utils.findRequiredViewAsType(source,R.id.ll_bottom_root,"field 'll_bottom_root'",LinearLayout.class);
        target.cancel_tv=Utils.findRequiredViewAsType(source,R.id.cancel_tv,"field 'cancel_tv'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OcrNumbersActivity t=target;
        // target is null only after an earlier unbind, so a second call throws instead of clearing
        // the fields again.
        if (t==null){
            throw new IllegalStateException("Bindings already cleared.");

        }
        // target is cleared before the fields so that any later unbind fails at the check above.
        target=null;

        t.micrTip=null;
        t.mircAction=null;
        t.micrAnimaView=null;
        t.micrLayout=null;
        t.ll_bottom_root=null;
        t.cancel_tv=null;
    }
}
