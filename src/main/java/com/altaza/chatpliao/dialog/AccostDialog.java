/*
 * Dialog on HomeNoticeDialog that offers to send a gift as a greeting to the user with userId.
 * initView fills the picture and texts from the ChatAccostBean given to the constructor, and wires
 * the sure button to accost. accost repeats the CHAT_ACCOST request with confirm set to 1 and the
 * request tagged with the dialog. Its success callback prefers the gift image in the response over
 * the one in the bean.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.ChatAccostBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.event.AccostGiftEvent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms an accost that costs a gift (CHAT_ACCOST answered 400015 with the gift): the gift and
 * its coins. "送出" sends the accost again with confirm = 1; on success the listener is told and the
 * gift animation is posted (AccostGiftEvent, typed by where the accost started: 1 home list, 2
 * cards) towards the avatar's location.
 */
public class AccostDialog extends HomeNoticeDialog {

    private final ChatAccostBean bean;
    private final int userId;
    private final int from;
    private final int[] location;
    private AccostListener listener;

    public interface AccostListener {
        void onAccost();
    }

    public AccostDialog(@NonNull Context context, ChatAccostBean bean, int userId, int from) {
        // Through this constructor location is null, and that null is handed to AccostGiftEvent
        // unchanged.
        this(context, bean, userId, from, null);
    }

    public AccostDialog(@NonNull Context context, ChatAccostBean bean, int userId, int from, int[] location) {
        super(context);
        this.bean = bean;
        this.userId = userId;
        this.from = from;
        this.location = location;
    }

    public void setListener(AccostListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
        setImage(bean.getGift_show_image());
        // An empty or null gift name falls back to the generic word 礼物.
        String gift = TextUtils.isEmpty(bean.getGift_name()) ? "礼物" : bean.getGift_name();
        // Example: a gift named 玫瑰 costing 10 coins gives 送出玫瑰（10金币），向TA打个招呼. At 0 or fewer coins
        // the bracketed part is left out.
        setTexts("送礼搭讪", "送出" + gift + (bean.getCoin() > 0 ? "（" + bean.getCoin() + "金币）" : "") + "，向TA打个招呼");
        setSure("送出", this::accost);
        setCancel("取消");
    }

    private void accost() {
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.CHAT_ACCOST)
                .params("chat_user_id", userId)
                .params("confirm", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        // The listener is optional and is called before any event, whether or not
                        // a gift image is found.
                        if (listener != null) {
                            listener.onAccost();
                        }
                        ChatAccostBean data = response.body().data;
                        // The response's gift image is used if data is present and its image
                        // non-empty; otherwise the image the dialog opened with is used. If both
                        // are empty, no event is posted.
                        String icon = data != null && !TextUtils.isEmpty(data.getGift_show_image()) ? data.getGift_show_image() : bean.getGift_show_image();
                        if (!TextUtils.isEmpty(icon)) {
                            EventBus.getDefault().post(new AccostGiftEvent(icon, from, location));
                        }
                    }
                });
    }
}
