package com.altaza.chatpliao.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView on a pill-shaped background whose border colour is set through getDelegate()
 * (the follow button of the dynamics list).
 */
public class RoundTextView extends AppCompatTextView {

    /** Larger than any half height, so the ends come out fully round. */
    private static final float PILL_RADIUS = 10000f;

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, PILL_RADIUS);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
