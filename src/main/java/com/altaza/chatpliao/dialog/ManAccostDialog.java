/*
 * Fills the shared home notice with a three-column grid of users to greet. Its sure button sends
 * one accost request per user, and its second button records "do not remind" and then closes. The
 * user list is shared by the grid adapter and accostAll. All setup happens in initView, after the
 * base class has looked up the views.
 */
package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.accost.ManAccostShowBean;
import com.altaza.chatpliao.bean.base.ChatAccostBean;
import com.altaza.chatpliao.bean.home.RecListBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.SpUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The accost popup of the home tab (MAN_ACCOST_LIST): online users to greet. A user opens the
 * profile; "一键搭讪" accosts each of them (CHAT_ACCOST); "不再提醒" stores man_accost_show_dialog
 * with remind = true, which HomeFragment checks before asking again.
 */
public class ManAccostDialog extends HomeNoticeDialog {

    /**
     * Public so that code outside the dialog can read the same preference key.
     */
    public static final String KEY_REMIND = "man_accost_show_dialog";

    private final Activity activity;
    private final List<RecListBean.ListBean> users;

    public ManAccostDialog(@NonNull Activity activity, List<RecListBean.ListBean> users) {
        super(activity);
        this.activity = activity;
        // The caller's list is kept as is, not copied, and a null list becomes an empty one.
        this.users = users == null ? new ArrayList<>() : users;
    }

    @Override
    protected void initView() {
        // Must run first, because the base class assigns rvList, tvCancel and the other views
        // there, and they are null before it.
        super.initView();
        setTexts("有人在等你", "她们都在线，打个招呼吧");
        rvList.setVisibility(View.VISIBLE);
        rvList.setLayoutManager(new GridLayoutManager(activity, 3));
        rvList.setAdapter(new UserAdapter());
        // setSure dismisses the dialog before it runs accostAll, so the requests go out after the
        // popup has closed.
        setSure("一键搭讪", this::accostAll);
        // The second button is wired by hand instead of through setCancel, because it has to store
        // the preference before it dismisses.
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("不再提醒");
        tvCancel.setOnClickListener(v -> {
            ManAccostShowBean remind = new ManAccostShowBean();
            remind.setRemind(true);
            // The flag is saved as the JSON form of a ManAccostShowBean whose remind is true.
            SpUtils.put(KEY_REMIND, new Gson().toJson(remind));
            dismiss();
        });
    }

    /**
     * Sends one POST per user without waiting between them, so 6 users means 6 requests and up to
     * 6 toasts; an empty list sends nothing.
     */
    private void accostAll() {
        for (RecListBean.ListBean user : users) {
            // The request is tagged with the activity, so OkGo can cancel it by that tag.
            OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.CHAT_ACCOST)
                    .params("chat_user_id", user.getUser_id())
                    .tag(activity)
                    .execute(new JsonCallback<LzyResponse<ChatAccostBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                            // The lambda captures the loop's user, so each toast names the user
                            // that particular request was for.
                            ToastUtil.showToast("已向" + user.getNick_name() + "搭讪");
                        }
                    });
        }
    }

    /**
     * Reads the dialog's users field directly instead of keeping its own copy.
     */
    private class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_notice_user, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecListBean.ListBean user = users.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_notice_user_name)).setText(user.getNick_name());
            ImageLoadeUtils.loadImage(user.getAvatar(), (ImageView) holder.itemView.findViewById(R.id.iv_notice_user_head));
            // Tapping a tile opens the profile but, unlike the buttons, does not dismiss the
            // dialog.
            holder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(activity, user.getUser_id()));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
