package cn.jaldavo.android.view.indicator.abs;

import cn.jaldavo.android.view.indicator.model.PositionData;

import java.util.List;

/**
 * Receives page-scroll events and a list of PositionData, one entry per title, which it can use to
 * place itself while pages move.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
