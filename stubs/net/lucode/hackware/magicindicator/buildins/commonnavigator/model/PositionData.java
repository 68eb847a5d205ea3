/*
 * Part of the stand-in for MagicIndicator (not served here): where one title sits inside the
 * navigator, in px; content* is the horizontal extent of its text.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int width() {
        return right - left;
    }
}
