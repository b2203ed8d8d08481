package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.RoundImageView;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for RealNameAuthActivity until unbind.
 */
public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  private View view_tv_edit;
  private View view_ll_idFront;
  private View view_ll_idBack;
  private View view_deletePPAction;
  private View view_clearDataAction;
  private View view_nextAction;
  private View view_personImgAction;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_idNum, "field 'tvIdNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view_tv_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdName = Utils.findRequiredViewAsType(source, R.id.tv_idName, "field 'tvIdName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_idFront, "field 'llIdFront' and method 'onViewClicked'");
    target.llIdFront = Utils.castView(view, R.id.ll_idFront, "field 'llIdFront'", LinearLayout.class);
    view_ll_idFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idBack, "field 'llIdBack' and method 'onViewClicked'");
    target.llIdBack = Utils.castView(view, R.id.ll_idBack, "field 'llIdBack'", LinearLayout.class);
    view_ll_idBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", RoundImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", RoundImageView.class);
    target.llPersonImg = Utils.findRequiredViewAsType(source, R.id.ll_personImg, "field 'llPersonImg'", LinearLayout.class);
    target.ivPersonImg = Utils.findRequiredViewAsType(source, R.id.iv_personImg, "field 'ivPersonImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deletePPAction, "field 'deletePP' and method 'onViewClicked'");
    target.deletePP = Utils.castView(view, R.id.deletePPAction, "field 'deletePP'", ImageView.class);
    view_deletePPAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearDataAction, "method 'onViewClicked'");
    view_clearDataAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextAction, "method 'onViewClicked'");
    view_nextAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personImgAction, "method 'onViewClicked'");
    view_personImgAction = view;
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
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdNum = null;
    target.tvEdit = null;
    target.tvIdName = null;
    target.llIdFront = null;
    target.llIdBack = null;
    target.ivFront = null;
    target.ivBack = null;
    target.llPersonImg = null;
    target.ivPersonImg = null;
    target.deletePP = null;
    view_tv_edit.setOnClickListener(null);
    view_tv_edit = null;
    view_ll_idFront.setOnClickListener(null);
    view_ll_idFront = null;
    view_ll_idBack.setOnClickListener(null);
    view_ll_idBack = null;
    view_deletePPAction.setOnClickListener(null);
    view_deletePPAction = null;
    view_clearDataAction.setOnClickListener(null);
    view_clearDataAction = null;
    view_nextAction.setOnClickListener(null);
    view_nextAction = null;
    view_personImgAction.setOnClickListener(null);
    view_personImgAction = null;
  }
}
