package com.altaza.chatpliao.utils;

import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Shared view helpers.
 */
public class CommonUtil {

    /**
     * How a gift animation fills its view: showWay "1" (全屏) crops it to fill the whole view,
     * anything else (居中) shows it whole in the middle.
     */
    public static void setGiftAnimationShowWay(String showWay, SVGAImageView svgaImageView) {
        if (svgaImageView == null) {
            return;
        }
        if ("1".equals(showWay)) {
            svgaImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            svgaImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
