/*
 * Maps an inflated activity_vip_buy_layout tree into the thirteen ActivityVipBuyLayoutBinding
 * fields. mapBindings fills fourteen slots, with the root at 0 and the ids from sViewsWithIds at 1
 * to 13. The private constructor casts each slot into the superclass's parameter order. The only
 * mutable state is mDirtyFlags, guarded by this, which invalidateAll sets, hasPendingBindings
 * tests and executeBindings clears.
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
public class ActivityVipBuyLayoutBindingImpl extends ActivityVipBuyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot index the constructor reads. For example, rltoptitle at 1
        // becomes bindings[1], the RelativeLayout, and cbcheck at 11 becomes bindings[11], the
        // CheckBox.
        sViewsWithIds.put(R.id.rltoptitle, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.rivhead, 3);
        sViewsWithIds.put(R.id.tvnickname, 4);
        sViewsWithIds.put(R.id.tvvipdtime, 5);
        sViewsWithIds.put(R.id.tvviptypenum, 6);
        sViewsWithIds.put(R.id.rvup, 7);
        sViewsWithIds.put(R.id.stvvipruletip, 8);
        sViewsWithIds.put(R.id.rvdown, 9);
        sViewsWithIds.put(R.id.rvpaytype, 10);
        sViewsWithIds.put(R.id.cbcheck, 11);
        sViewsWithIds.put(R.id.tvxieyi, 12);
        sViewsWithIds.put(R.id.stvbuyvip, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVipBuyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the root slot plus thirteen mapped ids, so it must exceed the highest slot
        // number, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVipBuyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass parameter order: 11, 2, 3, 1, 9, 10, 7, 13, 8, 4, 5, 6,
        // 12. Each cast must match the view type in the layout at that slot.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping, before setRootTag records this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all thirteen fields are set, so the scheduled rebind sees a finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 set under the lock is what hasPendingBindings later reports.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, and the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields observed, the answer is false every time.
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
