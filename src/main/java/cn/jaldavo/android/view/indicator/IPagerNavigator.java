/*
 * Contract for a navigator that a magic indicator attaches and detaches, feeds page-change events
 * to, and notifies of data changes.
 */
package cn.jaldavo.android.view.indicator;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageSelected(int index);

    void onPageScrolled(int index, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
