/*
 * Shows one shared floating box while a match invitation rings out of view, and sends the user on
 * according to its outcome. showBoxFloatView builds the box and makes this object the RTM call
 * listener; hideBoxFloatView drops the listener and dismisses the box; each outcome hides the box
 * first, then opens the call screen or goes back through reopen, which subclasses replace.
 */
package com.altaza.chatpliao.ui.fastMatch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.view.CirImageView;
import com.altaza.chatpliao.view.floatWindow.BaseFloatView;

import io.agora.rtm.LocalInvitation;

/**
 * Floating box of a fast match folded away from FastMatchActivity. While visible it holds the
 * AgoraProxy RTM call listener: an accepted invitation opens the call screen, a refused or failed
 * one reopens the match screen (which calls the next host); a tap reopens the match screen too.
 */
public class FastFloatBoxView extends BaseFloatView implements MatchCallListener {

    private static FastFloatBoxView instance;

    /** 0 voice, 1 video. */
    protected int callType;

    /**
     * Lazily creates the one box on the application context, checking again inside the lock so two
     * threads cannot both create it.
     */
    public static FastFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (FastFloatBoxView.class) {
                if (instance == null) {
                    instance = new FastFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public FastFloatBoxView(Context context) {
        super(context);
    }

    public void showBoxFloatView(int callType) {
        // A second call while shown is ignored, so the type and listener of the box already up
        // stay as they are.
        if (isShowing) {
            return;
        }
        this.callType = callType;
        // A fresh view is inflated on every show, so an avatar from an earlier match does not
        // linger when the new CallBean has none.
        floatView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_match, null);
        floatWidth = ScreenUtils.dip2px(MyApplication.getInstance(), 80);
        floatHeight = ScreenUtils.dip2px(MyApplication.getInstance(), 96);
        ((TextView) floatView.findViewById(R.id.tv_title)).setText(FastMatchActivity.titleOf(callType));
        CallBean bean = FastMatchCallCache.getInstance().getCallBean();
        if (bean != null && bean.getUser_info() != null && !TextUtils.isEmpty(bean.getUser_info().getAvatar())) {
            CirImageView ivHead = floatView.findViewById(R.id.iv_head);
            ImageLoadeUtils.loadImage(MyApplication.getInstance(), bean.getUser_info().getAvatar(), ivHead);
        }
        AgoraProxy.getInstance().setRtmCallListener(this);
        setOnFloatClickListener(() -> {
            if (!ClickUtils.isFastClick()) return;
            hideBoxFloatView();
            // The match screen's initData then hides the box again (a no-op here) and takes the
            // listener for itself.
            reopen();
        });
        show();
    }

    public void hideBoxFloatView() {
        if (!isShowing) {
            return;
        }
        // The listener is cleared before dismissing so no later RTM event reaches a hidden box.
        AgoraProxy.getInstance().setRtmCallListener(null);
        dismiss();
    }

    /** Back to the match screen. */
    protected void reopen() {
        FastMatchActivity.toActivity(callType, true);
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        // An outcome arriving after the box is gone, for instance after a tap reopened the screen,
        // is left to whoever holds the listener now.
        if (!isShowing) {
            return;
        }
        hideBoxFloatView();
        FastMatchActivity.openCallScreen(callType);
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        if (isShowing) {
            hideBoxFloatView();
            reopen();
        }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        hideBoxFloatView();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        if (isShowing) {
            hideBoxFloatView();
            reopen();
        }
    }
}
