package cn.jaldavo.android.view.indicator.abs;

/**
 * Callbacks to a title view on selection changes and during scrolling. Each call carries the index
 * and the total count; the scroll callbacks also pass a progress fraction and the direction.
 */
public interface IPagerTitleView {
    /**
     * 选中
     */
    void onSelected(int index, int totalCount);

    /**
     * 未选中
     */
    void onDeselected(int index, int totalCount);

    /**
     * 离开
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * 进入
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
