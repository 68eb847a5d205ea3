/*
 * Binds each newcomer task of a woman to a row showing its name and state; done is 1 for a
 * finished task. Tapping an unfinished task opens the identity screen that completes it, chosen by
 * the task's type. A finished task or an unknown type does nothing.
 */
package com.altaza.chatpliao.ui.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.guide.DialogGuideNewBean;
import com.altaza.chatpliao.ui.identity.IdentityCardActivity;
import com.altaza.chatpliao.ui.identity.IdentityHeadActivity;
import com.altaza.chatpliao.utils.ClickUtils;

/**
 * The newcomer tasks of a woman on the me tab (POP_DIALOG_DETAIL host_new task_list), in a
 * horizontal row. A task not yet done opens the screen that completes it: real_avatar the avatar
 * check, real_person the real-name check.
 */
public class MeWomanGuideItemAdapter extends BaseRecyclerMoreAdapter<DialogGuideNewBean.TaskListDTO> {

    public MeWomanGuideItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_me_woman_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuideViewHolder vh = (GuideViewHolder) holder;
        DialogGuideNewBean.TaskListDTO task = mDatas.get(position);
        vh.tvName.setText(task.getName());
        // Only done == 1 counts as finished; 0 or any other value shows 去完成.
        vh.tvState.setText(1 == task.getDone() ? "已完成" : "去完成");
        // The listener captures the task bound now; a recycled row gets a new listener on its next
        // bind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The done check runs first, so a finished row returns before
                // ClickUtils.isFastClick() is even called.
                if (1 == task.getDone() || !ClickUtils.isFastClick()) return;
                // real_avatar uses IdentityHeadActivity's own starter, while real_person starts
                // IdentityCardActivity directly from the adapter's context.
                if ("real_avatar".equals(task.getType())) {
                    IdentityHeadActivity.toActivity(mContext);
                } else if ("real_person".equals(task.getType())) {
                    mContext.startActivity(new Intent(mContext, IdentityCardActivity.class));
                }
            }
        });
    }

    /**
     * Looks up the name and state views once per inflated row, so each bind only sets text.
     */
    public static class GuideViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvState;

        public GuideViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_guide_name);
            tvState = itemView.findViewById(R.id.tv_guide_state);
        }
    }
}
