// Stand-in for LoadSir's com.kingja.loadsir.core.LoadService (not served by any registry): puts a
// LoadLayout where the target view was (the target becomes its success page) and switches status pages.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService {
    private final LoadLayout loadLayout;

    LoadService(Object target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        View targetView;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            targetView = content.getChildAt(0);
        } else {
            targetView = (View) target;
        }
        ViewGroup parent = (ViewGroup) targetView.getParent();
        loadLayout = new LoadLayout(targetView.getContext(), onReloadListener);
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.setupSuccessLayout(new SuccessCallback(targetView, targetView.getContext(), onReloadListener));
        // Every LoadService built from one LoadSir receives these same Callback objects, whereas
        // the library hands each service its own copies.
        for (Callback callback : builder.callbacks) {
            loadLayout.setupCallback(callback);
        }
        if (builder.defaultCallback != null) {
            loadLayout.showCallback(builder.defaultCallback);
        }
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setCallBack(callback, transport);
        return this;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
