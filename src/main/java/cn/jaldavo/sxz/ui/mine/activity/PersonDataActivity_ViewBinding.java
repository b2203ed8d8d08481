/*
 * Binds PersonDataActivity's views with ButterKnife: the constructor finds each annotated view by
 * id under the given root and assigns it to the activity field. For the four clickable views
 * (phone, QR code, avatar, real name) it also keeps the view and sets a debouncing listener that
 * calls onViewClicked. unbind clears the fields, removes those listeners, and can succeed only
 * once.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.CircleImageView;
import cn.jaldavo.sxz.R;

public class PersonDataActivity_ViewBinding implements Unbinder {
  private PersonDataActivity target;

  private View changePhoneView;
  private View showCodeView;
  private View changeHeadView;
  private View realNameView;

  @UiThread
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field in the message, so layout and field declarations must match.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", ArrowCommonView.class);
    view = Utils.findRequiredView(source, R.id.changePhoneAction, "field 'changePhoneAction' and method 'onViewClicked'");
    target.changePhoneAction = Utils.castView(view, R.id.changePhoneAction, "field 'changePhoneAction'", ArrowCommonView.class);
    changePhoneView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_idNum, "field 'tvIdNum'", ArrowCommonView.class);
    target.tvIdName = Utils.findRequiredViewAsType(source, R.id.tv_idName, "field 'tvIdName'", ArrowCommonView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_personNum, "field 'tvPersonNum'", ArrowCommonView.class);
    view = Utils.findRequiredView(source, R.id.showCodeAction, "field 'showCodeAction' and method 'onViewClicked'");
    target.showCodeAction = Utils.castView(view, R.id.showCodeAction, "field 'showCodeAction'", ArrowCommonView.class);
    showCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", ArrowCommonView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ArrowCommonView.class);
    view = Utils.findRequiredView(source, R.id.changeHeadAction, "field 'changeHeadAction' and method 'onViewClicked'");
    target.changeHeadAction = Utils.castView(view, R.id.changeHeadAction, "field 'changeHeadAction'", RelativeLayout.class);
    changeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName' and method 'onViewClicked'");
    target.tvRealName = Utils.castView(view, R.id.tv_real_name, "field 'tvRealName'", ArrowCommonView.class);
    realNameView = view;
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
    PersonDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.tvName = null;
    target.changePhoneAction = null;
    target.tvIdNum = null;
    target.tvIdName = null;
    target.tvPersonNum = null;
    target.showCodeAction = null;
    target.tvCity = null;
    target.tvCompany = null;
    target.changeHeadAction = null;
    target.ivHeader = null;
    target.tvRealName = null;

    // The four view references exist only so their listeners, which hold the activity, can be
    // removed here.
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    showCodeView.setOnClickListener(null);
    showCodeView = null;
    changeHeadView.setOnClickListener(null);
    changeHeadView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
  }
}
