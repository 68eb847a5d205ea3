/*
 * Binds vest_item_dynamic: mapBindings fills seventeen slots, the root plus sixteen views found by
 * id. The constructor passes every slot, including the root, to the superclass in its parameter
 * order, so no separate root field is kept. After that, mDirtyFlags under the instance lock tracks
 * whether a rebind is pending.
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
 * Slot 0 of the bindings array is the root, and slots 1 to 16 are the views listed in sViewsWithIds.
 */
public class VestItemDynamicBindingImpl extends VestItemDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the superclass's parameter order. For example,
        // R.id.iv_liao gets slot 16 but is the third constructor argument.
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.ivvip, 3);
        sViewsWithIds.put(R.id.ivdyzrrz, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_attention, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.rvpiclist, 8);
        sViewsWithIds.put(R.id.gsyplayer, 9);
        sViewsWithIds.put(R.id.tv_comment_one, 10);
        sViewsWithIds.put(R.id.tv_comment_two, 11);
        sViewsWithIds.put(R.id.llclick, 12);
        sViewsWithIds.put(R.id.ivzan, 13);
        sViewsWithIds.put(R.id.tv_zan, 14);
        sViewsWithIds.put(R.id.tv_pinglun, 15);
        sViewsWithIds.put(R.id.iv_liao, 16);
    }

    public VestItemDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen ids above, and the highest index used is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VestItemDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[16] from R.id.iv_liao is the third argument and fills ivLiao;
        // bindings[0], the root, is the eighth argument and fills llhtsrview. Each cast type must
        // match what the layout inflates at that id.
        super(bindingComponent, root, 0
            , (com.altaza.chatpliao.view.SmallGSYVideoPlayer) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.altaza.chatpliao.view.RoundTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.altaza.chatpliao.view.ExpandableTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        // llhtsrview is the root here, so clearing its tag clears the tag mapBindings used for
        // slot 0.
        this.llhtsrview.setTag(null);
        // Records this binding on the root.
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock that hasPendingBindings and executeBindings also hold.
                mDirtyFlags = 0x1L;
        }
        // The actual pass runs later, once it has been scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between an invalidation and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Gives true for any id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable ever calls back here.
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
