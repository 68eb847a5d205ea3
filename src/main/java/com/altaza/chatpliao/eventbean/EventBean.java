/*
 * Carries many independent boolean event flags, a chat user id and an optional MaleOnline payload
 * in one serializable object. A sender sets only the flags for what it reports, and a receiver
 * checks them through the matching getters. Nothing here ties one flag to another, so several can
 * be true at once. Any flag left unset reads false, the id reads 0 and the payload reads null.
 */
package com.altaza.chatpliao.eventbean;

import com.altaza.chatpliao.bean.message.MaleOnline;

import java.io.Serializable;

public class EventBean implements Serializable {

    /**
     * Every primitive field keeps its default, false or 0, until its setter runs, so a receiver
     * cannot tell an unset flag from an explicit false.
     */
    private boolean is_ref_dynamic;
    private boolean update_user_info;
    private int chat_user_id;
    private boolean index;
    private boolean isMaleOnline;
    private boolean msg_enough_coin;
    private boolean msg_user_coin_change;
    private boolean msg_lack_coin;
    private boolean msg_chat_limit;
    private boolean msg_leave;
    private boolean msg_call_over;
    private boolean new_user_msg_call_over;
    private boolean msg_change_host_for_quick;
    private boolean call_over_notif;
    private boolean msg_keep_waiting;
    private boolean change_host_for_new;
    private boolean isHandUpdate;
    private boolean msg_new_notice;
    private boolean isOutLineMessage;
    /**
     * Object payload kept apart from the isMaleOnline flag; the two share the MaleOnline name in
     * their accessors but are written and read independently.
     */
    private MaleOnline mMaleOnline;
    private boolean one_key_hi_finish;
    private boolean pay_success;

    public boolean isOne_key_hi_finish() {
        return one_key_hi_finish;
    }

    public void setOne_key_hi_finish(boolean one_key_hi_finish) {
        this.one_key_hi_finish = one_key_hi_finish;
    }

    /**
     * Returns the object payload; the boolean flag with a similar name is read through
     * isMaleOnline instead.
     */
    public MaleOnline getMaleOnline() {
        return mMaleOnline;
    }

    /**
     * Overloaded with setMaleOnline(boolean): a MaleOnline argument stores the payload, and a null
     * literal also resolves here, since the other overload takes a primitive.
     */
    public void setMaleOnline(MaleOnline maleOnline) {
        mMaleOnline = maleOnline;
    }

    public void setOutLineMessage(boolean outLineMessage) {
        isOutLineMessage = outLineMessage;
    }

    public boolean isOutLineMessage() {
        return isOutLineMessage;
    }

    public boolean isIs_ref_dynamic() {
        return is_ref_dynamic;
    }

    public void setIs_ref_dynamic(boolean is_ref_dynamic) {
        this.is_ref_dynamic = is_ref_dynamic;
    }

    public boolean isUpdate_user_info() {
        return update_user_info;
    }

    public void setUpdate_user_info(boolean update_user_info) {
        this.update_user_info = update_user_info;
    }

    public boolean isMsg_keep_waiting() {
        return msg_keep_waiting;
    }

    public void setMsg_keep_waiting(boolean msg_keep_waiting) {
        this.msg_keep_waiting = msg_keep_waiting;
    }

    public boolean isMsg_change_host_for_quick() {
        return msg_change_host_for_quick;
    }

    /**
     * The parameter name lacks the msg_ prefix, but the value is written to
     * msg_change_host_for_quick.
     */
    public void setMsg_change_host_for_quick(boolean change_host_for_quick) {
        this.msg_change_host_for_quick = change_host_for_quick;
    }

    public boolean isMsg_call_over() {
        return msg_call_over;
    }

    public void setMsg_call_over(boolean msg_call_over) {
        this.msg_call_over = msg_call_over;
    }

    public boolean isNew_user_msg_call_over() {
        return new_user_msg_call_over;
    }

    public void setNew_user_msg_call_over(boolean new_user_msg_call_over) {
        this.new_user_msg_call_over = new_user_msg_call_over;
    }

    public boolean isCall_over_notif() {
        return call_over_notif;
    }

    public void setCall_over_notif(boolean call_over_notif) {
        this.call_over_notif = call_over_notif;
    }

    public boolean isMsg_enough_coin() {
        return msg_enough_coin;
    }

    public void setMsg_enough_coin(boolean msg_enough_coin) {
        this.msg_enough_coin = msg_enough_coin;
    }

    public boolean isPay_success() {
        return pay_success;
    }

    public void setPay_success(boolean pay_success) {
        this.pay_success = pay_success;
    }

    public boolean isHandUpdate() {
        return isHandUpdate;
    }

    public boolean isMsg_lack_coin() {
        return msg_lack_coin;
    }

    public void setMsg_lack_coin(boolean msg_lack_coin) {
        this.msg_lack_coin = msg_lack_coin;
    }

    /**
     * The matching getter for this flag, isMsg_new_notice, sits at the end of the class.
     */
    public void setMsg_new_notice(boolean msg_new_notice) {
        this.msg_new_notice = msg_new_notice;
    }

    public void setHandUpdate(boolean handUpdate) {
        isHandUpdate = handUpdate;
    }

    public boolean isChange_host_for_new() {
        return change_host_for_new;
    }

    public void setChange_host_for_new(boolean change_host_for_new) {
        this.change_host_for_new = change_host_for_new;
    }

    public boolean isMaleOnline() {
        return isMaleOnline;
    }

    /**
     * Writes only the boolean flag; the MaleOnline payload set by the other overload is left
     * unchanged.
     */
    public void setMaleOnline(boolean maleOnline) {
        isMaleOnline = maleOnline;
    }

    /**
     * An id of 0 is what a receiver sees when no sender set one.
     */
    public int getChat_user_id() {
        return chat_user_id;
    }

    public void setChat_user_id(int chat_user_id) {
        this.chat_user_id = chat_user_id;
    }

    /**
     * Uses the get prefix rather than is, so code that looks for is-style accessors will not find
     * this flag.
     */
    public boolean getIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }

    public boolean isMsg_chat_limit() {
        return msg_chat_limit;
    }

    public void setMsg_chat_limit(boolean msg_chat_limit) {
        this.msg_chat_limit = msg_chat_limit;
    }

    public boolean isMsg_leave() {
        return msg_leave;
    }

    public void setMsg_leave(boolean msg_leave) {
        this.msg_leave = msg_leave;
    }

    public boolean isMsg_user_coin_change() {
        return msg_user_coin_change;
    }

    public void setMsg_user_coin_change(boolean msg_user_coin_change) {
        this.msg_user_coin_change = msg_user_coin_change;
    }

    public boolean isMsg_new_notice() {
        return msg_new_notice;
    }
}
