package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.indicator.MagicIndicator;
import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for WordsActivity until unbind.
 */
public class WordsActivity_ViewBinding implements Unbinder {
  private WordsActivity target;

  private View view_toolbar_right;
  private View view_editWordsAction;

  @UiThread
  public WordsActivity_ViewBinding(WordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsActivity_ViewBinding(final WordsActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view_toolbar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editWordsAction, "method 'onViewClicked'");
    view_editWordsAction = view;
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
    WordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.magicIndicator = null;
    target.tvRightBtn = null;
    view_toolbar_right.setOnClickListener(null);
    view_toolbar_right = null;
    view_editWordsAction.setOnClickListener(null);
    view_editWordsAction = null;
  }
}
