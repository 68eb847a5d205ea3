/*
 * Shows a row of discount cards in a RecyclerView, where at most one card at a time plays a flip
 * that swaps its plain face for a success face. setChoiceIndex stores the chosen position and
 * rebinds every row. onBindViewHolder starts the flip for that position and resets every other row
 * to the plain face. The two-stage flip in addAnim shares isPlay and flipAnimator across all rows,
 * so only one flip runs at once, and a flip whose row gets rebound elsewhere is cut short.
 */
package com.altaza.chatpliao.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.home.DiscountAnimBean;

public class DiscountAnimAdapter extends BaseRecyclerMoreAdapter<DiscountAnimBean> {

    /**
     * Position of the card to flip; -1 matches no position, so no card flips until setChoiceIndex
     * is called.
     */
    private int choiceIndex = -1;

    private boolean isPlay; //代表是否正在播放动画

    /**
     * Set again on each new flip and cleared when its row is rebound to a different position; the
     * end listener compares against it to tell a normal finish from a cancel.
     */
    private ObjectAnimator flipAnimator; // first half of the flip that is currently running

    public DiscountAnimAdapter(Context context) {
        super(context);
    }

    /**
     * The flip runs in two 500 ms stages, one after the other. First the plain face turns from 0
     * to 90 degrees, so it ends edge-on. Then it is hidden and the success face turns from -90 to
     * 0 degrees. The overshoot interpolator with tension 2 makes that second turn swing past 0
     * before it settles.
     */
    private void addAnim(ImageView normalView, LinearLayout successView) {
        if(isPlay){
            //代表正在播放动画,直接返回
            return;
        }
        isPlay = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(normalView, "rotationY", 0f,90f);
        flipAnimator = animator;

        ObjectAnimator successAnimator = ObjectAnimator.ofFloat(successView, "rotationY", -90f,0f);
        successAnimator.setInterpolator(new OvershootInterpolator(2));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When a rebind cancels this animator, flipAnimator has already been cleared, so
                // the success stage is skipped. Only the rotation and the isPlay flag are reset
                // here.
                if (animator != flipAnimator) {
                    normalView.setRotationY(0f);
                    isPlay = false;
                    return;
                }
                // The rotation is reset after hiding the view, so the plain face shows flat again
                // when a later bind makes it visible.
                normalView.setVisibility(View.GONE);
                normalView.setRotationY(0f);
                successAnimator.setDuration(500).start();
                successView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(500).start();

        // This listener can be added after the first stage has started, because the success
        // animator only starts from that stage's end callback.
        successAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                successView.setRotationY(0f);
                isPlay = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancel also releases the isPlay flag, so a later selection can flip again.
                isPlay = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_flop_view,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if(choiceIndex == position){
            //显示翻转动画
            addAnim(viewHolder.mIvNormal,viewHolder.mLlSuccess);
        } else {
            // A recycled holder may still be the target of the running first stage. flipAnimator
            // is cleared before cancel() so the end callback sees the mismatch and does not reveal
            // the success face on a row that now shows other data.
            if (flipAnimator != null && flipAnimator.getTarget() == viewHolder.mIvNormal) {
                ObjectAnimator running = flipAnimator;
                flipAnimator = null;
                running.cancel();
            }
            // Resetting both faces here keeps a recycled holder from showing the success face left
            // over from another position.
            viewHolder.mLlSuccess.setVisibility(View.GONE);
            viewHolder.mIvNormal.setVisibility(View.VISIBLE);
        }
        DiscountAnimBean item = mDatas.get(position);
        // Appending "" makes a String from the value, so it is shown as the text itself.
        viewHolder.mTvDiscountValue.setText(item.getDiscount() + "");

    }

    /**
     * Every row is rebound so the old choice returns to its plain face and the new one starts
     * flipping.
     */
    public void setChoiceIndex(int choiceIndex) {
        this.choiceIndex = choiceIndex;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_normal)
        ImageView mIvNormal;
        @BindView(R.id.tv_discount_value)
        TextView mTvDiscountValue;

        @BindView(R.id.ll_success)
        LinearLayout mLlSuccess;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView through the matching _ViewBinding
            // class.
            ButterKnife.bind(this,itemView);
        }
    }
}
