/*
 * Connects a WordsDetailActivity to its views: the constructor looks up each required view by ID,
 * stores it in the activity's fields, and routes clicks on the send-text, send-image and
 * order-follow views to the activity's single onViewClicked handler. The binding keeps its own
 * references to those three clickable views so unbind can detach their listeners later. unbind
 * clears the activity fields and the listeners, and may be called only once per binding.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class WordsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private WordsDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners; orderFollowAction has no matching activity
   * field.
   */
  private View sendWordsActionView;
  private View sendImgActionView;
  private View orderFollowActionView;

  @UiThread
  public WordsDetailActivity_ViewBinding(WordsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsDetailActivity_ViewBinding(final WordsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RecyclerView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_billNo, "field 'tvBillNo'", TextView.class);
    target.etSendWords = Utils.findRequiredViewAsType(source, R.id.et_sendWords, "field 'etSendWords'", EditText.class);
    // One lookup serves both the field and the click listener, so the view is found first and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.sendWordsAction, "field 'sendWordsAction' and method 'onViewClicked'");
    target.sendWordsAction = Utils.castView(view, R.id.sendWordsAction, "field 'sendWordsAction'", TextView.class);
    sendWordsActionView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked, which
    // tells the three views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendImgAction, "field 'sendImgAction' and method 'onViewClicked'");
    target.sendImgAction = Utils.castView(view, R.id.sendImgAction, "field 'sendImgAction'", ImageView.class);
    sendImgActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", RelativeLayout.class);
    // Only a listener is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.orderFollowAction, "method 'onViewClicked'");
    orderFollowActionView = view;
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
    WordsDetailActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataView = null;
    target.tvBillNo = null;
    target.etSendWords = null;
    target.sendWordsAction = null;
    target.sendImgAction = null;
    target.head_layout = null;

    // Removing the listeners drops their references to the activity, so it can be collected even
    // if the views outlive it.
    sendWordsActionView.setOnClickListener(null);
    sendWordsActionView = null;
    sendImgActionView.setOnClickListener(null);
    sendImgActionView = null;
    orderFollowActionView.setOnClickListener(null);
    orderFollowActionView = null;
  }
}
