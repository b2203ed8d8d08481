/*
 * Looks up the widgets of the cloud-call screen in the activity's view tree, stores them in the
 * activity's fields, and routes taps on three views to the activity's clickListener. The
 * constructor must run after the layout is inflated. unbind() undoes the work exactly once: it
 * nulls the activity fields, then detaches the listeners through the views saved in this object.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

import com.suke.widget.SwitchButton;

public class CloudCallActivity_ViewBinding implements Unbinder {
    private CloudCallActivity target;
    /**
     * These three references exist only so that unbind() can detach the click listeners later.
     */
    private View tvRightBtnView;
    private View btnSendSmsView;
    private View rlChooseTemplateView;

    @UiThread
    public CloudCallActivity_ViewBinding(CloudCallActivity target) {
        // The decor view is used as the search root, so the activity's content view must already
        // be set; otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudCallActivity_ViewBinding(final CloudCallActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType searches under source by id and casts the result. If the view is
        // missing or of the wrong class it throws, and the quoted description names the field
        // involved.
        target.rl_timing_send = Utils.findRequiredViewAsType(source, R.id.rl_timing_send, "field 'rl_timing_send'", RelativeLayout.class);
        View view;
        // This lookup and the cast are separate steps because the same View object is stored in
        // the field, saved for unbind(), and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tv_rightBtn' and method 'clickListener'");
        target.tv_rightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
        tvRightBtnView = view;
        // A debouncing listener drops a repeated tap that arrives before the previous one has
        // finished, so clickListener is not run twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btn_send_sms' and method 'clickListener'");
        target.btn_send_sms = Utils.castView(view, R.id.btn_send_sms, "field 'btn_send_sms'", Button.class);
        btnSendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'mSwitchButton'", SwitchButton.class);
        target.ll_bottom_send = Utils.findRequiredViewAsType(source, R.id.ll_bottom_send, "field 'll_bottom_send'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvScheduledTime = Utils.findRequiredViewAsType(source, R.id.tvScheduledTime, "field 'tvScheduledTime'", TextView.class);
        target.rl_sms_content = Utils.findRequiredViewAsType(source, R.id.rl_sms_content, "field 'rl_sms_content'", RelativeLayout.class);
        target.shadeView = Utils.findRequiredViewAsType(source, R.id.shadeView, "field 'shadeView'", ImageView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        // rl_choose_template has a click binding but no field, so rlChooseTemplateView is the only
        // reference to it that is kept.
        view = Utils.findRequiredView(source, R.id.rl_choose_template, "method 'clickListener'");
        rlChooseTemplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local variable and this.target is cleared first, so a second
        // call to unbind() fails with the exception below instead of running twice.
        CloudCallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_timing_send = null;
        target.tv_rightBtn = null;
        target.tv_num = null;
        target.tv_content = null;
        target.tv_title = null;
        target.btn_send_sms = null;
        target.mSwitchButton = null;
        target.ll_bottom_send = null;
        target.mRecyclerView = null;
        target.tvTotalMoney = null;
        target.tvTotal = null;
        target.tvScheduledTime = null;
        target.rl_sms_content = null;
        target.shadeView = null;
        target.ll_content = null;

        // The anonymous listeners capture the final target parameter. Clearing them removes the
        // views' last reference to the activity through this binding.
        tvRightBtnView.setOnClickListener(null);
        tvRightBtnView = null;
        btnSendSmsView.setOnClickListener(null);
        btnSendSmsView = null;
        rlChooseTemplateView.setOnClickListener(null);
        rlChooseTemplateView = null;
    }
}
