/*
 * Lists new-user tasks with an icon, name, reward text and a status button. Unlike the daily list,
 * it sends no claim request. An allowed tap only posts the task's action as an EventBus event and
 * closes the host activity, so another screen can carry the action out.
 */
package com.altaza.chatpliao.ui.redPack.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.redPack.RedPackTaskBean;
import com.altaza.chatpliao.event.TaskActionEvent;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.view.CirImageView;

import org.greenrobot.eventbus.EventBus;

public class RedPackNewAdapter extends BaseRecyclerMoreAdapter<RedPackTaskBean.NewlyTaskDTO> {

    /**
     * Typed as Activity so that the click handler can check whether the activity is finishing or
     * destroyed, and can close it.
     */
    private Activity mActivity;

    public RedPackNewAdapter(Activity context) {
        super(context);
        this.mActivity = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolder holder = (ViewHolder) viewHolder;
        RedPackTaskBean.NewlyTaskDTO dto = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, dto.getIcon(), holder.mIvImg);
        holder.mTvContent.setText("" + dto.getName());
        holder.mTvRewardNote.setText("" + dto.getReward_desc());
        // Only status 0 enables the button. A disabled view does not deliver clicks, so rows with
        // any other status never reach the listener.
        holder.mTvStatus.setEnabled(dto.getButtong_status() == 0);
        holder.mTvStatus.setText(""+dto.getButtong_text());
        // The listener is set again on every bind so that the lambda captures the dto currently at
        // this position.
        holder.mTvStatus.setOnClickListener(view -> {
            // The click proceeds only when isFastClick returns true.
            if (!ClickUtils.isFastClick()){
                return;
            }
            if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()){
                return;
            }
            String action = dto.getAction();
            if (!TextUtils.isEmpty(action)){
                EventBus.getDefault().post(new TaskActionEvent(action));
            }
            // The activity closes even when the action is empty, so a task without an action
            // simply leaves the screen.
            mActivity.finish();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_new_daily, viewGroup, false));
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        CirImageView mIvImg;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_reward_note)
        TextView mTvRewardNote;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
