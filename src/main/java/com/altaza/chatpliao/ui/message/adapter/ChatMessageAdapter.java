/*
 * Binds each IM message to one row layout that holds both a left and a right side. convert() shows
 * the side matching the message direction and hides the other. It fills that side's avatar and its
 * bubble or image, plus the send status for my own messages. The time label appears on the first
 * row and wherever more than five minutes separate a message from the one above it. ChatActivity
 * feeds rows with setList, addData and setData and finds them with indexOf, and voiceSource
 * resolves what a voice bubble plays.
 */
package com.altaza.chatpliao.ui.message.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.message.SvgaMessage;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Messages of one conversation (ChatActivity), oldest first: the peer's on the left, mine on the
 * right with their send state. Text shows as text, voice and video as a tag with their length,
 * a gift as a tag with its name and count (the message's expansion), images as the picture. The
 * bubbles (tv_chat_left_content, tv_chat_right_content) are reported as child clicks, so the
 * screen can play a voice message.
 */
public class ChatMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * Messages further apart than this get their time shown above them.
     */
    private static final long TIME_GAP = 5 * 60 * 1000L;

    /**
     * Set together by setAvatars once the chat info arrives; before that the heads load with null.
     */
    private String mPeerAvatar;
    private String mMyAvatar;

    public ChatMessageAdapter() {
        super(R.layout.item_chat_message);
        addChildClickViewIds(R.id.tv_chat_left_content, R.id.tv_chat_right_content);
    }

    public void setAvatars(String peerAvatar, String myAvatar) {
        this.mPeerAvatar = peerAvatar;
        this.mMyAvatar = myAvatar;
        // Every row is redrawn because every row shows one of the two avatars.
        notifyDataSetChanged();
    }

    /**
     * The position of a message with the same IM message id, or -1.
     */
    public int indexOf(Message message) {
        // Linear scan on IM message ids, so a different Message object for the same message still
        // matches its row.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getMessageId() == message.getMessageId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Message item) {
        // The gap is measured against the row above, and position 0 or a message not found shows
        // its time; a row at 10:00:00 followed by one at 10:04:59 hides the second time, while one
        // at 10:05:01 shows it.
        int position = getItemPosition(item);
        long previous = position > 0 ? getData().get(position - 1).getSentTime() : 0;
        boolean showTime = position <= 0 || item.getSentTime() - previous > TIME_GAP;
        holder.setText(R.id.tv_chat_time, TimeUtils.millis2String(item.getSentTime(), "MM-dd HH:mm"));
        holder.getView(R.id.tv_chat_time).setVisibility(showTime ? View.VISIBLE : View.GONE);

        boolean mine = item.getMessageDirection() == Message.MessageDirection.SEND;
        holder.getView(R.id.ll_chat_left).setVisibility(mine ? View.GONE : View.VISIBLE);
        holder.getView(R.id.ll_chat_right).setVisibility(mine ? View.VISIBLE : View.GONE);
        int contentId = mine ? R.id.tv_chat_right_content : R.id.tv_chat_left_content;
        int imageId = mine ? R.id.iv_chat_right_image : R.id.iv_chat_left_image;
        ImageView head = holder.getView(mine ? R.id.iv_chat_right_head : R.id.iv_chat_left_head);
        // Mine take my avatar, the peer's rows the peer's.
        ImageLoadeUtils.loadImage(getContext(), mine ? mMyAvatar : mPeerAvatar, head);

        MessageContent content = item.getContent();
        // Images replace the bubble and all other content shows as text; both views are set each
        // time because rows are reused.
        if (content instanceof ImageMessage) {
            holder.getView(contentId).setVisibility(View.GONE);
            ImageView image = holder.getView(imageId);
            image.setVisibility(View.VISIBLE);
            Uri uri = imageUri((ImageMessage) content);
            ImageLoadeUtils.loadImage(getContext(), uri == null ? null : uri.toString(), image);
        } else {
            holder.getView(imageId).setVisibility(View.GONE);
            holder.getView(contentId).setVisibility(View.VISIBLE);
            holder.setText(contentId, text(item));
        }
        if (mine) {
            holder.setText(R.id.tv_chat_right_status, status(item.getSentStatus()));
        }
    }

    private static Uri imageUri(ImageMessage image) {
        // The local file is preferred, then the remote picture, then the thumbnail, and the result
        // is null if none is set.
        if (image.getLocalUri() != null) {
            return image.getLocalUri();
        }
        return image.getRemoteUri() != null ? image.getRemoteUri() : image.getThumUri();
    }

    static String text(Message item) {
        MessageContent content = item.getContent();
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof HQVoiceMessage) {
            return "[语音] " + ((HQVoiceMessage) content).getDuration() + "\"";
        } else if (content instanceof VoiceMessage) {
            return "[语音] " + ((VoiceMessage) content).getDuration() + "\"";
        } else if (content instanceof SightMessage) {
            return "[小视频] " + ((SightMessage) content).getDuration() + "\"";
        } else if (content instanceof SvgaMessage) {
            // Gift name and count come from the message's expansion map, not from its content.
            return "[礼物] " + item.getExpansion().get("name") + " x" + item.getExpansion().get("num");
        }
        // Any other kind falls back to the summary used in the conversation list.
        return MsgListAdapter.summary(content);
    }

    static String status(Message.SentStatus status) {
        // A null status shows nothing, and every status other than sending, failed and read shows
        // as sent.
        if (status == null) {
            return "";
        }
        switch (status) {
            case SENDING:
                return "发送中";
            case FAILED:
                return "发送失败";
            case READ:
                return "已读";
            default:
                return "已发送";
        }
    }

    /**
     * The file a voice message plays from: the local copy when there is one, else its URL.
     */
    public static String voiceSource(MessageContent content) {
        Uri uri = null;
        if (content instanceof HQVoiceMessage) {
            HQVoiceMessage voice = (HQVoiceMessage) content;
            // For high-quality voice the local path wins over the media URL.
            uri = voice.getLocalPath() != null ? voice.getLocalPath() : voice.getMediaUrl();
        } else if (content instanceof VoiceMessage) {
            uri = ((VoiceMessage) content).getUri();
        }
        if (uri == null) {
            return null;
        }
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
