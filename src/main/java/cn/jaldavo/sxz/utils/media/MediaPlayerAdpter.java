/*
 * Empty bodies for both player callbacks, so subclasses override only what they need.
 */
package cn.jaldavo.sxz.utils.media;

public abstract class MediaPlayerAdpter implements MediaPlayerListener {
    @Override
    public void updateSeekBar() {
    }

    @Override
    public void onCompletion() {
    }
}
