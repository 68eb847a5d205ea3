/*
 * Public string fields for a daily task prompt: task id, title, subtitle and button label.
 */
package com.altaza.chatpliao.bean.rongpush;

public class DailyTaskDoBean {
    public String task_id;
    public String title;
    public String sub_title;
    public String button_text;
}
