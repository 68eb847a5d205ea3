package com.altaza.chatpliao.bean.accost;

/**
 * Kept as JSON under the SP key man_accost_show_dialog.
 */
public class ManAccostShowBean {
    /**
     * true: the user asked not to be shown the accost dialog again.
     */
    private boolean remind;

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }
}
