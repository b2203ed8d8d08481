package cn.jaldavo.android.view.indicator;

/**
 * Integer scroll states 0, 1 and 2, matching ViewPager's idle, dragging and settling values.
 */
public interface ScrollState {
    int SCROLL_STATE_IDLE = 0;
    int SCROLL_STATE_DRAGGING = 1;
    int SCROLL_STATE_SETTLING = 2;
}
