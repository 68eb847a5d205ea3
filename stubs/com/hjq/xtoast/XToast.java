// Stand-in for getActivity's XToast (com.hjq.xtoast.XToast, not served by any registry): a layout shown in
// a PopupWindow over the activity for a set time, with text setters and click listeners by view id.
package com.hjq.xtoast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The library adds its view to the window manager as a window of its own. Here it is a PopupWindow
 * shown at the activity's decor view, so it depends on that activity's window being present.
 */
@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {
    private final Activity activity;
    private final PopupWindow popupWindow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cancelRunnable = this::cancel;
    private View contentView;
    private int gravity = Gravity.CENTER;
    private int duration;

    public XToast(Activity activity) {
        this.activity = activity;
        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setTouchable(true);
    }

    public X setGravity(int gravity) {
        this.gravity = gravity;
        return (X) this;
    }

    public X setView(int layoutId) {
        return setView(LayoutInflater.from(activity).inflate(layoutId, null));
    }

    public X setView(View view) {
        contentView = view;
        popupWindow.setContentView(view);
        return (X) this;
    }

    public View getContentView() {
        return contentView;
    }

    /** Milliseconds until the window closes by itself; 0 keeps it until cancel(). */
    public X setDuration(int duration) {
        this.duration = duration;
        return (X) this;
    }

    public X setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.setFocusable(false);
        return (X) this;
    }

    public X setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
        return (X) this;
    }

    public <V extends View> V findViewById(int id) {
        if (contentView == null) {
            throw new IllegalStateException("setView first");
        }
        return contentView.findViewById(id);
    }

    public X setOnClickListener(int viewId, final OnClickListener<? extends View> listener) {
        final View view = findViewById(viewId);
        view.setClickable(true);
        view.setOnClickListener(v -> ((OnClickListener<View>) listener).onClick(this, v));
        return (X) this;
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public X show() {
        if (contentView == null) {
            throw new IllegalStateException("setView first");
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return (X) this;
        }
        View anchor = activity.getWindow().getDecorView();
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, gravity, 0, 0);
        }
        handler.removeCallbacks(cancelRunnable);
        if (duration > 0) {
            handler.postDelayed(cancelRunnable, duration);
        }
        return (X) this;
    }

    public void cancel() {
        handler.removeCallbacks(cancelRunnable);
        if (popupWindow.isShowing() && !activity.isDestroyed()) {
            popupWindow.dismiss();
        }
    }

    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }
}
