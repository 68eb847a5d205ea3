/*
 * Turns an HTML string into styled text whose links report taps to a caller-supplied listener.
 * getClickableHtml parses the HTML, finds each URLSpan and hands it to setLinkClickable. That
 * method lays a ClickableSpan with no underline over the same range. A tap then passes the link's
 * URL to OnHtmlClickListener.
 */
package com.altaza.chatpliao.utils

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import com.blankj.utilcode.util.LogUtils

class ClickHtmlUtils {
    /**
     * HTML文本中的链接后的动作处理
     */
    private fun setLinkClickable(builder: SpannableStringBuilder, span: URLSpan, listener: OnHtmlClickListener) {
        //获得当前URLSpan的起止位置和标志
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)
        //设置点击事件
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = span.url
                // Both branches pass the URL to the listener; a URL containing "www" is also
                // logged.
                if (url.contains("www")) {
                    LogUtils.d("setLinkClickable", "setLinkClickable")
                    listener?.OnClick(url)
                } else {
                    listener?.OnClick(url)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Turns off the underline that ClickableSpan would otherwise draw.
                ds.isUnderlineText = false
            }
        }, start, end, flags)
    }

    interface OnHtmlClickListener {
        fun OnClick(url: String)
    }

    //获取可点击的HTML
    fun getClickableHtml(html: String?, onHtmlClickListener: OnHtmlClickListener): CharSequence {
        val spannedHtml = Html.fromHtml(html)
        val spannableStringBuilder = SpannableStringBuilder(spannedHtml)
        val end = spannedHtml.length
        // All URLSpans are collected first, then each one gets its own ClickableSpan in the loop
        // below.
        val spans = spannableStringBuilder.getSpans(0, end, URLSpan::class.java)
        for (span in spans) {//设置超链接的点击事件
            setLinkClickable(spannableStringBuilder, span, onHtmlClickListener)
        }
        return spannableStringBuilder
    }
}
