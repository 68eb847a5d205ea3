package com.altaza.chatpliao.ui.message.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.message.CallHistoriesBean;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * Rows of 通话记录 (MsgCallFragment, MESSAGES_HISTORY): the peer, the kind and outcome of the call
 * and its day. The row (ll_call_item) is reported as a child click.
 */
public class MsgCallAdapter extends BaseQuickAdapter<CallHistoriesBean.ListBean, BaseViewHolder> {

    /**
     * call_status of a call that was connected and has ended (see the backend's call states).
     */
    private static final int STATUS_ENDED = 2;

    public MsgCallAdapter() {
        super(R.layout.item_call_histories);
        addChildClickViewIds(R.id.ll_call_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CallHistoriesBean.ListBean item) {
        holder.setText(R.id.tv_call_name, item.getNick_name());
        holder.setText(R.id.tv_call_time, item.getCall_time());
        holder.setText(R.id.tv_call_desc, describe(item));
        ImageLoadeUtils.loadImage(getContext(), item.getAvatar(), holder.getView(R.id.iv_call_head));
    }

    /**
     * e.g. "呼出 视频通话 3分钟", "呼入 语音通话 未接通".
     */
    static String describe(CallHistoriesBean.ListBean item) {
        String direction = item.getIs_caller() == 1 ? "呼出" : "呼入";
        String kind = item.getCall_type() == 1 ? "视频通话" : "语音通话";
        String outcome = item.getCall_status() == STATUS_ENDED ? item.getCall_minutes() + "分钟" : "未接通";
        return direction + " " + kind + " " + outcome;
    }
}
