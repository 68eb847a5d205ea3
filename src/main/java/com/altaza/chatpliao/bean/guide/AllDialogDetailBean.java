package com.altaza.chatpliao.bean.guide;

/**
 * Reply of DIALOG_DETAIL / POP_DIALOG_DETAIL: the content of the popup named by pop_type; only that
 * member is set.
 */
public class AllDialogDetailBean {
    private DialogNewCallDetailBean new_call;
    private DialogNewRechargeBean new_recharge;
    private DialogGuideNewBean host_new;
    private DialogAuchorInviteBean host_invite;
    private DialogCompleteHeadBean user_avatar;

    public DialogNewCallDetailBean getNew_call() {
        return new_call;
    }

    public DialogNewRechargeBean getNew_recharge() {
        return new_recharge;
    }

    public DialogGuideNewBean getHost_new() {
        return host_new;
    }

    public DialogAuchorInviteBean getHost_invite() {
        return host_invite;
    }

    public DialogCompleteHeadBean getUser_avatar() {
        return user_avatar;
    }
}
