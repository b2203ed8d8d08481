package cn.jaldavo.sxz.ui.home.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.view.MediaPlayerWithSeekBar;

/**
 * Holds the view lookups for CallRecoderViewHolder until unbind.
 */
public class DeliveryFragment$CallRecoderViewHolder_ViewBinding implements Unbinder {
  private DeliveryFragment.CallRecoderViewHolder target;

  @UiThread
  public DeliveryFragment$CallRecoderViewHolder_ViewBinding(final DeliveryFragment.CallRecoderViewHolder target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mediaPlayer = Utils.findRequiredViewAsType(source, R.id.media_player, "field 'mediaPlayer'", MediaPlayerWithSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryFragment.CallRecoderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.recyclerView = null;
    target.mediaPlayer = null;
  }
}
