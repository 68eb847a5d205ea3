// Stand-in for LoadSir's com.kingja.loadsir.core.LoadLayout (not served by any registry): a FrameLayout
// holding the success view and at most one status view over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;
    private Handler mainHandler;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccessLayout(SuccessCallback success) {
        callbacks.put(SuccessCallback.class, success);
        addView(success.getRootView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    /**
     * The library gives each registered layout its own copy of every Callback. Here the builder's
     * instances, with their views inflated once, are shared. Registering one LoadSir on two
     * targets therefore moves a status view between them through the parent removal in
     * showCallback.
     */
    void setupCallback(Callback callback) {
        callback.setCallback(getContext(), onReloadListener);
        callbacks.put(callback.getClass(), callback);
    }

    private Callback require(Class<? extends Callback> callback) {
        Callback found = callbacks.get(callback);
        if (found == null) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.", callback.getSimpleName()));
        }
        return found;
    }

    void setCallBack(Class<? extends Callback> callback, Transport transport) {
        if (transport != null) {
            transport.order(getContext(), require(callback).getRootView());
        }
    }

    /** Shows the status page of that class; from another thread it is posted to the main thread. */
    public void showCallback(final Class<? extends Callback> callback) {
        final Callback next = require(callback);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(() -> showCallback(callback));
            return;
        }
        if (currentCallback != null && currentCallback != SuccessCallback.class) {
            Callback previous = callbacks.get(currentCallback);
            removeView(previous.getRootView());
            previous.onDetach();
        }
        View successView = callbacks.get(SuccessCallback.class).getRootView();
        if (next instanceof SuccessCallback) {
            successView.setVisibility(View.VISIBLE);
        } else {
            successView.setVisibility(next.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
            View view = next.getRootView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            next.onAttach(getContext(), view);
        }
        currentCallback = callback;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
