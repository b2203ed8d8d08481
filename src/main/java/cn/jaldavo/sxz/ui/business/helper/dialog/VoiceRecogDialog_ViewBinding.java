/*
 * Puts the dialog's microphone icon, prompt text, animation view and speech row into the dialog's
 * fields, and sends debounced taps on the container view to the dialog's clickListener. The
 * constructor fills the fields; unbind later clears them and detaches the click listener.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jaldavo.android.view.micrview.VoiceAnimationView;
import cn.jaldavo.sxz.R;

public class VoiceRecogDialog_ViewBinding implements Unbinder {
  private VoiceRecogDialog target;

  private View llContainerView;

  @UiThread
  public VoiceRecogDialog_ViewBinding(VoiceRecogDialog target) {
    // Looks views up under the dialog window's decor view, so the dialog's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRecogDialog_ViewBinding(final VoiceRecogDialog target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.ivMicrophone = Utils.findRequiredViewAsType(source, R.id.iv_microphone, "field 'ivMicrophone'", ImageView.class);
    target.tvMicrophoneText = Utils.findRequiredViewAsType(source, R.id.tv_microphone_text, "field 'tvMicrophoneText'", TextView.class);
    target.voiceAnimationView = Utils.findRequiredViewAsType(source, R.id.voiceAnimationView, "field 'voiceAnimationView'", VoiceAnimationView.class);
    target.llSpeech = Utils.findRequiredViewAsType(source, R.id.ll_speech, "field 'llSpeech'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_container, "method 'clickListener'");
    // Kept only so unbind can remove the click listener from the same view.
    llContainerView = view;
    // Repeated taps arriving before the current click has been handled are dropped, so
    // clickListener is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRecogDialog target = this.target;
    // A second unbind fails here instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound even if a later step throws.
    this.target = null;

    target.ivMicrophone = null;
    target.tvMicrophoneText = null;
    target.voiceAnimationView = null;
    target.llSpeech = null;

    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
