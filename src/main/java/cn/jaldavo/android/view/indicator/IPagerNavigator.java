package cn.jaldavo.android.view.indicator;

/**
 * Receives page callbacks plus attach and detach notifications from the indicator.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageSelected(int index);

    void onPageScrolled(int index, float f, int i1);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
