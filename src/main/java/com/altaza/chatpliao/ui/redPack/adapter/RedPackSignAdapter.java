/*
 * Shows sign-in days as tiles grouped four to a row. Each tile is sized from the screen width,
 * numbered from its position, filled with a gift icon and name, and given check marks that depend
 * on whether that day is signed. The sizes are computed once per adapter from the application
 * context. The last tile spans two columns unless it is already the fourth of its group.
 */
package com.altaza.chatpliao.ui.redPack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.redPack.RedPackRewardBean;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.ScreenUtils;

/**
 * 红包签到适配器
 */
public class RedPackSignAdapter extends BaseRecyclerMoreAdapter<RedPackRewardBean.SigninListDTO> {
    /**
     * A 5dp gap, used as both the left and the top margin of every tile.
     */
    private int margin = ScreenUtils.dip2px(MyApplication.getInstance(), 5);
    /**
     * The screen width minus 105dp, split four ways. On a 1080px screen where 105dp converts to
     * 315px, (1080 − 315) / 4 = 191.25, which integer division makes 191px.
     */
    private int itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 105)) / 4;
    /**
     * Two tiles plus the gap between them. With the numbers above, 191 × 2 + 15 = 397px.
     */
    private int width = itemW * 2 + margin;

    public RedPackSignAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        int w = 0;
        // Only the last tile can be wide. With 7 items the last index is 6, and 6 % 4 = 2, so it
        // gets the double width. With 8 items the last index is 7, and 7 % 4 = 3, so it stays at
        // single width.
        if (position == mDatas.size() - 1) {
            if (position % 4 == 3) {
                w = itemW;
            } else {
                w = width;
            }
        } else {
            w = itemW;
        }
        // New params are built on every bind, because a recycled holder may still carry the double
        // width from an earlier last tile.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(w, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = margin;
        layoutParams.topMargin = margin;
        holder.mClMain.setLayoutParams(layoutParams);

        // The day label is the 1-based position, so tile 0 shows "1", whatever the entry's own
        // data says.
        holder.mTvNum.setText("" + (position + 1));

        RedPackRewardBean.SigninListDTO dto = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, dto.getIcon(), holder.mIvGift);
        holder.mTvGiftName.setText(dto.getName());

        // A signined value of 1 hides the unsigned panel, shows the bottom check and clears the
        // selection on the top check. Every other value reverses all three. Both branches set all
        // three views so that recycled tiles do not keep the old state.
        if (dto.getSignined() == 1){
            holder.mLlNoCheck.setVisibility(View.GONE);
            holder.mIvCheckTop.setSelected(false);
            holder.mIvCheckBottom.setVisibility(View.VISIBLE);
        }else{
            holder.mLlNoCheck.setVisibility(View.VISIBLE);
            holder.mIvCheckTop.setSelected(true);
            holder.mIvCheckBottom.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_sign, viewGroup, false));
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.iv_gift)
        ImageView mIvGift;
        @BindView(R.id.iv_check_bottom)
        ImageView mIvCheckBottom;
        @BindView(R.id.iv_check_top)
        ImageView mIvCheckTop;
        @BindView(R.id.tv_gift_name)
        TextView mTvGiftName;
        @BindView(R.id.tv_gift_num)
        TextView mTvGiftNum;
        @BindView(R.id.ll_no_check)
        LinearLayout mLlNoCheck;
        @BindView(R.id.cl_main)
        ConstraintLayout mClMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
