/*
 * Shows a short note built from the coupon count given at construction, placed just above an
 * anchor view and dismissed automatically after two seconds. The constructor inflates and binds
 * the layout once. show defers the measuring and placing to the anchor's message queue and checks
 * context and the bound view again before using them.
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

public class FreeCouponNotePopWindow extends BasePopWindow{

    private View contentView;
    private int popupHeight;
    private int couponCount;
    @BindView(R.id.tv_note)
    TextView mTvNote;

    public FreeCouponNotePopWindow(Context context, int couponCount) {
        super(context);
        this.couponCount = couponCount;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.pop_coupon_free_note, null);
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
            // The count is fixed when the popup is built, so showing a different number needs a
            // new instance.
            String string = "您有"+couponCount+"张免费视频通话券可用";
            mTvNote.setText(string);

            // UNSPECIFIED specs let the content report its natural height before it has been laid
            // out in a window.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Example: content 80px and anchor 40px give 130, and the negative y offset moves the
            // popup's bottom to 10px above the anchor's top; x shifts it 50px left.
            popupHeight = contentView.getMeasuredHeight() + viewByPosition.getMeasuredHeight() + 10;
            showAsDropDown(viewByPosition, -50, 0 - popupHeight, 0);

            // After 2000 ms it closes itself; the isShowing check skips dismiss when the popup was
            // already closed.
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
