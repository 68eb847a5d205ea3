package com.altaza.chatpliao.ui.fllowCall;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.ui.fastMatch.FastFloatBoxView;
import com.altaza.chatpliao.ui.fastMatch.FastMatchActivity;

/**
 * 心动召唤: the home entrance's voice / video summons for users who are not hosts. It matches a free
 * host (FAST_MATCH_CALL) and calls; while none is free it keeps waiting and asks again every few
 * seconds. Otherwise it works as the fast match does (accepted → the call screen, refused → the
 * next host, fold away → FllowHeartBoxView).
 */
public class FllowHeartCallActivity extends FastMatchActivity {

    /** Asks again this long after "no host free". */
    static final long WAIT_RETRY_MS = 5000;
    /** FAST_MATCH_CALL: no host free right now. */
    private static final int CODE_NO_HOST = 400015;

    /**
     * @param callType  0 voice, 1 video
     * @param fromFloat reopened from the float box
     */
    public static void toActivity(int callType, boolean fromFloat) {
        start(FllowHeartCallActivity.class, callType, fromFloat);
    }

    @Override
    protected FastFloatBoxView floatBox() {
        return FllowHeartBoxView.getInstance();
    }

    @Override
    protected void startMatch() {
        tvHint.setText(R.string.match_waiting);
        super.startMatch();
    }

    @Override
    protected void onMatchError(MyServerException e) {
        if (e != null && e.getCode() == CODE_NO_HOST) {
            tvHint.setText(R.string.match_waiting);
            handler.postDelayed(this::startMatch, WAIT_RETRY_MS);
            return;
        }
        super.onMatchError(e);
    }
}
