/*
 * Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (li-xiaojun/XPopup, not served by any
 * registry here), written from how the app's popups use it.
 *
 * The popup is a full-window FrameLayout with a dim background that show() adds over the decor
 * view of the activity its context belongs to. On the first show it inflates getImplLayoutId()
 * and adds that layout root itself as its only child (so DataBindingUtil.bind(getPopupImplView())
 * works), then runs onCreate(); every show ends with onShow(). dismiss() removes the overlay and
 * runs onDismiss(); a later show() puts the same views back without inflating again.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x80000000;
    private static final long ANIMATION_DURATION = 250L;

    /** Set by XPopup.Builder.asCustom(); the defaults apply to a popup shown without a Builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private View implView;
    private boolean showing;
    private boolean downOutside;
    private OnBackPressedCallback backPressedCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        setFitsSystemWindows(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** The layout inflated as the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound of the content width in px; 0 = no bound. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Upper bound of the content height in px; 0 = no bound. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Fixed content width in px; 0 = the width the layout asks for. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Runs once, right after the content is inflated on the first show(). */
    protected void onCreate() {
    }

    /** Runs at the end of every show(). */
    protected void onShow() {
    }

    /** Runs at the end of every dismiss(). */
    protected void onDismiss() {
    }

    /** Where the content sits in the overlay; the popup kinds set their own. */
    int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Animation used when the Builder named none. */
    PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    /** The inflated getImplLayoutId() root; null before the first show(). */
    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) implView.getLayoutParams();
            if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                lp.gravity = getPopupGravity();
            }
            if (getPopupWidth() > 0) {
                lp.width = getPopupWidth();
            }
            addView(implView, lp);
            onCreate();
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestApplyInsets();
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backPressedCallback);
        }
        animateIn();
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backPressedCallback != null) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        implView.animate().cancel();
        implView.setAlpha(1f);
        implView.setScaleX(1f);
        implView.setScaleY(1f);
        implView.setTranslationY(0f);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        onDismiss();
    }

    /** Back closes the popup when dismissOnBackPressed; otherwise the popup swallows it. */
    private void onBackPressed() {
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Gets the touches the content did not take. A tap that starts and ends outside the content
     * closes the popup when dismissOnTouchOutside; with isClickThrough such touches go on to the
     * views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = !isInImplView(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOutside = outside;
                if (outside && popupInfo.isClickThrough) {
                    if (popupInfo.dismissOnTouchOutside) {
                        dismiss();
                    }
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (downOutside && outside && popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        if (child == implView) {
            parentWidthMeasureSpec = capSpec(parentWidthMeasureSpec, getMaxWidth());
            parentHeightMeasureSpec = capSpec(parentHeightMeasureSpec, getMaxHeight());
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    private static int capSpec(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
    }

    boolean isInImplView(MotionEvent event) {
        if (implView == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        return x >= implView.getX() && x < implView.getX() + implView.getWidth()
                && y >= implView.getY() && y < implView.getY() + implView.getHeight();
    }

    private void animateIn() {
        PopupAnimation animation = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
        float screenHeight = getResources().getDisplayMetrics().heightPixels;
        implView.animate().cancel();
        switch (animation) {
            case TranslateFromBottom:
                implView.setTranslationY(screenHeight);
                implView.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
                break;
            case TranslateFromTop:
                implView.setTranslationY(-screenHeight);
                implView.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
                break;
            case ScrollAlphaFromBottom:
                implView.setAlpha(0f);
                implView.setTranslationY(screenHeight / 4f);
                implView.animate().alpha(1f).translationY(0f).setDuration(ANIMATION_DURATION).start();
                break;
            case ScaleAlphaFromCenter:
            default:
                implView.setAlpha(0f);
                implView.setScaleX(0.85f);
                implView.setScaleY(0.85f);
                implView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
                break;
        }
    }

    private void openSoftInput() {
        final EditText editText = findFirstEditText(implView);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
