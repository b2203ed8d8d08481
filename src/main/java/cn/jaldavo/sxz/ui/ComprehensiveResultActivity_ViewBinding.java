package cn.jaldavo.sxz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ComprehensiveResultActivity until unbind.
 */
public class ComprehensiveResultActivity_ViewBinding implements Unbinder {
  private ComprehensiveResultActivity target;

  private View view_rlThreeOne;
  private View view_rlWayBillStatus;
  private View view_title_info;
  private View view_ivPhone;

  @UiThread
  public ComprehensiveResultActivity_ViewBinding(ComprehensiveResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComprehensiveResultActivity_ViewBinding(final ComprehensiveResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", TextView.class);
    target.rcvTags = Utils.findRequiredViewAsType(source, R.id.rcvTags, "field 'rcvTags'", RecyclerView.class);
    target.tvWayCode = Utils.findRequiredViewAsType(source, R.id.tvWayCode, "field 'tvWayCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tvNameAndPhone, "field 'tvNameAndPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.tvTwoTwo = Utils.findRequiredViewAsType(source, R.id.tvTwoTwo, "field 'tvTwoTwo'", TextView.class);
    target.tvTwoOne = Utils.findRequiredViewAsType(source, R.id.tvTwoOne, "field 'tvTwoOne'", TextView.class);
    target.tvThreeThree = Utils.findRequiredViewAsType(source, R.id.tvThreeThree, "field 'tvThreeThree'", TextView.class);
    target.tvThreeTwo = Utils.findRequiredViewAsType(source, R.id.tvThreeTwo, "field 'tvThreeTwo'", TextView.class);
    target.tvThreeOne = Utils.findRequiredViewAsType(source, R.id.tvThreeOne, "field 'tvThreeOne'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlThreeOne, "field 'rlThreeOne' and method 'OnClick'");
    target.rlThreeOne = Utils.castView(view, R.id.rlThreeOne, "field 'rlThreeOne'", RelativeLayout.class);
    view_rlThreeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llThree = Utils.findRequiredViewAsType(source, R.id.llThree, "field 'llThree'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.llBottomBtn, "field 'llBottomBtn'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlWayBillStatus, "field 'rlWayBillStatus' and method 'OnClick'");
    target.rlWayBillStatus = Utils.castView(view, R.id.rlWayBillStatus, "field 'rlWayBillStatus'", LinearLayout.class);
    view_rlWayBillStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_info, "method 'OnClick'");
    view_title_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhone, "method 'OnClick'");
    view_ivPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTitle = null;
    target.rcvTags = null;
    target.tvWayCode = null;
    target.tvAddress = null;
    target.tvNameAndPhone = null;
    target.tvStatus = null;
    target.tvValue = null;
    target.tvOne = null;
    target.tvTwoTwo = null;
    target.tvTwoOne = null;
    target.tvThreeThree = null;
    target.tvThreeTwo = null;
    target.tvThreeOne = null;
    target.ivMore = null;
    target.rlThreeOne = null;
    target.llThree = null;
    target.llTwo = null;
    target.llBottomBtn = null;
    target.llUserInfo = null;
    target.rlWayBillStatus = null;
    view_rlThreeOne.setOnClickListener(null);
    view_rlThreeOne = null;
    view_rlWayBillStatus.setOnClickListener(null);
    view_rlWayBillStatus = null;
    view_title_info.setOnClickListener(null);
    view_title_info = null;
    view_ivPhone.setOnClickListener(null);
    view_ivPhone = null;
  }
}
