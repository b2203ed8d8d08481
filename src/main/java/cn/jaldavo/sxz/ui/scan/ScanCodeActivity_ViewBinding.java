/*
 * Binds ScanCodeActivity's views after the base binding has run: four views are looked up by id
 * into the target's fields, and clicks on the complete and back views go to clickListener. unbind
 * clears these fields and listeners, then calls the base unbind; calling it a second time throws.
 */
package cn.jaldavo.sxz.ui.scan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.sxz.R;

public class ScanCodeActivity_ViewBinding extends BasePhoneScanAct_ViewBinding {
    private ScanCodeActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View view635;
    private View view1498;

    @UiThread
    public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, using the quoted
        // field name in the message.
        target.bottom_rcv = Utils.findRequiredViewAsType(source, R.id.scan_rcv, "field 'bottom_rcv'", RecyclerView.class);
        target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
        target.sb_sign = Utils.findRequiredViewAsType(source, R.id.sb_sign, "field 'sb_sign'", SwitchButton.class);
        target.ll_bottom_rcv = Utils.findRequiredViewAsType(source, R.id.ll_bottom_rcv, "field 'll_bottom_rcv'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvScanComplete, "method 'clickListener'");
        view1498 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so
        // clickListener runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_back, "method 'clickListener'");
        view635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCodeActivity target = this.target;
        // target is cleared on the first call, so a second unbind fails here.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.bottom_rcv = null;
        target.ll_sign = null;
        target.sb_sign = null;
        target.ll_bottom_rcv = null;

        view1498.setOnClickListener(null);
        view1498 = null;
        view635.setOnClickListener(null);
        view635 = null;

        super.unbind();
    }
}
