/*
 * Lets a touch handler record whether a span was hit.
 */
package cn.jaldavo.android.view.linktextview;

public interface ISpanTouchFix {
    void setTouchSpanHit(boolean hit);
}
