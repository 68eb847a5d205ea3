package com.altaza.chatpliao.ui.fastMatch;

import com.altaza.chatpliao.bean.message.CallBean;

/**
 * The current fast match (FAST_MATCH_CALL / NEXT_CALL reply): whom the match is calling. The home
 * entrances store it before they open FastMatchActivity, which shows the peer from it.
 */
public class FastMatchCallCache {

    private static FastMatchCallCache instance;

    private CallBean callBean;

    public static synchronized FastMatchCallCache getInstance() {
        if (instance == null) {
            instance = new FastMatchCallCache();
        }
        return instance;
    }

    public void setCallBean(CallBean callBean) {
        this.callBean = callBean;
    }

    public CallBean getCallBean() {
        return callBean;
    }

    public void clear() {
        callBean = null;
    }
}
