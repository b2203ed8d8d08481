/*
 * Binds the cloud-call details screen. It finds each row container, divider and text view under a
 * root view and assigns it to the activity. Taps on the mobile row, the waybill row and the resend
 * button all go to the activity's single onViewClicked method. Views that take clicks are also
 * kept here, so that unbind() can detach their listeners after it clears the activity's fields.
 * unbind() may be called only once.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class CloudCallDetailsActivity_ViewBinding implements Unbinder {
    private CloudCallDetailsActivity target;
    /**
     * These are kept separately from the activity's fields because unbind() nulls those fields
     * before it needs these views to remove their listeners.
     */
    private View rlMobileView;
    private View rlWaybillnoView;
    private View btnReSendView;

    @UiThread
    public CloudCallDetailsActivity_ViewBinding(CloudCallDetailsActivity target) {
        // The window's decor view is used as the root, so this constructor works only after the
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudCallDetailsActivity_ViewBinding(final CloudCallDetailsActivity target, View source) {
        this.target = target;
        target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
        // The divider views are bound as plain View with no cast, so any view class is accepted
        // under these ids.
        target.lineNumber = Utils.findRequiredView(source, R.id.lineNumber, "field 'lineNumber'");
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        View view;
        // A view with both a field and a click binding is found once, then cast, so the field and
        // the listener refer to the same object. A missing id throws, and the message names both
        // the field and the method.
        view = Utils.findRequiredView(source, R.id.rl_mobile, "field 'rlMobile' and method 'onViewClicked'");
        target.rlMobile = Utils.castView(view, R.id.rl_mobile, "field 'rlMobile'", RelativeLayout.class);
        rlMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same method. The clicked view passed as p0 is
                // the only thing that tells them apart.
                target.onViewClicked(p0);
            }
        });
        target.lineMobile = Utils.findRequiredView(source, R.id.lineMobile, "field 'lineMobile'");
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_waybillno, "field 'rlWaybillno' and method 'onViewClicked'");
        target.rlWaybillno = Utils.castView(view, R.id.rl_waybillno, "field 'rlWaybillno'", RelativeLayout.class);
        rlWaybillnoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineWaybillno = Utils.findRequiredView(source, R.id.lineWaybillno, "field 'lineWaybillno'");
        target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tvWaybillNo, "field 'tvWaybillNo'", TextView.class);
        // The send time, send status and content rows are only read or updated by the activity.
        // None of them gets a listener here.
        target.rlSendtime = Utils.findRequiredViewAsType(source, R.id.rl_sendtime, "field 'rlSendtime'", RelativeLayout.class);
        target.lineSendTime = Utils.findRequiredView(source, R.id.lineSendTime, "field 'lineSendTime'");
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tvSendTime, "field 'tvSendTime'", TextView.class);
        target.rlSendStatus = Utils.findRequiredViewAsType(source, R.id.rl_send_status, "field 'rlSendStatus'", RelativeLayout.class);
        target.lineSendStatus = Utils.findRequiredView(source, R.id.lineSendStatus, "field 'lineSendStatus'");
        target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tvSendStatus, "field 'tvSendStatus'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvContentType = Utils.findRequiredViewAsType(source, R.id.tvContentType, "field 'tvContentType'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        // The resend button follows the same pattern: it is stored in a field, saved for unbind(),
        // and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnReSend, "field 'btnReSend' and method 'onViewClicked'");
        target.btnReSend = Utils.castView(view, R.id.btnReSend, "field 'btnReSend'", Button.class);
        btnReSendView = view;
        // The debouncing wrapper keeps a quick double tap on resend from calling onViewClicked
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before the work makes a repeated unbind() throw "Bindings already
        // cleared." instead of dereferencing null fields.
        CloudCallDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNumber = null;
        target.lineNumber = null;
        target.tvNumber = null;
        target.rlMobile = null;
        target.lineMobile = null;
        target.tvMobile = null;
        target.rlWaybillno = null;
        target.lineWaybillno = null;
        target.tvWaybillNo = null;
        target.rlSendtime = null;
        target.lineSendTime = null;
        target.tvSendTime = null;
        target.rlSendStatus = null;
        target.lineSendStatus = null;
        target.tvSendStatus = null;
        target.rlContent = null;
        target.tvContentType = null;
        target.tvContent = null;
        target.btnReSend = null;

        // The listeners are removed through the saved views because each one holds the captured
        // activity. The saved references are then nulled too.
        rlMobileView.setOnClickListener(null);
        rlMobileView = null;
        rlWaybillnoView.setOnClickListener(null);
        rlWaybillnoView = null;
        btnReSendView.setOnClickListener(null);
        btnReSendView = null;
    }
}
