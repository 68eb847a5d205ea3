/*
 * Public string fields for a finished daily task: task id, title, subtitle and coin amount as
 * text.
 */
package com.altaza.chatpliao.bean.rongpush;

public class DailyTaskFinishBean {
    public String task_id;
    public String title;
    public String sub_title;
    public String coin;
}
