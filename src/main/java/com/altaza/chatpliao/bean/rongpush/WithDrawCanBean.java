/*
 * Public string fields for a withdrawal notice: title, icon and two description lines.
 */
package com.altaza.chatpliao.bean.rongpush;

public class WithDrawCanBean {
    public String title;
    public String icon;
    public String desc_1;
    public String desc_2;
}
