/*
 * Finds the five views of a WordsAdapter.WordsViewHolder in its row, assigns them to the holder's
 * fields, and nulls them again on unbind. Rows laid out on either side are bound through this
 * class.
 */
package cn.jaldavo.sxz.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;

public class WordsAdapter$WordsViewHolder_ViewBinding implements Unbinder {
  private WordsAdapter.WordsViewHolder target;

  @UiThread
  public WordsAdapter$WordsViewHolder_ViewBinding(WordsAdapter.WordsViewHolder target, View source) {
    this.target = target;

    // If either side layout lacks this id, the lookup throws when that row's holder is created.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvEmployName = Utils.findRequiredViewAsType(source, R.id.tv_employName, "field 'tvEmployName'", TextView.class);
    target.tvWordsContent = Utils.findRequiredViewAsType(source, R.id.tv_wordsContent, "field 'tvWordsContent'", TextView.class);
    target.ivWordsImg = Utils.findRequiredViewAsType(source, R.id.iv_wordsImg, "field 'ivWordsImg'", ImageView.class);
    target.ivUploadFail = Utils.findRequiredViewAsType(source, R.id.iv_uploadFail, "field 'ivUploadFail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsAdapter.WordsViewHolder target = this.target;
    // unbind may run only once, because the target reference is dropped right after this check and
    // a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tvEmployName = null;
    target.tvWordsContent = null;
    target.ivWordsImg = null;
    target.ivUploadFail = null;
  }
}
