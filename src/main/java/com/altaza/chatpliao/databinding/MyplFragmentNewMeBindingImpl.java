/*
 * Binds mypl_fragment_new_me, a NestedScrollView root with 30 views identified by id and no
 * variables or expressions. The static block assigns each id a slot from 1 to 30. The public
 * constructor runs mapBindings once over the tree to fill a 31-slot array, and the private
 * constructor casts each slot into the matching superclass field. After that, the dirty-flag
 * methods share mDirtyFlags under the object's lock. invalidateAll sets it to 1 and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still nonzero.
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
 * Slot 0 of the bindings array is the root, and slots 1 to 30 are the views listed in sViewsWithIds.
 */
public class MyplFragmentNewMeBindingImpl extends MyplFragmentNewMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the views in the layout tree; each number here must equal the
        // index read for that view in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lleditv, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.ivvip, 4);
        sViewsWithIds.put(R.id.tv_id, 5);
        sViewsWithIds.put(R.id.ll_attention, 6);
        sViewsWithIds.put(R.id.tv_attention_num, 7);
        sViewsWithIds.put(R.id.ll_fans, 8);
        sViewsWithIds.put(R.id.tv_fans_num, 9);
        sViewsWithIds.put(R.id.ll_visitor, 10);
        sViewsWithIds.put(R.id.tv_visitor_num, 11);
        sViewsWithIds.put(R.id.ivvipbuttion, 12);
        sViewsWithIds.put(R.id.tvrecharge, 13);
        sViewsWithIds.put(R.id.tvaccount, 14);
        sViewsWithIds.put(R.id.tvdy, 15);
        sViewsWithIds.put(R.id.tvinivite, 16);
        // For example, R.id.banner maps to slot 17, and the private constructor passes
        // bindings[17] as the banner argument.
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.ll_woman_guide, 18);
        sViewsWithIds.put(R.id.ll_woman_guide_big_gift, 19);
        sViewsWithIds.put(R.id.rv_woman_guide, 20);
        sViewsWithIds.put(R.id.rv_bottom, 21);
        sViewsWithIds.put(R.id.lltask, 22);
        sViewsWithIds.put(R.id.llpaysetting, 23);
        sViewsWithIds.put(R.id.llfacesetting, 24);
        sViewsWithIds.put(R.id.llauthcenter, 25);
        sViewsWithIds.put(R.id.llbind, 26);
        sViewsWithIds.put(R.id.llqsn, 27);
        sViewsWithIds.put(R.id.ll_gfriend, 28);
        sViewsWithIds.put(R.id.ll_help, 29);
        sViewsWithIds.put(R.id.ll_setting, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public MyplFragmentNewMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: index 0 for the root plus the 30 entries of sViewsWithIds, the highest being
        // 30 for ll_setting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MyplFragmentNewMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot indexes jump around: lleditv
        // comes from bindings[1], ivHead from bindings[2], and llSetting from bindings[30]. A cast
        // to a wrong type here would throw ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (com.to.aboomy.pager2banner.Banner) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // The root lives only in slot 0 and has no id entry, so it is kept in a private field
        // rather than a public one.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the plain tag that mapBindings matched on the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookups.
        setRootTag(root);
        // Starts dirty, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, because the layout has no variables that would need their own
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so the check sees
        // the latest flag value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions, so a rebind only clears the flags.
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
