/*
 * Turns layout ids and root-view tags of the common module into binding objects. getDataBinder
 * maps the R.layout id to a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag
 * and builds ActivityCommonWebBindingImpl. getLayoutId does the reverse lookup from tag to layout
 * id, and convertBrIdToString names BR ids. Layouts, tags and ids this module does not own give
 * null or 0.
 */
package com.altaza.asda.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altaza.asda.common.databinding.ActivityCommonWebBindingImpl;

import java.util.HashMap;

/**
 * The data-binding mapper of the common module, whose only binding layout is activity_common_web.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCOMMONWEB = 1;

    /**
     * SparseIntArray.get returns 0 for a missing key, which is why the local numbers start at 1
     * and the check below is "> 0".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only a view inflated from this layout carries the tag. A root without a tag throws
            // RuntimeException, and one tagged for another layout, e.g. "layout/foo_0", throws
            // IllegalArgumentException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCOMMONWEB: {
                    if ("layout/activity_common_web_0".equals(tag)) {
                        return new ActivityCommonWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
                }
            }
        }
        // A layout id this module does not know yields null rather than an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // activity_common_web has a single root, so the merge-layout form never applies.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag yields 0, the same as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 ("_all") is known; any other id returns null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/activity_common_web_0", R.layout.activity_common_web);
        }
    }
}
