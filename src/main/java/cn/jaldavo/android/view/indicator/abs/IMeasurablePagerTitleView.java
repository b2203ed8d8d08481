package cn.jaldavo.android.view.indicator.abs;

/**
 * A title view that also reports the edges of its content, separate from its own view bounds.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
