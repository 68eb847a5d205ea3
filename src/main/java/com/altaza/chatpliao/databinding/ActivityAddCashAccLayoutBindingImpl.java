/*
 * Holds the view references for the add-cash-account layout. A static table gives eight view IDs
 * the slots 1 to 8, mapBindings fills a nine-entry array from the inflated tree, and the private
 * constructor hands those slots to the superclass and then marks itself dirty. No variable or
 * observable field is bound, so a rebind only clears the dirty flag.
 */
package com.altaza.chatpliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

public class ActivityAddCashAccLayoutBindingImpl extends ActivityAddCashAccLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view ID to its index in the bindings array. Index 0 is kept for the
        // root LinearLayout, so the count of 9 passed to mapBindings covers the root plus indices
        // 1 to 8.
        sViewsWithIds.put(R.id.ivback, 1);
        sViewsWithIds.put(R.id.tvtitle, 2);
        sViewsWithIds.put(R.id.etname, 3);
        sViewsWithIds.put(R.id.etidcard, 4);
        sViewsWithIds.put(R.id.stvzfbao, 5);
        sViewsWithIds.put(R.id.stvbankcard, 6);
        sViewsWithIds.put(R.id.etaccountnum, 7);
        sViewsWithIds.put(R.id.stvsaveaccount, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddCashAccLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddCashAccLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read by index rather than in index order. For example, slot 7
        // (R.id.etaccountnum) is cast to EditText and passed first. Each cast must match the view
        // type under that ID, or a ClassCastException follows.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag nonzero, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use. The field starts with all 64 bits set, and any
                // nonzero value counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Nothing is written to the views. The method only resets the flag to 0 under the same
            // lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
