/*
 * Hint popup placed just above an anchor view and closed on its own after two seconds. The
 * constructor inflates and binds its fixed layout once, with no text set in code. show waits for
 * the anchor's message queue, then places the popup and schedules its dismissal, checking context
 * and the bound view before each step.
 */
package com.altaza.chatpliao.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.popup.BasePopWindow;

public class GuideManCallPopWindow extends BasePopWindow{

    private View contentView;
    private int popupHeight;
    @BindView(R.id.tv_note)
    TextView mTvNote;

    public GuideManCallPopWindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.pop_guide_man_call, null);
        ButterKnife.bind(this, contentView);

        setBackgroundDrawable(this.context.getDrawable(R.mipmap.icon_user_home_free_coupon_bg));

        setContentView(contentView);
    }


    public void show(View viewByPosition) {
        if (contentView == null || viewByPosition == null) {
            return;
        }

        viewByPosition.post(() -> {
            if (context == null || mTvNote == null) {
                return;
            }

            // Example: content 90px and anchor 50px give 150; the negative y offset leaves the
            // popup's bottom 10px above the anchor's top.
            popupHeight = contentView.getMeasuredHeight() + viewByPosition.getMeasuredHeight() + 10;
            showAsDropDown(viewByPosition, 0, 0 - popupHeight, 0);

            // The isShowing check makes this delayed close harmless when the popup was already
            // dismissed.
            viewByPosition.postDelayed(() -> {
                if (context == null || mTvNote == null) {
                    return;
                }
                if (isShowing()) {
                    dismiss();
                }
            }, 2000);
        });

    }
}
