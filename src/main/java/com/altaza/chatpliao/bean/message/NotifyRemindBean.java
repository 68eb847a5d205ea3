package com.altaza.chatpliao.bean.message;

import java.util.Calendar;

/**
 * When a reminder dialog was last shown; kept as JSON in the settings. The dialog shows again
 * on a later day.
 */
public class NotifyRemindBean {
    /**
     * Time of the showing, in ms.
     */
    private long time;

    public NotifyRemindBean(long time) {
        this.time = time;
    }

    /**
     * true when the dialog was last shown before today.
     */
    public boolean isCanShow() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return time < today.getTimeInMillis();
    }
}
