/*
 * Shows daily tasks with an icon, name, reward text, progress bar, done/total count and a status
 * button. A tap on a status 1 button posts a claim for the task id. On success the item becomes
 * status 2, its row is redrawn, and a refresh event goes out on EventBus. A tap on any other
 * status posts the task's action string as an event when it is non-empty, then closes the host
 * activity so that another screen can act on it. The activity stored by the constructor guards
 * both paths.
 */
package com.altaza.chatpliao.ui.redPack.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.redPack.RedPackTaskBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.event.TaskActionEvent;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.view.CirImageView;

import org.greenrobot.eventbus.EventBus;

public class RedPackDailyAdapter extends BaseRecyclerMoreAdapter<RedPackTaskBean.DailyTaskDTO> {

    /**
     * This is the same object handed to the base as context. It is kept typed as Activity so that
     * clicks and network callbacks can check whether the activity is finishing, and can close it.
     */
    private Activity mActivity;

    public RedPackDailyAdapter(Activity context) {
        super(context);
        this.mActivity = context;
    }


    /**
     * 领取红包
     */
    public void getReward(int position,RedPackTaskBean.DailyTaskDTO dto)
    {
        // With NO_CACHE every claim goes to the server. The request is tagged with this adapter,
        // so OkGo can cancel it by that tag.
        OkGo.<LzyResponse>post(ApiUrls.TASK_REWARD).
                cacheMode(CacheMode.NO_CACHE).
                params("task_id", dto.getId()).
                tag(this).
                execute(new JsonCallback<LzyResponse>()
                {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse> response) {

                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        // Only the base behaviour runs on failure. The item stays at status 1, and
                        // the button remains tappable for another try.
                        super.onError(response);

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        com.blankj.utilcode.util.LogUtils.d("getReward onSuccess -->>");
                        // A response that arrives after the screen starts closing changes nothing
                        // in the list and posts no event.
                        if (mActivity != null && !mActivity.isFinishing()){
                            dto.setButtong_status(2);
                            // The item was updated in place, so this rebind at the captured
                            // position shows the status 2 background and a disabled button.
                            notifyItemChanged(position,dto);
                            EventBus.getDefault().post(new MessageEventBus("REFRESH_DDRED_EVENT","REFRESH_DDRED_EVENT"));
                        }
                    }
                });
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        ViewHolder holder = (ViewHolder) viewHolder;
        RedPackTaskBean.DailyTaskDTO dto = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, dto.getIcon(), holder.mIvImg);
        holder.mTvText.setText("" + dto.getName());
        holder.mTvReward.setText("" + dto.getReward_desc());

        // The ratio is taken in float and then truncated to a percentage. For 3 done of 7, the
        // result is 0.4286 × 100 = 42.86, which becomes 42. With a total of 0, any done count
        // above 0 gives Infinity, which casts to Integer.MAX_VALUE, and 0/0 gives NaN, which casts
        // to 0.
        int t = (int) (((float) dto.getTask_done() / dto.getTask_total())*100);

        holder.mProgress.setProgress(t);
        holder.mTvProgressNote.setText(dto.getTask_done()+"/"+dto.getTask_total()+dto.getTask_unit());
        // Only status 2 disables the button, so statuses 0 and 1 stay clickable.
        holder.mTvStatus.setEnabled(dto.getButtong_status()!=2);
        holder.mTvStatus.setText(""+dto.getButtong_text());

        // Statuses 0, 1 and 2 each choose a background. Any other value keeps the background left
        // by the recycled view.
        switch (dto.getButtong_status()) {
            case 0:
                holder.mTvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_red_round_button));
                break;
            case 1:
                holder.mTvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.day_task_item_yes));
                break;
            case 2:
                holder.mTvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.day_task_item_no));
                break;
            default:
                break;
        }

        // The listener is replaced on every bind so that it captures this row's dto and position.
        holder.mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click goes on only when isFastClick returns true, and otherwise it is
                // dropped.
                if (!ClickUtils.isFastClick()){
                    return;
                }
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()){
                    return;
                }
                //根据状态来操作
                if (dto.getButtong_status()==1){
                    //去领取
                    getReward(position,dto);
                    // Returning here makes a claim update the list without closing the activity.
                    return;
                }
                String action = dto.getAction();
                if (!TextUtils.isEmpty(action)){
                    EventBus.getDefault().post(new TaskActionEvent(action));
                }
                // This line is reached for every status other than 1, whether or not there is an
                // action, so the screen always closes on those taps.
                mActivity.finish();
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // taking layout params from the parent.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_daily, viewGroup, false));


    }

    /**
     * The fields are package-private so that the generated binding class can assign them directly.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        CirImageView mIvImg;
        @BindView(R.id.tv_text)
        TextView mTvText;
        @BindView(R.id.tv_reward)
        TextView mTvReward;
        @BindView(R.id.progress)
        ProgressBar mProgress;
        @BindView(R.id.tv_progress_note)
        TextView mTvProgressNote;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are bound once for each created holder, not on each bind, so onBindViewHolder
            // can use the fields straight away.
            ButterKnife.bind(this, itemView);
        }
    }
}
