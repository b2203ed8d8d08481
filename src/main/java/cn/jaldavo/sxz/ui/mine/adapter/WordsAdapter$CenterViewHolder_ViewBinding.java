/*
 * Looks up each view a WordsAdapter.CenterViewHolder needs inside its row view, stores it in the
 * holder's fields, and clears those fields again on unbind. The holder's constructor hands itself
 * and its item view to this binding. The binding keeps the holder only so that unbind can reach
 * it, which makes unbind a one-time call.
 */
package cn.jaldavo.sxz.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class WordsAdapter$CenterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the holder's fields were already
   * released.
   */
  private WordsAdapter.CenterViewHolder target;

  @UiThread
  public WordsAdapter$CenterViewHolder_ViewBinding(WordsAdapter.CenterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // the center row layout must contain all eleven ids below.
    target.tvWordsTime = Utils.findRequiredViewAsType(source, R.id.tv_wordsTime, "field 'tvWordsTime'", TextView.class);
    target.tvSendPerson = Utils.findRequiredViewAsType(source, R.id.tv_sendPerson, "field 'tvSendPerson'", TextView.class);
    target.tvSendNet = Utils.findRequiredViewAsType(source, R.id.tv_sendNet, "field 'tvSendNet'", TextView.class);
    target.tvReciverNet = Utils.findRequiredViewAsType(source, R.id.tv_reciverNet, "field 'tvReciverNet'", TextView.class);
    target.tvWordsType = Utils.findRequiredViewAsType(source, R.id.tv_wordsType, "field 'tvWordsType'", TextView.class);
    target.tvWordsTheme = Utils.findRequiredViewAsType(source, R.id.tv_wordsTheme, "field 'tvWordsTheme'", TextView.class);
    target.tvWordsContent = Utils.findRequiredViewAsType(source, R.id.tv_wordsContent, "field 'tvWordsContent'", TextView.class);
    target.ivWordsImg = Utils.findRequiredViewAsType(source, R.id.iv_wordsImg, "field 'ivWordsImg'", ImageView.class);
    target.wordsImgLayout = Utils.findRequiredViewAsType(source, R.id.wordsImg_layout, "field 'wordsImgLayout'", LinearLayout.class);
    target.wordsDetailLayout = Utils.findRequiredViewAsType(source, R.id.wordsDetail_layout, "field 'wordsDetailLayout'", LinearLayout.class);
    target.cl_layout_content = Utils.findRequiredViewAsType(source, R.id.cl_layout_content, "field 'cl_layout_content'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsAdapter.CenterViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWordsTime = null;
    target.tvSendPerson = null;
    target.tvSendNet = null;
    target.tvReciverNet = null;
    target.tvWordsType = null;
    target.tvWordsTheme = null;
    target.tvWordsContent = null;
    target.ivWordsImg = null;
    target.wordsImgLayout = null;
    target.wordsDetailLayout = null;
    target.cl_layout_content = null;
  }
}
