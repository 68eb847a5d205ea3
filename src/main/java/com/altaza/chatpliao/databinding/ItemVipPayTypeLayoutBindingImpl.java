/*
 * Builds the pay type item binding from an inflated view tree. Ids map to fixed slots, each slot
 * is cast to its view and passed to the superclass, and a synchronized dirty flag marks whether a
 * rebind is pending. Nothing is bound to data, so executeBindings only clears the flag.
 */
package com.altaza.chatpliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altaza.chatpliao.R;

public class ItemVipPayTypeLayoutBindingImpl extends ItemVipPayTypeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 belong to these ids; slot 0 is the root, which the constructor casts to
        // RelativeLayout as rlpaytype.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stvpaytype, 1);
        sViewsWithIds.put(R.id.ivpayicon, 2);
        sViewsWithIds.put(R.id.tvtypename, 3);
    }

    public ItemVipPayTypeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipPayTypeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: ivpayicon comes from slot 2,
        // rlpaytype from 0, stvpaytype from 1 and tvtypename from 3. The 0 means no observed
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rlpaytype.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set without storing anything, because this class keeps
        // no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
