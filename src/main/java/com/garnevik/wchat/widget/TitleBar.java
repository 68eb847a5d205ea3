/*
 * Custom title bar that inflates a fixed layout into itself and configures it from XML attributes.
 * These set the background colour, the back and right icons, the centre and right texts with their
 * colour and size, and the visibility of the two buttons. An empty centre or right text hides its
 * view. Each clickable part forwards taps to a single TitleBarListener. With no listener set, only
 * the back button acts, finishing the host when the context is an Activity. Setters change texts,
 * icons, colours and visibility after inflation.
 */
package com.garnevik.wchat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altaza.asda.common.R;

/**
 * app framework
 * 标题栏
 */

public class TitleBar extends RelativeLayout {
    private ImageButton btnBack, btnRight;
    private View bottomLine;
    private TextView rightTextView, centerTitle, rightSubText;
    private ImageView rightImage;
    private LinearLayout rightImageTextLayout;
    private TitleBarListener listener;
    private View rootView;

    public TitleBar(Context context) {
        this(context,null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
       this(context,attrs,0);
    }

    public TitleBar(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Because the layout is attached to this (attachToRoot true), inflate returns this
        // TitleBar itself. rootView and this are therefore the same view, and background changes
        // apply to the whole bar.
        rootView = LayoutInflater.from(context).inflate(R.layout.common_title_bar_layout, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Unset attributes fall back to defaults: a white bar, black centre and right text, a 17sp
        // title and 14sp right text.
        int barColor = typedArray.getColor(R.styleable.TitleBar_titleBarColor, Color.WHITE);
        int leftIcon = typedArray.getResourceId(R.styleable.TitleBar_leftDrawable, R.mipmap.icon_back_black);
        int rightIcon = typedArray.getResourceId(R.styleable.TitleBar_rightDrawable, R.drawable.ic_common_titlebar_back);
        String centerText = typedArray.getString(R.styleable.TitleBar_centerText);
        int centerTextColor = typedArray.getColor(R.styleable.TitleBar_centerTextColor, Color.BLACK);
        // getDimension returns pixels, and the sp default is converted with the display metrics,
        // so both reach setTextSize as pixels with COMPLEX_UNIT_PX. Example: with a scaledDensity
        // of 3, the 17sp default becomes 51px.
        float centerTextSize = typedArray.getDimension(R.styleable.TitleBar_centerTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, context.getResources().getDisplayMetrics()));
        String rightText = typedArray.getString(R.styleable.TitleBar_rightText);
        int rightTextColor = typedArray.getColor(R.styleable.TitleBar_rightTextColor, Color.BLACK);
        float rightTextSize = typedArray.getDimension(R.styleable.TitleBar_rightTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));

        rootView.setBackgroundColor(barColor);
        btnBack = rootView.findViewById(R.id.btn_back);
        btnBack.setImageResource(leftIcon);
        // The attribute holds a raw View visibility constant (0 VISIBLE, 4 INVISIBLE, 8 GONE)
        // passed straight to setVisibility. The back button defaults to visible and the right
        // button to gone.
        btnBack.setVisibility(typedArray.getInteger(R.styleable.TitleBar_left_btn_visible, View.VISIBLE));
        btnRight = rootView.findViewById(R.id.imgBtn_right);
        btnRight.setVisibility(typedArray.getInteger(R.styleable.TitleBar_right_btn_visible, View.GONE));
        btnRight.setImageResource(rightIcon);
        bottomLine = rootView.findViewById(R.id.view_line);
        centerTitle = rootView.findViewById(R.id.tv_title);
        rightImageTextLayout = rootView.findViewById(R.id.ll_right_image_and_text_rview);
        rightImage = rootView.findViewById(R.id.tv_tb_right_image);
        rightSubText = rootView.findViewById(R.id.tv_tb_right_text);
        if (TextUtils.isEmpty(centerText)) {
            centerTitle.setVisibility(GONE);
        }else {
            centerTitle.setVisibility(VISIBLE);
            centerTitle.setText(centerText);
        }
        centerTitle.setText(centerText);
        centerTitle.setTextColor(centerTextColor);
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        rightTextView = rootView.findViewById(R.id.tv_right);
        if (TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(GONE);
        }else {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightText);
        }
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        // With a listener set, back taps go only to it. Otherwise the host Activity is finished,
        // and when the context is not an Activity the tap does nothing.
        btnBack.setOnClickListener(v -> {
            if (listener!=null){
                listener.onBackClick(v);
            }else if (context instanceof Activity){
                ((Activity) context).finish();
            }
        });

        // This and the other click targets below do nothing until a listener is set.
        rightTextView.setOnClickListener(v -> {
            if (listener!=null){
                listener.onRightClick(v);
            }
        });


        btnRight.setOnClickListener(v -> {
            if (listener!=null){
                listener.onRightBtnClick(v);
            }
        });

        centerTitle.setOnClickListener(v -> {
            if (listener!=null){
                listener.onCenterTextClick(v);
            }
        });

        rightImageTextLayout.setOnClickListener(v -> {
            if (listener!=null){
                listener.onRightImageAndTextViewClick(v);
            }
        });
    }

    public ImageButton getBtnBack() {
        return btnBack;
    }

    public TextView getCenterTitle() {
        return centerTitle;
    }

    /**
     * Reads whatever view is currently in rightTextView, which setmTvRight can replace.
     */
    public String getRightText(){
        return rightTextView.getText().toString();
    }

    public ImageButton getmBtnRight() {
        return btnRight;
    }

    public TextView getmTvRight() {
        return rightTextView;
    }

    /**
     * Replaces the view the right-text methods act on. The new view gets no click listener or
     * styling from this bar, and the inflated one stays in the layout.
     */
    public void setmTvRight(TextView mTvRight) {
        this.rightTextView = mTvRight;
    }

    /**
     * Zero is treated as no resource and leaves the background unchanged.
     */
    public void setRightBg(int right_bg){
        if (right_bg!=0)rightTextView.setBackgroundResource(right_bg);
    }

    public void setBarLeftVisibility(int left_visibility){
        btnBack.setVisibility(left_visibility);
    }

    /**
     * true hides the bottom line and false shows it.
     */
    public void setBottomLineGone(boolean double_line){
        if (double_line){
            bottomLine.setVisibility(View.GONE);
        }else {
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    public void setBottomLineGone(){
        bottomLine.setVisibility(View.GONE);
    }

    public void setCenterTitleGone(){
        centerTitle.setVisibility(View.GONE);
    }

    public void setCenterText(String title){
        centerTitle.setText(title);
        centerTitle.setVisibility(View.VISIBLE);
    }

    public void setCenterTextColor(int color){
        centerTitle.setTextColor(color);
    }

    public void setTitleBarColor(int color){
        if (rootView!=null)rootView.setBackgroundColor(color);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the resources. Zero
     * leaves the colour unchanged.
     */
    public void setmRightTextColor(int color){
        if (color!=0)rightTextView.setTextColor(getResources().getColor(color));
    }

    /**
     * setCompoundDrawables uses each drawable's current bounds, so callers must set bounds first
     * or the drawable takes no space.
     */
    public void setCenterTvDrawable(Drawable left,Drawable top,Drawable right,Drawable bottom){
        centerTitle.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * Net effect: an empty or null title hides the right text view, and any other title is set and
     * shown.
     */
    public void setRightText(String title){
        rightTextView.setText(title);
        rightTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            rightTextView.setText(title);
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Also makes the back button visible, overriding an earlier setBarLeftVisibility call.
     */
    public void setLeftBtnIcon(int icon){
        btnBack.setImageResource(icon);
        btnBack.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the right text's right margin to zero on its existing layout params before showing the
     * right button. The cast requires those params to be MarginLayoutParams.
     */
    public void setRightBtnIcon(int icon){
        MarginLayoutParams layoutParams = (MarginLayoutParams) rightTextView.getLayoutParams();
        layoutParams.rightMargin = 0;
        btnRight.setImageResource(icon);
        btnRight.setVisibility(View.VISIBLE);
    }

    /**
     * Only one listener is held: a new one replaces the old, and null restores the default back
     * behaviour.
     */
    public void setTitleBarOnClickListener(TitleBarListener listener){
        this.listener = listener;
    }

    /**
     * This and setRightText_ fill the image-and-text group, whose visibility changes only through
     * setRightImageAndTextVisibility.
     */
    public void setRightImage_(int icon){
        rightImage.setImageResource(icon);
    }

    public void setRightText_(String title){
        rightSubText.setText(title);
    }

    public void setRightImageAndTextVisibility(boolean visibility){
        if (visibility){
            rightImageTextLayout.setVisibility(VISIBLE);
        }else {
            rightImageTextLayout.setVisibility(GONE);
        }
    }

    /**
     * Each method matches one click target wired in the constructor, so implementers must handle
     * all five.
     */
    public interface TitleBarListener{
        void onBackClick(View view);
        void onRightClick(View view);
        void onRightBtnClick(View view);
        void onCenterTextClick(View view);
        void onRightImageAndTextViewClick(View view);
    }

}
