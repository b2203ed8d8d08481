package cn.jaldavo.sxz.ui.business.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

/**
 * Holds the view lookups and click listeners for ReceiverSelectNetSearchActivity until unbind.
 */
public class ReceiverSelectNetSearchActivity_ViewBinding implements Unbinder {
  private ReceiverSelectNetSearchActivity target;

  private View view_tv_cancel;

  @UiThread
  public ReceiverSelectNetSearchActivity_ViewBinding(ReceiverSelectNetSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverSelectNetSearchActivity_ViewBinding(final ReceiverSelectNetSearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickListener'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view_tv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverSelectNetSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.mRecyclerView = null;
    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
  }
}
