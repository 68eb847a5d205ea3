/*
 * Stand-in for MagicIndicator's commonnavigator.abs.IPagerTitleView (not served here): a tab
 * title the navigator tells about selection and about the pager's scrolling.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager is being scrolled away from this title's page; percent goes 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The pager is being scrolled towards this title; percent goes 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
