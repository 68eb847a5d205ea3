/*
 * Stand-in for MagicIndicator's commonnavigator.abs.IPagerIndicator (not served here): the mark
 * under the titles, which follows the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where the titles are, given again after every layout of the titles. */
    void onPositionDataProvide(List<PositionData> dataList);
}
