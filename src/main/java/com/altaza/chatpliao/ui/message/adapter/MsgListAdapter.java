/*
 * Draws IM conversations as rows, combining each Conversation with a peer profile looked up by
 * target id in mPeers. Profiles arrive separately through setPeer, which stores them and redraws
 * the matching rows, so a row can first show the target id and later the nickname and avatar.
 * summary turns the latest message content into the row's one-line text.
 */
package com.altaza.chatpliao.ui.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.db.ConversationBean;
import com.altaza.chatpliao.bean.message.CallHintBean;
import com.altaza.chatpliao.bean.message.CustomTellHintMessage;
import com.altaza.chatpliao.bean.message.CustomVideoHintMessage;
import com.altaza.chatpliao.bean.message.SvgaMessage;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Rows of the IM conversation list (MsgListFragment): the peer's avatar and name, the latest
 * message, its time and the unread count. The peer's profile is not part of a conversation, so it
 * is filled in later through setPeer; until then the row shows the IM account.
 */
public class MsgListAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    /**
     * Peer profiles keyed by conversation target id; entries are only added here, never removed,
     * so hasPeer stays true once a peer is set.
     */
    private final Map<String, ConversationBean> mPeers = new HashMap<>();

    public MsgListAdapter() {
        super(R.layout.item_msg_list);
    }

    public boolean hasPeer(String targetId) {
        return mPeers.containsKey(targetId);
    }

    public ConversationBean getPeer(String targetId) {
        return mPeers.get(targetId);
    }

    /**
     * Keeps the peer of a conversation and redraws its row.
     */
    public void setPeer(String targetId, ConversationBean peer) {
        mPeers.put(targetId, peer);
        // Every row is scanned, because more than one row can share a target id, for example a
        // private and a system conversation.
        for (int i = 0; i < getData().size(); i++) {
            if (targetId.equals(getData().get(i).getTargetId())) {
                // Adapter positions count header views, so with one header the row at data index 2
                // is position 3.
                notifyItemChanged(i + getHeaderLayoutCount());
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Conversation item) {
        ConversationBean peer = mPeers.get(item.getTargetId());
        // The target id is the fallback name; a system conversation always takes the fixed name,
        // even if a peer is known.
        String name = item.getTargetId();
        if (item.getConversationType() == Conversation.ConversationType.SYSTEM) {
            name = getContext().getString(R.string.msg_system_name);
        } else if (peer != null && !TextUtils.isEmpty(peer.getNick_name())) {
            name = peer.getNick_name();
        }
        holder.setText(R.id.tv_msg_name, name);
        ImageView head = holder.getView(R.id.iv_msg_head);
        if (peer != null && !TextUtils.isEmpty(peer.getAvatar())) {
            ImageLoadeUtils.loadImage(getContext(), peer.getAvatar(), head);
        } else {
            // Rows are recycled, so without this a row lacking an avatar would keep the previous
            // row's image.
            head.setImageDrawable(null);
        }
        holder.setText(R.id.tv_msg_content, summary(item.getLatestMessage()));
        // A sent time of 0 or less means no time is known, so the time text is blank.
        holder.setText(R.id.tv_msg_time, item.getSentTime() > 0 ? TimeUtils.millis2String(item.getSentTime(), "MM-dd HH:mm") : "");
        int unread = item.getUnreadMessageCount();
        // For example, 150 unread shows "99+"; 0 shows "0", but the next line hides it.
        holder.setText(R.id.tv_msg_unread, unread > 99 ? "99+" : String.valueOf(unread));
        holder.getView(R.id.tv_msg_unread).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The one-line text of a message: its words (a call hint's too), or a tag for media and gifts.
     */
    public static String summary(MessageContent content) {
        // instanceof is false for null, so a null content reaches the null check and returns ""
        // rather than the "[消息]" tag.
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof HQVoiceMessage || content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof SightMessage) {
            return "[小视频]";
        } else if (content instanceof CustomVideoHintMessage.Content || content instanceof CustomTellHintMessage.Content) {
            // Call hint contents encode to JSON bytes, so they are read back as UTF-8 text and the
            // hint's own words are shown.
            return new Gson().fromJson(new String(content.encode(), StandardCharsets.UTF_8), CallHintBean.class).getContent();
        } else if (content instanceof SvgaMessage) {
            return "[礼物]";
        } else if (content == null) {
            return "";
        }
        return "[消息]";
    }
}
