/*
 * Renders a list of payment channels as tappable rows and keeps only the last tapped row marked as
 * selected. onBindViewHolder fills each row from its PayTypeBean, choosing fill and border colors
 * from the bean's selected flag and an icon from its channel string. A tap calls setCheckAll,
 * which rewrites the flag on every bean and redraws the whole list, then passes the tapped bean to
 * the listener if one is set. mDatas and mContext come from the base adapter.
 */
package com.altaza.chatpliao.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.pay.PayTypeBean;

public class PayTypeAdapter extends BaseRecyclerMoreAdapter<PayTypeBean> {

    public PayTypeAdapter(Context context) {
        super(context);
    }

    /**
     * Sets the flag to 1 on the bean at position and to 0 on every other bean, so one row at most
     * is highlighted. For example, with three beans and position 1 the flags become 0, 1, 0.
     * notifyDataSetChanged redraws all rows because any of them may have lost its highlight. A
     * null list does nothing.
     */
    private void setCheckAll(int position) {
        if (mDatas != null) {
            for (int pay = 0; pay < mDatas.size(); pay++) {
                 PayTypeBean payBean = mDatas.get(pay);
                if (pay == position) {
                    payBean.setSelected(1);
                } else {
                    payBean.setSelected(0);
                }
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_of_type,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PayViewHolder vh = (PayViewHolder) viewHolder;
        PayTypeBean bean = mDatas.get(position);
        vh.tvPayName.setText(bean.getName());
        // A flag of 1 gives the highlighted fill and a colored border. Any other value uses the
        // same neutral color for both fill and border, so the border blends in.
        if (1 == bean.getSelected()) {
            vh.stvpaytype.setSolid(mContext.getApplicationContext().getResources().getColor(R.color.color_F7FFFA));
            vh.stvpaytype.setStrokeColor(mContext.getApplicationContext().getResources().getColor(R.color.colorms_FD5748));
        } else {
            vh.stvpaytype.setSolid(mContext.getApplicationContext().getResources().getColor(R.color.color_f3f3f3));
            vh.stvpaytype.setStrokeColor(mContext.getApplicationContext().getResources().getColor(R.color.color_f3f3f3));
        }
         // The channel is matched by substring and both checks run, so a channel containing both
         // words ends with the alipay icon. If neither word matches, the icon is not set here.
         if (bean.getChannel().contains("wechat")){
            vh.ivIcon.setImageResource(R.mipmap.weixin_pay);
        }
        if (bean.getChannel().contains("alipay")){
            vh.ivIcon.setImageResource(R.mipmap.zhifubao_pay);
        }
        // The listener captures position and bean as bound. setCheckAll calls
        // notifyDataSetChanged, which rebinds every row, so the captured values are replaced on
        // the next bind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中 状态管理
                setCheckAll(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItem(bean);
                }
            }
        });
    }

    public static class PayViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPayName;
        private ImageView ivIcon;
        private SuperTextView stvpaytype;

        public PayViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPayName = itemView.findViewById(R.id.tv_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            stvpaytype = itemView.findViewById(R.id.stvpaytype);
        }
    }

    /**
     * Receives the tapped bean after setCheckAll has already updated every selected flag.
     */
    public interface OnItemClickListener {
        void onItem(PayTypeBean item);
    }

    /**
     * While this is null, a tap only changes the selection.
     */
    OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
