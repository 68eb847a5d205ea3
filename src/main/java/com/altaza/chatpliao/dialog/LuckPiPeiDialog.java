/*
 * Builds a centred dialog that shows recommended users in a three-column grid, where tapping a
 * user opens that user's detail screen and then dismisses. The content view is inflated in the
 * constructor and attached in onCreate. The window is sized in onCreate to 85% of the screen
 * width. Every close path goes through the overridden dismiss, so a checked no-tips box is saved
 * whether the close icon or a user tile closed the dialog.
 */
package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.home.RecListBean;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运匹配: online users recommended on the home tab (RECOMMEND_LIST), shown once a day at most. A
 * user opens that user's profile; "not again today" stores today's date under today_no_tips, which
 * HomeFragment checks before showing the dialog.
 */
public class LuckPiPeiDialog extends Dialog {

    /**
     * Public so that code outside the dialog can read the same preference key.
     */
    public static final String KEY_NO_TIPS = "today_no_tips";

    private final Activity activity;
    private final View contentView;
    /**
     * Read only in dismiss, so its state at closing time is what counts.
     */
    private final CheckBox cbNoTips;

    public LuckPiPeiDialog(@NonNull Activity activity, List<RecListBean.ListBean> list) {
        super(activity, R.style.CustomDialogStyle);
        this.activity = activity;
        // The view is inflated with no parent, so its root layout params are not applied; the
        // width is set on the window in onCreate instead.
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_luck_pipei, null);
        cbNoTips = contentView.findViewById(R.id.cb_no_tips);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView rvUsers = contentView.findViewById(R.id.rv_users);
        // Three users per row, so 7 users fill 3 rows with one tile in the last.
        rvUsers.setLayoutManager(new GridLayoutManager(activity, 3));
        // A null list turns into an empty grid rather than a crash.
        rvUsers.setAdapter(new UserAdapter(list == null ? new ArrayList<>() : list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        // getWindow can return null, and the sizing is skipped in that case.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // On a screen 1080 px wide this gives (int)(1080 * 0.85) = 918 px.
            params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        if (cbNoTips.isChecked()) {
            // Stores whatever string StringUtils.formatTime() returns under KEY_NO_TIPS, and does
            // so before the dialog closes.
            Shareds.getInstance().putString(KEY_NO_TIPS, StringUtils.formatTime());
        }
        super.dismiss();
    }

    private class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<RecListBean.ListBean> users;

        UserAdapter(List<RecListBean.ListBean> users) {
            // The adapter works on its own shallow copy, so later changes to the caller's list do
            // not change the grid.
            this.users = new ArrayList<>(users);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_luck_pipei, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // hold the item view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecListBean.ListBean user = users.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(user.getNick_name());
            // When the avatar is empty, no image load is started for that tile.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                ImageLoadeUtils.loadImage(activity, user.getAvatar(), (ImageView) holder.itemView.findViewById(R.id.iv_head));
            }
            // The detail screen is opened first and the dialog is dismissed after, which also
            // saves the no-tips choice if the box is checked.
            holder.itemView.setOnClickListener(v -> {
                UserDetailNewActivity.toActivity(activity, user.getUser_id());
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
