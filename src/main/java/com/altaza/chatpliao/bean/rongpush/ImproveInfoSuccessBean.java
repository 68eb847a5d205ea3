/*
 * Public string fields for a completed profile task, plus a parallel wait group with an icon, a
 * title and three description lines for a waiting state.
 */
package com.altaza.chatpliao.bean.rongpush;

public class ImproveInfoSuccessBean {
    public String task_type;
    public String icon;
    public String title;
    public String desc_1;
    public String desc_2;
    public String coin;
    public String waitIcon;
    public String waitTitle;
    public String waitDesc_1;
    public String waitDesc_2;
    public String waitDesc_3;
}
