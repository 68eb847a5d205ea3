package com.altaza.chatpliao.view.floatWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Small window floating over every screen (the call box shown while a call runs in the
 * background). The subclass builds floatView and sets floatWidth / floatHeight before show().
 * The window starts at the top right, can be dragged, and a tap reports OnFloatClickListener.
 * It appears only when the app may draw over other apps. It is a View itself (never attached) so
 * that the subclasses' ButterKnife bindings, which take the target as a View, accept it.
 */
public class BaseFloatView extends View {

    protected View floatView;
    protected boolean isShowing;
    protected int floatWidth;
    protected int floatHeight;

    private final Context context;
    private final WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private OnFloatClickListener onFloatClickListener;

    public BaseFloatView(Context context) {
        super(context);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnFloatClickListener(OnFloatClickListener onFloatClickListener) {
        this.onFloatClickListener = onFloatClickListener;
    }

    public void show() {
        if (isShowing || floatView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return;
        }
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams = new WindowManager.LayoutParams(floatWidth, floatHeight, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
        layoutParams.x = context.getResources().getDisplayMetrics().widthPixels - floatWidth - margin;
        layoutParams.y = margin * 6;
        floatView.setOnTouchListener(new DragListener());
        windowManager.addView(floatView, layoutParams);
        isShowing = true;
    }

    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        if (floatView != null && floatView.isAttachedToWindow()) {
            windowManager.removeView(floatView);
        }
    }

    /** Moves the window with the finger; a touch that hardly moves is a tap. */
    private class DragListener implements View.OnTouchListener {
        private final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        private float downRawX;
        private float downRawY;
        private int downX;
        private int downY;
        private boolean dragging;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downX = layoutParams.x;
                    downY = layoutParams.y;
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging && isShowing) {
                        layoutParams.x = downX + (int) dx;
                        layoutParams.y = downY + (int) dy;
                        windowManager.updateViewLayout(floatView, layoutParams);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging && onFloatClickListener != null) {
                        onFloatClickListener.onClick();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }

    public interface OnFloatClickListener {
        void onClick();
    }
}
