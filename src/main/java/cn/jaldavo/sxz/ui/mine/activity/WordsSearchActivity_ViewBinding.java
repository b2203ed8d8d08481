package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for WordsSearchActivity until unbind.
 */
public class WordsSearchActivity_ViewBinding implements Unbinder {
  private WordsSearchActivity target;

  private View view_searchAction;

  @UiThread
  public WordsSearchActivity_ViewBinding(WordsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsSearchActivity_ViewBinding(final WordsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchAction, "method 'onViewClicked'");
    view_searchAction = view;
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
    WordsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.dataView = null;
    view_searchAction.setOnClickListener(null);
    view_searchAction = null;
  }
}
