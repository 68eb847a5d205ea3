/*
 * Binds the post feed: each item gets author info, follow state, text, like state and count, up to
 * two comments, then either a photo grid or a video player, and a chat button. convert runs for
 * every item and sets every view that varies, because holders are reused. Taps on follow, like and
 * chat send OkGo POST requests. Follow changes the button only after a successful response, while
 * like flips the item and redraws the row right away. LoadMoreModule lets the list page in more
 * items.
 */
package com.altaza.chatpliao.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.dynamic.DynamicListBean;
import com.altaza.chatpliao.bean.home.StartChatBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.VestItemDynamicBinding;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.utils.AppUtil;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.Utils;
import com.altaza.chatpliao.view.RoundTextView;

import java.io.Serializable;
import java.util.List;

public class DyListAdapter extends BaseQuickAdapter<DynamicListBean.ListBean, BaseDataBindingHolder<VestItemDynamicBinding>> implements LoadMoreModule {

    public DyListAdapter() {
        super(R.layout.vest_item_dynamic);
        // Lets the host's item-child-click listener receive taps on this view.
        addChildClickViewIds(R.id.llhtsrview);
    }

    /**
     * Builds "nickname  content" with the nickname part bold, dark gray and clickable. For
     * nickname "Amy" and content "hi" the text is "Amy  hi", and the spans cover positions 0 to 4,
     * which is the name plus one space. It returns null when the comment is null or has a
     * commented user, and setText(null) then leaves the line empty.
     */
    private SpannableString getClickableSpan(DynamicListBean.ListBean.CommentListBean comment) {
        SpannableString spanableInfo=null;
        View.OnClickListener listenerUserInfo = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
        if(comment != null && comment.getCommented_user() == null){
            String nickname = comment.getNickname()+" ";
            spanableInfo = new SpannableString(nickname +" "+ comment.getContent());
            spanableInfo.setSpan(new ClickableListenerSpan(listenerUserInfo), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,nickname.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanableInfo = null;
        }
        return spanableInfo;
    }

    /**
     * Forwards span clicks to the wrapped listener. updateDrawState skips the super call, so
     * neither the default link color nor the underline is applied, and the foreground color span
     * alone sets the color.
     */
    class ClickableListenerSpan extends ClickableSpan implements View.OnClickListener{
        private final View.OnClickListener listener;

        public ClickableListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Posts the like change for a moment; option 1 likes and 0 unlikes. The request is tagged with
     * this adapter, so it can be cancelled by that tag. The caller updates the row itself without
     * waiting for this request.
     */
    private void moment_like(int moment_id, int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.MOMENT_LIKE)
                .params("moment_id", moment_id)
                .params("option", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {

                    }
                });

    }
    /**
     * Asks the server to open a chat with the post's author, then starts ChatActivity with the
     * returned im_account. On the first chat with this item (chat_type not 1), any non-empty
     * automatic messages go along as a serializable "auto_bean" extra. chat_type is then set to 1,
     * so later taps on the same item leave those messages out.
     */
    private void startOneChat(DynamicListBean.ListBean item) {
        com.blankj.utilcode.util.LogUtils.d("startOneChat  toUserId = "+item.getUser_id());
        OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT)
                .params("chat_user_id", item.getUser_id())
                .params("from", "6")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        Intent toChat = new Intent(getContext(), ChatActivity.class);
                        toChat.putExtra("im_account", response.body().data.getIm_account());
                        if (item.getChat_type() != 1) {
                            List lists = response.body().data.getAutoMsgs();
                            if (lists != null && lists.size() > 0) {
                                com.blankj.utilcode.util.LogUtils.d(" autoMsgs =  " + new Gson().toJson(lists));
                                Bundle bundleObject = new Bundle();
                                bundleObject.putSerializable("auto_bean", (Serializable) lists);
                                toChat.putExtras(bundleObject);
                            }
                            item.setChat_type(1);
                        }
                        getContext().startActivity(toChat);
                    }
                });
    }

    /**
     * Posts a follow (op 1) or unfollow (op 0) for the post's author, tagged with the context. On
     * success the item stores op as its follow state and the tapped button takes the same look
     * convert gives it. On error nothing on screen changes.
     */
    private void user_follow(RoundTextView attention, DynamicListBean.ListBean bean, int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", bean.getUser_id())
                .params("op", op)
                .tag(getContext())
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        bean.setIs_followed(op);
                        if (bean.getIs_followed() == 1) {
                            attention.setText("已关注");
                            attention.setTextColor(Color.parseColor("#D1D1D1"));
                            attention.getDelegate().setStrokeColor(Color.parseColor("#D1D1D1"));
                        } else {
                            attention.setText("+关注");
                            attention.setTextColor(Color.parseColor("#F55363"));
                            attention.getDelegate().setStrokeColor(Color.parseColor("#F55363"));
                        }
                    }
                });
    }
    @Override
    protected void convert(@NonNull BaseDataBindingHolder<VestItemDynamicBinding> holder, DynamicListBean.ListBean item) {
        VestItemDynamicBinding binding = holder.getDataBinding();
        // 1 means followed, shown as a gray label and stroke; any other value shows the red follow
        // prompt.
        if (item.getIs_followed() == 1) {
            binding.tvAttention.setText("已关注");
            binding.tvAttention.setTextColor(Color.parseColor("#D1D1D1"));
            binding.tvAttention.getDelegate().setStrokeColor(Color.parseColor("#D1D1D1"));
        } else {
            binding.tvAttention.setText("+关注");
            binding.tvAttention.setTextColor(Color.parseColor("#F55363"));
            binding.tvAttention.getDelegate().setStrokeColor(Color.parseColor("#F55363"));
        }
        ImageLoadeUtils.loadImage(item.getAvatar(), binding.ivHead);
        binding.tvName.setText(item.getNick_name());
        // VIP authors get the badge and a red name; every other value restores the default dark
        // name color on a reused holder.
        if (1 == item.getIs_vip()) {
            binding.ivvip.setVisibility(View.VISIBLE);
            binding.tvName.setTextColor(Color.parseColor("#FF0A46"));
        } else {
            binding.ivvip.setVisibility(View.GONE);
            binding.tvName.setTextColor(Color.parseColor("#333333"));
        }

        // When the post has tags they fill the time slot in place of the publish time.
        if (item.getTags() != null && item.getTags().size() > 0) {
            binding.tvTime.setText(AppUtil.join(item.getTags(), "·"));
        } else {
            binding.tvTime.setText(item.getPub_time());
        }
        if (TextUtils.isEmpty(item.getWords())) {
            binding.tvContent.setVisibility(View.GONE);
        } else {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setContent(item.getWords());
        }
        if (1 == item.getReal_avatar()) {
            binding.ivdyzrrz.setVisibility(View.VISIBLE);
        } else {
            binding.ivdyzrrz.setVisibility(View.GONE);
        }
        if (item.getIs_liked() == 1) {
            binding.ivzan.setImageResource(R.mipmap.item_zan_pass);
            binding.tvZan.setTextColor(Color.parseColor("#FB6AB3"));
        } else {
            binding.ivzan.setImageResource(R.mipmap.item_zan);
            binding.tvZan.setTextColor(getContext().getResources().getColor(R.color.colorT9));
        }
        // Counts of 10000 and over are shown in units of ten thousand with "W", for example 12345
        // * 0.0001 = 1.2345, shown as "1.2W". Counts from 1000 to 9999 get "K", and 9999 * 0.001 =
        // 9.999 rounds to "10.0K". Counts from 1 to 999 are shown as they are, and 0 or less shows
        // the placeholder word.
        if (item.getLike_num() > 0) {
            if (item.getLike_num() >= 10000) {
                binding.tvZan.setText(String.format("%.1f", item.getLike_num() * 0.0001) + "W");
            } else if (item.getLike_num() >= 1000) {
                binding.tvZan.setText(String.format("%.1f", item.getLike_num() * 0.001) + "K");
            } else {
                binding.tvZan.setText(item.getLike_num() + "");
            }
        } else {
            binding.tvZan.setText("点赞");
        }

        binding.ivHead.setOnClickListener(v -> {
            UserDetailNewActivity.toActivity(getContext(), item.getUser_id());
        });
        binding.tvName.setOnClickListener(v -> {
            UserDetailNewActivity.toActivity(getContext(), item.getUser_id());
        });
        binding.tvPinglun.setText(item.getComment_num() + "");
        // Both comment lines start hidden, so a reused holder never keeps old comments. Only lists
        // of exactly one or two entries make lines visible.
        binding.tvCommentOne.setVisibility(View.GONE);
        binding.tvCommentTwo.setVisibility(View.GONE);

        if (item.getComment_list() != null) {
            if (item.getComment_list().size() == 1) {
                binding.tvCommentOne.setVisibility(View.VISIBLE);
                binding.tvCommentOne.setText(getClickableSpan(item.getComment_list().get(0)));
            } else if (item.getComment_list().size() == 2) {
                binding.tvCommentOne.setVisibility(View.VISIBLE);
                binding.tvCommentTwo.setVisibility(View.VISIBLE);
                binding.tvCommentOne.setText(getClickableSpan(item.getComment_list().get(0)));
                binding.tvCommentTwo.setText(getClickableSpan(item.getComment_list().get(1)));
            }
        }

        // Photo posts hide the player and show a nested grid. 1, 2 or 4 images get two columns and
        // 3, 5 or 6 get three; any other count keeps the layout manager the list already has. A
        // new DyItemPhotoAdapter is made on each bind.
        if (item.getThumb_images() != null && item.getThumb_images().size() > 0) {
            binding.rvpiclist.setVisibility(View.VISIBLE);
            binding.gsyplayer.setVisibility(View.GONE);
            switch (item.getThumb_images().size()) {
                case 1:
                case 2:
                case 4:
                    binding.rvpiclist.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    break;
                case 3:
                case 5:
                case 6:
                    binding.rvpiclist.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    break;
                default:
                    break;
            }
            DyItemPhotoAdapter adapter = new DyItemPhotoAdapter();
            binding.rvpiclist.setAdapter(adapter);
            adapter.setNewInstance(item.getThumb_images());
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The tapped thumbnail's position indexes into getImages(), so that list must
                    // line up with the thumbnail list.
                    Utils.lookImage(getContext(), position, item.getImages());
                }
            });
        } else {
            binding.rvpiclist.setVisibility(View.GONE);
        }
        // Sends the opposite of the current follow state; the item and the button change only in
        // user_follow's success callback.
        binding.tvAttention.setOnClickListener(v -> {
            if (item.getIs_followed() == 1) {
                user_follow((RoundTextView) v, item, 0);
            } else {
                user_follow((RoundTextView) v, item, 1);
            }
        });

        // The request goes out first, but the item's like flag and count flip right away without
        // waiting for the response. The row is then restyled, and notifyItemChanged runs convert
        // again for this item's position.
        binding.llclick.setOnClickListener(v -> {
            //先网络请求，再刷新ui
            if (item.getIs_liked() == 1) {
                moment_like(item.getMoment_id(), 0);
            } else {
                moment_like(item.getMoment_id(), 1);
            }
            if (item.getIs_liked() == 1) {
                item.setIs_liked(0);
                item.setLike_num(item.getLike_num() - 1);
            } else {
                item.setIs_liked(1);
                item.setLike_num(item.getLike_num() + 1);
            }
            if (item.getIs_liked() == 1) {
                binding.ivzan.setImageResource(R.mipmap.item_zan_pass);
                binding.tvZan.setTextColor(Color.parseColor("#F75151"));
            } else {
                binding.ivzan.setImageResource(R.mipmap.item_zan);
                binding.tvZan.setTextColor(getContext().getResources().getColor(R.color.colorT9));
            }
            if (item.getLike_num() > 0) {
                if (item.getLike_num() >= 10000) {
                    binding.tvZan.setText(String.format("%.1f", item.getLike_num() * 0.0001) + "W");
                } else if (item.getLike_num() >= 1000) {
                    binding.tvZan.setText(String.format("%.1f", item.getLike_num() * 0.001) + "K");
                } else {
                    binding.tvZan.setText(item.getLike_num() + "");
                }
            } else {
                binding.tvZan.setText("点赞");
            }
            notifyItemChanged(getItemPosition(item));
        });

        // A video with a link takes the media slot: the photo grid is hidden, even if the photo
        // branch above showed it. The player gets the URL, size and duration, and the item's list
        // position serves as its play position and tag. Without a video or link the player stays
        // hidden.
        if (item.getVideo() != null) {
            if (item.getVideo().getLink() != null) {
                binding.rvpiclist.setVisibility(View.GONE);
                binding.gsyplayer.setUp(item.getVideo().getLink(), false, "");
                binding.gsyplayer.setParams(item.getVideo().getWidth(), item.getVideo().getHeight());
                binding.gsyplayer.setDuration(item.getVideo().getDuration());
                binding.gsyplayer.setVisibility(View.VISIBLE);
                binding.gsyplayer.setPlayPosition(getItemPosition(item));
                binding.gsyplayer.setPlayTag(getItemPosition(item) + "");
            } else {
                binding.gsyplayer.setVisibility(View.GONE);
            }
        } else {
            binding.gsyplayer.setVisibility(View.GONE);
        }
        //是否是自己
        if (item.getUser_id() == Shareds.getInstance().getUserId()) {
            binding.ivLiao.setVisibility(View.GONE);
        } else {
            binding.ivLiao.setVisibility(View.VISIBLE);
        }
        // The comment count shows only when show_comment is 1.
        binding.tvPinglun.setVisibility(item.getShow_comment() == 1 ?View.VISIBLE:View.GONE);
        binding.ivLiao.setOnClickListener(v -> {
            startOneChat(item);
        });
    }


}
