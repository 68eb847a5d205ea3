/*
 * Builds the VIP up item binding from a view tree. mapBindings fills seven slots once, and the
 * constructor casts each slot to its view type for the superclass. A dirty flag guarded by
 * synchronized(this) records whether a rebind is pending. Nothing is bound to data here, so
 * executeBindings only resets the flag.
 */
package com.altaza.chatpliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altaza.chatpliao.R;

public class ItemVipUpLayoutBindingImpl extends ItemVipUpLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 6; slot 0 is the root, which the constructor casts to RelativeLayout
        // and stores as rltype.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stvpaybg, 1);
        sViewsWithIds.put(R.id.llrview, 2);
        sViewsWithIds.put(R.id.tvtop, 3);
        sViewsWithIds.put(R.id.tvcenter, 4);
        sViewsWithIds.put(R.id.tvbottom, 5);
        sViewsWithIds.put(R.id.stvright, 6);
    }

    public ItemVipUpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVipUpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: llrview 2, rltype 0, stvpaybg 1,
        // stvright 6, tvbottom 5, tvcenter 4, tvtop 3. A wrong index here would hand over a view
        // of another type and fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rltype.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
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
