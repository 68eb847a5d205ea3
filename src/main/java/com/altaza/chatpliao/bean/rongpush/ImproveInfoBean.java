/*
 * Public string fields for a profile-completion prompt: icon, title, two description lines and
 * coin text.
 */
package com.altaza.chatpliao.bean.rongpush;

public class ImproveInfoBean {
    public String icon;
    public String title;
    public String desc_1;
    public String desc_2;
    public String coin;
}
