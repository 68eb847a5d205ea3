package com.altaza.chatpliao.bean.home;

/**
 * Reply of INDEX_POP_DETAIL.
 */
public class VoicePopDetailBean {
    /**
     * Set while the account is being cancelled: the question whether to undo it.
     */
    private String cancel_info;
    private ApplyHostBean apply_host;

    public String getCancel_info() {
        return cancel_info;
    }

    public ApplyHostBean getApply_host() {
        return apply_host;
    }

    public static class ApplyHostBean {
        /**
         * 1: the user may apply to become a host.
         */
        private int show;

        public int getShow() {
            return show;
        }
    }
}
