/*
 * Looks up the EditWordsActivity's fields by id under a source view and sends clicks on four views
 * to the activity's onViewClicked method; unbind undoes this. Construction fails if any required
 * view is missing or has the wrong type, so the layout must contain every listed id. The four
 * clickable views are kept in fields of their own so that unbind can remove their listeners. Each
 * instance must be unbound at most once.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.sxz.R;

public class EditWordsActivity_ViewBinding implements Unbinder {
  private EditWordsActivity target;

  private View wordsTypeActionView;
  private View wordsThemeActionView;
  private View toolbarRightView;
  private View scanActionView;

  @UiThread
  public EditWordsActivity_ViewBinding(EditWordsActivity target) {
    // The window's decor view is used as the lookup root, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWordsActivity_ViewBinding(final EditWordsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given type;
    // the quoted text names the field in that error.
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    target.etNetPoint = Utils.findRequiredViewAsType(source, R.id.et_netPoint, "field 'etNetPoint'", EditText.class);
    target.etWords = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'etWords'", EditText.class);
    target.etBillNo = Utils.findRequiredViewAsType(source, R.id.et_billNo, "field 'etBillNo'", EditText.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    target.photoGrid = Utils.findRequiredViewAsType(source, R.id.photoGrid, "field 'photoGrid'", GridView.class);
    // The view is looked up once and used both for the field, through castView, and for the click
    // listener; the same object is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.wordsTypeAction, "field 'wordsTypeAction' and method 'onViewClicked'");
    target.wordsTypeAction = Utils.castView(view, R.id.wordsTypeAction, "field 'wordsTypeAction'", ArrowCommonView.class);
    wordsTypeActionView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick passes the view
    // on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordsThemeAction, "field 'wordsThemeAction' and method 'onViewClicked'");
    target.wordsThemeAction = Utils.castView(view, R.id.wordsThemeAction, "field 'wordsThemeAction'", ArrowCommonView.class);
    wordsThemeActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subRecycView = Utils.findRequiredViewAsType(source, R.id.subRecycView, "field 'subRecycView'", RecyclerView.class);
    target.rlSelNetPoint = Utils.findRequiredViewAsType(source, R.id.rl_selNetPoint, "field 'rlSelNetPoint'", LinearLayout.class);
    target.tvLeaveNum = Utils.findRequiredViewAsType(source, R.id.tv_LeaveNum, "field 'tvLeaveNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWordsTheme = Utils.findRequiredViewAsType(source, R.id.et_wordsTheme, "field 'etWordsTheme'", EditText.class);
    // scanAction has no field on the activity; it gets only a click listener, so scanActionView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.scanAction, "method 'onViewClicked'");
    scanActionView = view;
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
    EditWordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind hits the null check and
    // throws.
    this.target = null;

    target.tvRightBtn = null;
    target.etNetPoint = null;
    target.etWords = null;
    target.etBillNo = null;
    target.tvPersonName = null;
    target.photoGrid = null;
    target.wordsTypeAction = null;
    target.wordsThemeAction = null;
    target.subRecycView = null;
    target.rlSelNetPoint = null;
    target.tvLeaveNum = null;
    target.toolbarRight = null;
    target.etWordsTheme = null;

    // Removing the listeners means these views no longer refer to the activity through the
    // anonymous click handlers.
    wordsTypeActionView.setOnClickListener(null);
    wordsTypeActionView = null;
    wordsThemeActionView.setOnClickListener(null);
    wordsThemeActionView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    scanActionView.setOnClickListener(null);
    scanActionView = null;
  }
}
