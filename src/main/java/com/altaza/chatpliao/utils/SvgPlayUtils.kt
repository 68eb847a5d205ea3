/*
 * Loads an SVGA animation from a URL and plays it once in the given SVGAImageView. playAnimation
 * checks its inputs, applies the show way, then decodes asynchronously. On success it swaps in a
 * new drawable and starts it. On the first failure it calls rePlayAnimation, which decodes the
 * same URL again and ignores a second failure.
 */
package com.altaza.chatpliao.utils

import android.content.Context
import android.text.TextUtils

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.net.URL

object SvgPlayUtils {
    /**
     * 播放SVGA动画，加载失败时重试一次
     */
    @JvmStatic
    fun playAnimation(
        dynamicUrl: String,
        svgImageView: SVGAImageView,
        showWay: String,
        context: Context?
    ) {
        // A null context or an empty URL returns at once and leaves the view untouched.
        if (context == null) {
            return
        }
        if (TextUtils.isEmpty(dynamicUrl)) {
            return
        }
        CommonUtil.setGiftAnimationShowWay(showWay, svgImageView)
        // The callback captures this flag, so failures in playAnimation trigger at most one retry.
        var isReplay = false
        val svgaParser = SVGAParser(context)
        svgaParser.decodeFromURL(
            URL(dynamicUrl),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Stops any running animation before its drawable is replaced; loops = 1 makes
                    // the new one play a single time.
                    svgImageView.stopAnimation()
                    svgImageView.loops = 1
                    val drawable = SVGADrawable(videoItem)
                    svgImageView.setImageDrawable(drawable)
                    svgImageView.startAnimation()
                }

                override fun onError() {
                    if (!isReplay) {
                        rePlayAnimation(dynamicUrl, svgImageView, context)
                    }
                    isReplay = true
                }
            })
    }

    //重新加载并播放
    fun rePlayAnimation(dynamicUrl: String, svgImageView: SVGAImageView, context: Context?) {
        val svgaParser = SVGAParser(context)
        svgaParser.decodeFromURL(
            URL(dynamicUrl),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgImageView.stopAnimation()
                    svgImageView.loops = 1
                    val drawable = SVGADrawable(videoItem)
                    svgImageView.setImageDrawable(drawable)
                    svgImageView.startAnimation()
                }

                // No further retry here, so a URL is decoded at most twice in total.
                override fun onError() {}
            })
    }
}
