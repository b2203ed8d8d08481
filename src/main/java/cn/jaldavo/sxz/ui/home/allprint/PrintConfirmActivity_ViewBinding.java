/*
 * Binds the view fields of a PrintConfirmActivity and routes clicks on five of them to the
 * activity's onClick. The bound views include the toolbar, the sender and receiver text views and
 * the bill code views. Each required id is found under the given root, checked against the field's
 * type and assigned in order. The five clickable views (tvBluename, iv_close_warn,
 * tv_preview_print, ll_chose_type, tv_confirm_print) get debounced listeners and are also stored
 * in this object. unbind sets every bound field on the activity to null, then detaches the five
 * listeners, and it throws if called a second time.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.sxz.R;

import com.suke.widget.SwitchButton;

public class PrintConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which makes another unbind fail.
     */
    private PrintConfirmActivity target;

    /**
     * One stored view per click target, needed because unbind nulls the activity's fields before
     * it detaches the listeners.
     */
    private View tvBluenameView;
    private View ivCloseWarnView;
    private View tvPreviewPrintView;
    private View llChoseTypeView;
    private View tvConfirmPrintView;

    @UiThread
    public PrintConfirmActivity_ViewBinding(PrintConfirmActivity target) {
        // The decor view covers the whole window, so each id can sit anywhere in the layout the
        // activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrintConfirmActivity_ViewBinding(final PrintConfirmActivity target, View source) {
        this.target = target;

        // If any lookup below fails, the exception leaves earlier fields assigned and earlier
        // listeners attached. For example, a missing tvBillCode id leaves all five click views
        // already wired, since tv_confirm_print is bound before it.
        target.switchLogo = Utils.findRequiredViewAsType(source, R.id.switchLogo, "field 'switchLogo'", SwitchButton.class);
        target.sbSync = Utils.findRequiredViewAsType(source, R.id.sbSync, "field 'sbSync'", SwitchButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvBluename, "field 'tvBluename' and method 'onClick'");
        target.tvBluename = Utils.castView(view, R.id.tvBluename, "field 'tvBluename'", ArrowCommonView.class);
        tvBluenameView = view;
        // All five listeners forward to the single onClick, which has to switch on the clicked
        // view. Each listener drops a click that arrives before the previous one has been handled
        // on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbarIcon, "field 'toolbarIcon'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_close_warn, "field 'ivCloseWarn' and method 'onClick'");
        target.ivCloseWarn = Utils.castView(view, R.id.iv_close_warn, "field 'ivCloseWarn'", ImageView.class);
        ivCloseWarnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_preview_print, "field 'tvPreviewPrint' and method 'onClick'");
        target.tvPreviewPrint = Utils.castView(view, R.id.tv_preview_print, "field 'tvPreviewPrint'", TextView.class);
        tvPreviewPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // line is assigned a plain View, so it is only required to exist and no cast is done.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_chose_type, "field 'llChoseType' and method 'onClick'");
        target.llChoseType = Utils.castView(view, R.id.ll_chose_type, "field 'llChoseType'", LinearLayout.class);
        llChoseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rlNotice, "field 'rlNotice'", RelativeLayout.class);
        target.tvSdm = Utils.findRequiredViewAsType(source, R.id.tvSdm, "field 'tvSdm'", TextView.class);
        target.tvJb = Utils.findRequiredViewAsType(source, R.id.tvJb, "field 'tvJb'", TextView.class);
        // Underscore field names are used exactly as declared on the activity; the quoted names
        // repeat them only for the error text.
        target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
        target.tv_sender_phone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tv_sender_phone'", TextView.class);
        target.tv_sender_address = Utils.findRequiredViewAsType(source, R.id.tv_sender_address, "field 'tv_sender_address'", TextView.class);
        target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
        target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
        target.tv_receiver_address = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tv_receiver_address'", TextView.class);
        // Stored in tvConfirmPrintView even though the activity's field is tv_confirm_print, and
        // unbind detaches the listener through that stored name.
        view = Utils.findRequiredView(source, R.id.tv_confirm_print, "field 'tv_confirm_print' and method 'onClick'");
        target.tv_confirm_print = Utils.castView(view, R.id.tv_confirm_print, "field 'tv_confirm_print'", TextView.class);
        tvConfirmPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
        target.llBillCode = Utils.findRequiredViewAsType(source, R.id.llBillCode, "field 'llBillCode'", LinearLayout.class);
        target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tvBillCode, "field 'tvBillCode'", TextView.class);
        target.ivBillCode = Utils.findRequiredViewAsType(source, R.id.ivBillCode, "field 'ivBillCode'", ImageView.class);
        target.rlLj = Utils.findRequiredViewAsType(source, R.id.rlLj, "field 'rlLj'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrintConfirmActivity target = this.target;
        // Without this check, a repeat call would fail on the null target with a
        // NullPointerException instead of this message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, all of the activity's bound view fields are null, so any later access to
        // them in the activity must allow for that.
        target.switchLogo = null;
        target.sbSync = null;
        target.tvBluename = null;
        target.toolbarIcon = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.ivRightIcon = null;
        target.tvRightBtn = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.ivCloseWarn = null;
        target.llWarn = null;
        target.tvPreviewPrint = null;
        target.rlBottom = null;
        target.tvPrice = null;
        target.line = null;
        target.tvBillType = null;
        target.llChoseType = null;
        target.tvTotal = null;
        target.rlNotice = null;
        target.tvSdm = null;
        target.tvJb = null;
        target.tv_sender_name = null;
        target.tv_sender_phone = null;
        target.tv_sender_address = null;
        target.tv_receiver_name = null;
        target.tv_receiver_phone = null;
        target.tv_receiver_address = null;
        target.tv_confirm_print = null;
        target.llMoney = null;
        target.llBillCode = null;
        target.tvBillCode = null;
        target.ivBillCode = null;
        target.rlLj = null;

        // The five stored views have their listeners removed and are released in turn; the
        // activity's own fields are already null by this point.
        tvBluenameView.setOnClickListener(null);
        tvBluenameView = null;
        ivCloseWarnView.setOnClickListener(null);
        ivCloseWarnView = null;
        tvPreviewPrintView.setOnClickListener(null);
        tvPreviewPrintView = null;
        llChoseTypeView.setOnClickListener(null);
        llChoseTypeView = null;
        tvConfirmPrintView.setOnClickListener(null);
        tvConfirmPrintView = null;
    }
}
