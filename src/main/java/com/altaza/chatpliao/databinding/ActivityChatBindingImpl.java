/*
 * Supplies the concrete binding for R.layout.activity_chat. Its static tables tell mapBindings
 * which slot each tagged view, each view with an ID and the included layout go into, and the
 * constructor casts that 40-slot array into the parent class's fields. Only one thing is observed:
 * the included title binding, tracked as local field 0 with dirty bit 0x1. With no expressions of
 * its own, executeBindings only clears the flags and pushes pending work into the included
 * binding, and invalidateAll, hasPendingBindings and setLifecycleOwner forward to it as well.
 */
package com.altaza.chatpliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    /**
     * Slot 1, the LinearLayout, contains one include, the title layout, whose binding lands in
     * slot 2. The 40 is the total slot count and must match the count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot, 3 through 39. Slots 0 to 2 are found by tag or through the
     * include instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(1, 
            new String[] {"include_chat_title_layout"},
            new int[] {2},
            new int[] {com.altaza.chatpliao.R.layout.include_chat_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_blr_user, 3);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_blr_mban, 4);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.tv_chat_hint, 5);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.panel_switch_layout, 6);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.content_view, 7);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.refreshLayout, 8);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.rv_chat_list, 9);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.empty_view, 10);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.bottom_action, 11);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_voice, 12);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.text_panel, 13);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.input, 14);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.btnAudio, 15);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.btnEmoticon, 16);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.btn_send, 17);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.btn_image, 18);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_send_image_lock, 19);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.btn_video, 20);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_send_video_lock, 21);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.btn_call_voice, 22);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_sound_call, 23);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_call_sound_lock, 24);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.btn_gifts, 25);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_gifts, 26);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.btn_call_video, 27);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_call_video, 28);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_call_video_lock, 29);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.btn_topic, 30);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.iv_topic, 31);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.panel_container, 32);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.panel_emotion, 33);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.tv_tell, 34);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.tv_video, 35);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.ivgifanim, 36);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.svga_image_for_chat_rview, 37);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.layout_reward, 38);
        sViewsWithIds.put(com.altaza.chatpliao.R.id.rv_msg_top, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0 and 1 have no field in the parent class, so they are kept here only so that their
     * tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 40 views and bindings using sIncludes and
        // sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for includetitle. Each argument is the slot the ID table
        // assigns: bottom_action maps to 11, so bindings[11] becomes bottomAction, and the
        // include's binding from slot 2 becomes includetitle.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (com.altaza.chatpliao.widget.soundrecord.RecordButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[20]
            , (com.effective.android.panel.view.content.RelativeContentContainer) bindings[7]
            , (android.view.View) bindings[10]
            , (com.altaza.chatpliao.databinding.IncludeChatTitleLayoutBinding) bindings[2]
            , (com.vanniktech.emoji.EmojiEditText) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[36]
            , (com.altaza.chatpliao.view.reward.RewardLayout) bindings[38]
            , (com.effective.android.panel.view.panel.PanelContainer) bindings[32]
            , (com.effective.android.panel.view.panel.PanelView) bindings[33]
            , (com.effective.android.panel.view.PanelSwitchLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.altaza.chatpliao.widget.AutoHidePanelRecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.altaza.chatpliao.view.DragTV) bindings[34]
            , (com.altaza.chatpliao.view.DragTV) bindings[35]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag by which mapBindings found this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, which lets DataBindingUtil.getBinding find it from the
        // view. invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which the flag table leaves unnamed. Any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        includetitle.invalidateAll();
        // Schedules executeBindings rather than running it now. The included binding was
        // invalidated first, so its work is already pending when that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included title counts as pending here, so a caller can check one
        // binding for both.
        if (includetitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so its observers follow the same lifecycle.
        includetitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 given to the parent constructor.
        // Any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludetitle((com.altaza.chatpliao.databinding.IncludeChatTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludetitle(com.altaza.chatpliao.databinding.IncludeChatTitleLayoutBinding Includetitle, int fieldId) {
        // fieldId 0 is BR._all, a change to the whole object. Only that case marks bit 0x1 and
        // returns true, which asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, under the same lock that writers use. A change
            // marked while the included binding runs therefore sets a flag again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending bindings now, as part of this
        // pass.
        executeBindingsOn(includetitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includetitle
        flag 1 (0x2L): null
    flag mapping end*/
}
