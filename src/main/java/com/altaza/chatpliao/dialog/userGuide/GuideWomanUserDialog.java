/*
 * Reuses the HomeNoticeDialog frame to list a new host's tasks. initView sets the title and a
 * fixed line, then turns on the base class's rvList and fills it through an inline adapter over
 * the bean's task list. The button of an open task closes the dialog and calls toTask, which maps
 * the task type to a screen started from the stored activity.
 */
package com.altaza.chatpliao.dialog.userGuide;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.guide.DialogGuideNewBean;
import com.altaza.chatpliao.dialog.HomeNoticeDialog;
import com.altaza.chatpliao.ui.identity.IdentityCardActivity;
import com.altaza.chatpliao.ui.identity.IdentityHeadActivity;
import com.altaza.chatpliao.ui.home.UserEditInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The new host's tasks (host_new of DIALOG_DETAIL, from the home popup queue and the me tab): each
 * task with its state; an open task leads to the page that does it (real_avatar: the avatar check,
 * real_person: real-name verification, others: the profile editor).
 */
public class GuideWomanUserDialog extends HomeNoticeDialog {

    /**
     * Kept so that toTask can start a screen after the dialog has been dismissed.
     */
    private final Activity activity;
    /**
     * Must not be null: initView reads it without a check.
     */
    private final DialogGuideNewBean bean;

    public GuideWomanUserDialog(@NonNull Activity activity, DialogGuideNewBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    protected void initView() {
        super.initView();
        // A null or empty title falls back to "新人任务".
        setTexts(TextUtils.isEmpty(bean.getTitle()) ? "新人任务" : bean.getTitle(), "完成以下任务，更快获得收益");
        // A null task list becomes an empty one, so the list shows no rows; the adapter reads only
        // this local list.
        List<DialogGuideNewBean.TaskListDTO> tasks = bean.getTask_list() == null ? new ArrayList<>() : bean.getTask_list();
        // UnReadMsgDialog, WelfareDialog and WelfareUserDetailDialog leave rvList alone; this
        // notice turns it on.
        rvList.setVisibility(View.VISIBLE);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_notice_task, parent, false);
                // RecyclerView.ViewHolder is abstract, hence the empty subclass; the row's views
                // are looked up on each bind.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DialogGuideNewBean.TaskListDTO task = tasks.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_notice_task_name)).setText(task.getName());
                TextView state = holder.itemView.findViewById(R.id.tv_notice_task_state);
                // Only 1 counts as done; any other value leaves the task open.
                boolean done = task.getDone() == 1;
                state.setText(done ? "已完成" : "去完成");
                state.setEnabled(!done);
                // Done rows get a null listener because rows are recycled; otherwise a listener
                // from an open task would stay on a row later bound to a finished one.
                state.setOnClickListener(done ? null : v -> {
                    // Closes before navigating, so the notice is not left behind the new screen.
                    dismiss();
                    toTask(task.getType());
                });
            }

            @Override
            public int getItemCount() {
                return tasks.size();
            }
        });
    }

    private void toTask(String type) {
        // Comparing from the literal lets a null type fall through to the profile editor instead
        // of throwing.
        if ("real_avatar".equals(type)) {
            IdentityHeadActivity.toActivity(activity);
        } else if ("real_person".equals(type)) {
            activity.startActivity(new Intent(activity, IdentityCardActivity.class));
        } else {
            UserEditInfoActivity.toActivity(activity);
        }
    }
}
