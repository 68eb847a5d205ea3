/*
 * Maps item_home_sub_t_layout into a fourteen-slot array and passes every view up to
 * ItemHomeSubTLayoutBinding. Its llhtsrview field receives the root from slot 0, so no separate
 * root field is kept here. After clearing the root's tag, the constructor calls invalidateAll, and
 * mDirtyFlags stays nonzero until a requested rebind runs executeBindings. invalidateAll,
 * hasPendingBindings and executeBindings access mDirtyFlags under this object's lock.
 */
package com.altaza.chatpliao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Slot 0 of the bindings array is the root, and slots 1 to 13 are the views listed in sViewsWithIds.
 */
public class ItemHomeSubTLayoutBindingImpl extends ItemHomeSubTLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 follow the order of the ids below, not the order of the base constructor's
        // parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.iv_real_name, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.ivvip, 4);
        sViewsWithIds.put(R.id.stvonline, 5);
        sViewsWithIds.put(R.id.tv_tags, 6);
        sViewsWithIds.put(R.id.tv_sign, 7);
        sViewsWithIds.put(R.id.llvoiceview, 8);
        sViewsWithIds.put(R.id.ivplaystates, 9);
        sViewsWithIds.put(R.id.tvduration, 10);
        sViewsWithIds.put(R.id.ll_chat, 11);
        sViewsWithIds.put(R.id.tv_chat_accost, 12);
        sViewsWithIds.put(R.id.tv_chat_msg, 13);
    }

    public ItemHomeSubTLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHomeSubTLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given, so the order looks scrambled. For
        // example, ivplaystates takes bindings[9], the slot of R.id.ivplaystates, and llChat takes
        // bindings[11], while llhtsrview takes bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // llhtsrview is the root, so this clears the root's tag before setRootTag records the
        // binding on it.
        this.llhtsrview.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings has run, and again after any later
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, so the id and value are ignored and true is
        // still returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
