package com.altaza.chatpliao.ui.fllowCall;

import android.content.Context;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.ui.fastMatch.FastFloatBoxView;

/**
 * Floating box of a summons (FllowHeartCallActivity) folded away; it behaves as the fast match's box
 * and reopens the summons screen.
 */
public class FllowHeartBoxView extends FastFloatBoxView {

    private static FllowHeartBoxView instance;

    public static FllowHeartBoxView getInstance() {
        if (instance == null) {
            synchronized (FllowHeartBoxView.class) {
                if (instance == null) {
                    instance = new FllowHeartBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public FllowHeartBoxView(Context context) {
        super(context);
    }

    @Override
    protected void reopen() {
        FllowHeartCallActivity.toActivity(callType, true);
    }
}
