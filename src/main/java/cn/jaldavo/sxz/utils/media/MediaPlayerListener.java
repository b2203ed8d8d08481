/*
 * Callbacks a media player uses to report seek-bar updates and playback completion.
 */
package cn.jaldavo.sxz.utils.media;

public interface MediaPlayerListener {
    /**
     * 更新进度条
     */
    void updateSeekBar();
    void onCompletion();
}
