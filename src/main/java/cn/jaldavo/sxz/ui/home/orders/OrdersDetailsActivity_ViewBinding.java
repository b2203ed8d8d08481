/*
 * Looks up the views of the order-details screen inside a given root view, stores each one in a
 * field of OrdersDetailsActivity, and sends clicks on about twenty of them to the activity's
 * single bindView(View) method. The constructor first lets BasePrintActivity_ViewBinding bind its
 * own views, then binds this screen's views in layout-independent order. Each clickable view is
 * also kept in a private field here, so that unbind() can detach its listener after the activity's
 * fields are cleared. unbind() reverses the work in the opposite order: it clears this class's
 * bindings, then calls the base class last.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.keyboard.InputKeyBoard;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.allprint.BasePrintActivity_ViewBinding;
import cn.jaldavo.sxz.ui.home.view.AutoIncrementView;

public class OrdersDetailsActivity_ViewBinding extends BasePrintActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; it is set non-null by the constructor and set to null by
   * unbind(), and the null state is what makes a second unbind() call fail.
   */
  private OrdersDetailsActivity target;

  /**
   * This and the fields that follow hold each view that received a click listener, so unbind() can
   * reach it without going through the activity. The activity's own fields are already null by the
   * time the listeners are removed.
   */
  private View toolbarBackView;

  private View flRightIconView;

  private View llCollectionView;

  private View llPrintView;

  private View tvCertificateView;

  private View tvTakecodeView;

  private View tvModifyView;

  private View tvWeightView;

  private View llMoreView;

  private View tvFeeView;

  private View rlChosePrintView;

  private View rlChoseBillcodeTypeView;

  private View tvThreeCodeView;

  private View tvPackedView;

  private View ivGuoTipsView;

  private View tvVolumeView;

  private View flWeightTipsView;

  private View flFeeView;

  private View flVolumeTipsView;

  /**
   * This field and the next two belong to views that get a click listener but have no matching
   * field in the activity. These private references are the only way unbind() can reach them.
   */
  private View ivNavigationView;

  private View ivCallView;

  private View llFreshView;

  /**
   * Convenience form for an activity: it searches the activity window's decor view, so every id
   * below must exist somewhere in that window's view tree.
   */
  @UiThread
  public OrdersDetailsActivity_ViewBinding(OrdersDetailsActivity target) {
    // getWindow().getDecorView() only contains the screen's views once the activity's content view
    // has been set. If this runs earlier, the lookups below throw for ids that are not yet
    // present.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the main thread because it reads the view hierarchy and attaches listeners. Any
   * missing id or wrong widget type throws right away, and no partial binding is handed back.
   */
  @UiThread
  public OrdersDetailsActivity_ViewBinding(final OrdersDetailsActivity target, View source) {
    // The base class binds its views first, so base-class fields are already usable if the
    // activity's bindView needs them.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source. The quoted text names the field and
    // the method, and it appears in that error message to point at what needed the view.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'bindView'");
    // castView checks the found view against RelativeLayout and throws if the layout declares a
    // different widget class for toolbar_back.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    // The uncast reference is kept so unbind() can remove the listener later.
    toolbarBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its re-enable post has
    // run on the main thread. As a result, a quick double tap, even across two of these views,
    // reaches bindView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen ends up in the same bindView method. That method
        // must tell the views apart by p0, usually by its id; a view added here without a matching
        // branch there does nothing when tapped.
        target.bindView(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that only need a field and no listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_rightIcon, "field 'ivRightIcon'", ImageView.class);
    // The clickable area is the frame fl_rightIcon, not the image iv_rightIcon inside it. Taps on
    // the image count only if the image does not take the click itself.
    view = Utils.findRequiredView(source, R.id.fl_rightIcon, "field 'flRightIcon' and method 'bindView'");
    target.flRightIcon = Utils.castView(view, R.id.fl_rightIcon, "field 'flRightIcon'", FrameLayout.class);
    flRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    // Scan and search containers are bound as fields only. Any click handling for them has to be
    // set up by the activity itself.
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'bindView'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // A plain View is enough here, so no type check is done and any widget class with this id is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Print and collection are both LinearLayout rows that send clicks to bindView. The rows are
    // told apart only by id inside that method.
    view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'bindView'");
    target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
    llPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // The cast target is the custom InputKeyBoard class, so the layout must declare that exact
    // class or a subclass for this id.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", InputKeyBoard.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    // The certificate, take-code and modify TextViews act as buttons. Their text views themselves
    // take the click, not an enclosing row.
    view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'bindView'");
    target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    tvCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llCertification = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_takecode, "field 'tvTakecode' and method 'bindView'");
    target.tvTakecode = Utils.castView(view, R.id.tv_takecode, "field 'tvTakecode'", TextView.class);
    tvTakecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // The rows and text fields below only receive references. Their contents and visibility are
    // left entirely to the activity.
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'bindView'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvSenderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tvSenderPhone'", TextView.class);
    target.tvSenderAddress = Utils.findRequiredViewAsType(source, R.id.tv_sender_address, "field 'tvSenderAddress'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'tvGoodsType'", TextView.class);
    // The weight text view is clickable. Separately, fl_weight_tips further down gets its own
    // listener, so bindView must handle both ids.
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'bindView'");
    target.tvWeight = Utils.castView(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    tvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // This group of payment, reward, customer and explanation fields is bound for display only and
    // gets no listeners.
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    target.tvMonthCustomer = Utils.findRequiredViewAsType(source, R.id.tv_monthCustomer, "field 'tvMonthCustomer'", TextView.class);
    target.tvCustomerMessage = Utils.findRequiredViewAsType(source, R.id.tv_customerMessage, "field 'tvCustomerMessage'", TextView.class);
    target.tvDai = Utils.findRequiredViewAsType(source, R.id.tv_dai, "field 'tvDai'", TextView.class);
    target.llDai = Utils.findRequiredViewAsType(source, R.id.ll_dai, "field 'llDai'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.payParty = Utils.findRequiredViewAsType(source, R.id.pay_party, "field 'payParty'", ImageView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
    // ll_more is clickable. The ll_hiden, tv_look_more and iv_look_more views bound just after it
    // get no listener, so any toggling between them runs from bindView.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'bindView'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // tv_fee and fl_fee further down both route to bindView. A tap on either id needs its own
    // handling there.
    view = Utils.findRequiredView(source, R.id.tv_fee, "field 'tvFee' and method 'bindView'");
    target.tvFee = Utils.castView(view, R.id.tv_fee, "field 'tvFee'", TextView.class);
    tvFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llHiden = Utils.findRequiredViewAsType(source, R.id.ll_hiden, "field 'llHiden'", LinearLayout.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.ivLookMore = Utils.findRequiredViewAsType(source, R.id.iv_look_more, "field 'ivLookMore'", ImageView.class);
    // The cast follows the layout's actual widget class, not the id prefix. rl_chose_print must be
    // a LinearLayout (or subclass) or this throws.
    view = Utils.findRequiredView(source, R.id.rl_chose_print, "field 'rlChosePrint' and method 'bindView'");
    target.rlChosePrint = Utils.castView(view, R.id.rl_chose_print, "field 'rlChosePrint'", LinearLayout.class);
    rlChosePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // This id is written in camel case, unlike the others, and must match the layout's id exactly.
    target.tvSelectPrint = Utils.findRequiredViewAsType(source, R.id.tvSelectPrint, "field 'tvSelectPrint'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_billType, "field 'tvBillType'", TextView.class);
    // The bill-code type chooser is, like the print chooser, cast to LinearLayout despite its rl
    // prefix.
    view = Utils.findRequiredView(source, R.id.rl_chose_billcode_type, "field 'rlChoseBillcodeType' and method 'bindView'");
    target.rlChoseBillcodeType = Utils.castView(view, R.id.rl_chose_billcode_type, "field 'rlChoseBillcodeType'", LinearLayout.class);
    rlChoseBillcodeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.flTakecode = Utils.findRequiredViewAsType(source, R.id.fl_takecode, "field 'flTakecode'", FrameLayout.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    target.rlFee = Utils.findRequiredViewAsType(source, R.id.rl_fee, "field 'rlFee'", RelativeLayout.class);
    target.tvPayed = Utils.findRequiredViewAsType(source, R.id.tv_payed, "field 'tvPayed'", TextView.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    // tv_threeCode and tv_packed are both TextViews that act as buttons.
    view = Utils.findRequiredView(source, R.id.tv_threeCode, "field 'tvThreeCode' and method 'bindView'");
    target.tvThreeCode = Utils.castView(view, R.id.tv_threeCode, "field 'tvThreeCode'", TextView.class);
    tvThreeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_packed, "field 'tvPacked' and method 'bindView'");
    target.tvPacked = Utils.castView(view, R.id.tv_packed, "field 'tvPacked'", TextView.class);
    tvPackedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.ivGuoType = Utils.findRequiredViewAsType(source, R.id.iv_guoType, "field 'ivGuoType'", ImageView.class);
    // The tip icon iv_guo_tips is clickable, while iv_guoType next to it is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_guo_tips, "field 'ivGuoTips' and method 'bindView'");
    target.ivGuoTips = Utils.castView(view, R.id.iv_guo_tips, "field 'ivGuoTips'", ImageView.class);
    ivGuoTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.llGuo = Utils.findRequiredViewAsType(source, R.id.ll_guo, "field 'llGuo'", LinearLayout.class);
    // Volume follows the weight pattern: the value text view and the separate fl_volume_tips frame
    // both take clicks.
    view = Utils.findRequiredView(source, R.id.tv_volume, "field 'tvVolume' and method 'bindView'");
    target.tvVolume = Utils.castView(view, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    tvVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    target.rlVolume = Utils.findRequiredViewAsType(source, R.id.rl_volume, "field 'rlVolume'", RelativeLayout.class);
    target.ivWithCall = Utils.findRequiredViewAsType(source, R.id.iv_with_call, "field 'ivWithCall'", ImageView.class);
    target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tvPackageNum'", TextView.class);
    // The package count uses the custom AutoIncrementView; the layout must declare that class for
    // package_num.
    target.packageNum = Utils.findRequiredViewAsType(source, R.id.package_num, "field 'packageNum'", AutoIncrementView.class);
    target.llPackageNum = Utils.findRequiredViewAsType(source, R.id.ll_package_num, "field 'llPackageNum'", LinearLayout.class);
    // The three tip and fee frames below are FrameLayouts whose clicks also go to bindView.
    view = Utils.findRequiredView(source, R.id.fl_weight_tips, "field 'flWeightTips' and method 'bindView'");
    target.flWeightTips = Utils.castView(view, R.id.fl_weight_tips, "field 'flWeightTips'", FrameLayout.class);
    flWeightTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_fee, "field 'flFee' and method 'bindView'");
    target.flFee = Utils.castView(view, R.id.fl_fee, "field 'flFee'", FrameLayout.class);
    flFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_volume_tips, "field 'flVolumeTips' and method 'bindView'");
    target.flVolumeTips = Utils.castView(view, R.id.fl_volume_tips, "field 'flVolumeTips'", FrameLayout.class);
    flVolumeTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // These fields belong to a filter panel in the same layout. Failing to find any of them fails
    // the whole binding, even if the panel is never shown.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The start and end time fields are typed as TextView. An EditText in the layout still passes,
    // because the cast accepts subclasses.
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_endTime, "field 'etEndTime'", TextView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
    target.img_fresh = Utils.findRequiredViewAsType(source, R.id.img_fresh, "field 'img_fresh'", ImageView.class);
    // view_fresh is taken as a plain View with no cast. img_fresh above it must be an ImageView.
    target.view_fresh = Utils.findRequiredView(source, R.id.view_fresh, "field 'view_fresh'");
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    // The description names only the method, since no activity field receives this view. The
    // reference lives only in ivNavigationView.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'bindView'");
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // The call icon is click-only as well. It is separate from iv_with_call, which is bound as a
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'bindView'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
    // The last click-only view. Its listener, like all the others, is removed explicitly in
    // unbind().
    view = Utils.findRequiredView(source, R.id.ll_fresh, "method 'bindView'");
    llFreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindView(p0);
      }
    });
  }

  /**
   * Must run on the main thread, once per binding. It releases the activity's view references and
   * listeners so the views stop pointing back to this binding and its activity.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is set to null.
    OrdersDetailsActivity target = this.target;
    // A second call finds target already null and throws, which keeps a binding from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the field clearing below, so a binding is marked as released even if a
    // later step throws.
    this.target = null;

    // The activity's view fields are cleared here. Any code that runs in the activity after this
    // must check them for null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;
    target.flRightIcon = null;
    target.tvRightBtn = null;
    target.toolbarRight = null;
    target.rlScan = null;
    target.rlSearch = null;
    target.toolbar = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.llCollection = null;
    target.line = null;
    target.llPrint = null;
    target.keyboardView = null;
    target.flBottom = null;
    target.tvCertificate = null;
    target.llCertification = null;
    target.tvTakecode = null;
    target.llOrderNum = null;
    target.tvTime = null;
    target.tvModify = null;
    target.llTime = null;
    target.tvSenderName = null;
    target.tvSenderPhone = null;
    target.tvSenderAddress = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.tvGoodsType = null;
    target.tvWeight = null;
    target.tvPayWay = null;
    target.tvReward = null;
    target.llReward = null;
    target.tvMonthCustomer = null;
    target.tvCustomerMessage = null;
    target.tvDai = null;
    target.llDai = null;
    target.tvExplain = null;
    target.scrollView = null;
    target.root = null;
    target.payParty = null;
    target.tvBillCode = null;
    target.llMore = null;
    target.tvFee = null;
    target.llHiden = null;
    target.tvLookMore = null;
    target.ivLookMore = null;
    target.rlChosePrint = null;
    target.tvSelectPrint = null;
    target.tvBillType = null;
    target.rlChoseBillcodeType = null;
    target.flTakecode = null;
    target.rlWeight = null;
    target.rlFee = null;
    target.tvPayed = null;
    target.tvPrint = null;
    target.tvOrderSource = null;
    target.tvThreeCode = null;
    target.tvPacked = null;
    target.ivGuoType = null;
    target.ivGuoTips = null;
    target.llGuo = null;
    target.tvVolume = null;
    target.rlVolume = null;
    target.ivWithCall = null;
    target.tvPackageNum = null;
    target.packageNum = null;
    target.llPackageNum = null;
    target.flWeightTips = null;
    target.flFee = null;
    target.flVolumeTips = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.btnReset = null;
    target.btnFinish = null;
    target.filter = null;
    target.img_fresh = null;
    target.view_fresh = null;
    target.rl_type = null;

    // Each listener is detached before its reference is dropped, so a view that outlives the
    // activity can no longer call bindView on it.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    flRightIconView.setOnClickListener(null);
    flRightIconView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llPrintView.setOnClickListener(null);
    llPrintView = null;
    tvCertificateView.setOnClickListener(null);
    tvCertificateView = null;
    tvTakecodeView.setOnClickListener(null);
    tvTakecodeView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvWeightView.setOnClickListener(null);
    tvWeightView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvFeeView.setOnClickListener(null);
    tvFeeView = null;
    rlChosePrintView.setOnClickListener(null);
    rlChosePrintView = null;
    rlChoseBillcodeTypeView.setOnClickListener(null);
    rlChoseBillcodeTypeView = null;
    tvThreeCodeView.setOnClickListener(null);
    tvThreeCodeView = null;
    tvPackedView.setOnClickListener(null);
    tvPackedView = null;
    ivGuoTipsView.setOnClickListener(null);
    ivGuoTipsView = null;
    tvVolumeView.setOnClickListener(null);
    tvVolumeView = null;
    flWeightTipsView.setOnClickListener(null);
    flWeightTipsView = null;
    flFeeView.setOnClickListener(null);
    flFeeView = null;
    flVolumeTipsView.setOnClickListener(null);
    flVolumeTipsView = null;
    // These three references exist only in this class, so this is the only place their listeners
    // can be removed.
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    llFreshView.setOnClickListener(null);
    llFreshView = null;

    // The base class is released last, reversing the constructor's order of base first, then this
    // class. Its own check against a repeated unbind also applies here.
    super.unbind();
  }
}
