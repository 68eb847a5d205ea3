/*
 * Shows a fixed set of tags in a wrapping flex layout and keeps the picked ones in an ordered list
 * that starts from the tags passed in. A tap goes through toggle, which enforces the limit and
 * then repaints the grid and the counter. save joins the picks in the order they were made.
 * Passed-in tags that are not in TAGS still count toward the limit and are saved, but they have no
 * cell that could unpick them.
 */
package com.altaza.chatpliao.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 喜欢的标签: pick up to MAX_TAGS tags (extra "tags" = the ones picked before, may be null) and
 * save them with UPDATE_USER_INFO as "tags", comma separated.
 */
public class LoveTagsActivity extends BaseActivity {

    /**
     * The limit is checked only when adding a tag. Tags passed in are added without that check, so
     * the selection can start above it.
     */
    private static final int MAX_TAGS = 5;
    /**
     * The fixed tag set, shown in this order. It is also why each tag string is unique, which
     * toggle relies on.
     */
    private static final List<String> TAGS = Arrays.asList("温柔", "爱笑", "可爱", "成熟", "幽默", "阳光",
            "运动", "旅行", "美食", "音乐", "电影", "游戏", "文艺", "宅");

    /**
     * Keeps insertion order, which becomes the order in the saved string. contains and remove
     * compare by String equality.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView tvCount;
    private TagAdapter mAdapter;

    /**
     * A null list leaves the extra out, so init later reads null and starts with no picks.
     */
    public static void toActivity(Context context, ArrayList<String> tags) {
        Intent intent = new Intent(context, LoveTagsActivity.class);
        if (tags != null) {
            intent.putStringArrayListExtra("tags", tags);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_tags;
    }

    @Override
    protected void init() {
        super.init();
        ArrayList<String> before = getIntent().getStringArrayListExtra("tags");
        if (before != null) {
            selected.addAll(before);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.profile_love_tags);
        TextView tvSave = findViewById(R.id.tv_save);
        tvSave.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        tvSave.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            save();
        });
        tvCount = findViewById(R.id.tv_count);
        RecyclerView rvTags = findViewById(R.id.rv_tags);
        rvTags.setLayoutManager(new FlexboxLayoutManager(mContext));
        mAdapter = new TagAdapter();
        rvTags.setAdapter(mAdapter);
        mAdapter.updateItems(TAGS);
        // Set once here so that a preset selection shows its size before any tap.
        showCount();
    }

    private void showCount() {
        tvCount.setText("已选 " + selected.size() + "/" + MAX_TAGS);
    }

    private void toggle(String tag) {
        // Removal is tried first, so a full selection can still shrink; only adding is blocked at
        // the limit.
        if (selected.contains(tag)) {
            selected.remove(tag);
        } else if (selected.size() >= MAX_TAGS) {
            // For example, with 5 tags picked, tapping a sixth unpicked tag shows this toast and
            // changes nothing.
            ToastUtil.showToast("最多选择" + MAX_TAGS + "个标签");
            return;
        } else {
            selected.add(tag);
        }
        // The whole grid rebinds because every cell's colours depend on the shared selected list.
        mAdapter.notifyDataSetChanged();
        showCount();
    }

    private void save() {
        // An empty selection is never posted, so from this page the tags cannot be cleared to
        // none.
        if (selected.isEmpty()) {
            ToastUtil.showToast("请选择标签");
            return;
        }
        // For example, picking 温柔 and then 旅行 posts tags=温柔,旅行.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)
                .params("tags", TextUtils.join(",", selected))
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        if (isFinishing() || isDestroyed()) return;
                        finish();
                    }
                });
    }

    private class TagAdapter extends BaseRecyclerMoreAdapter<String> {

        TagAdapter() {
            super(LoveTagsActivity.this);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ud_flex_tag, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String tag = mDatas.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(tag);
            // Selection is derived at bind time from the activity's list rather than stored per
            // cell, so recycled views always repaint to match.
            boolean on = selected.contains(tag);
            tv.setBackgroundResource(on ? R.drawable.shape_red_round_button : R.drawable.shape_ud_social_woman);
            tv.setTextColor(on ? 0xFFFFFFFF : getResources().getColor(R.color.profile_text_main));
            // The click passes the bound tag string, and toggle works on that value rather than on
            // a position.
            tv.setOnClickListener(v -> toggle(tag));
        }
    }
}
