/*
 * Requests RANK_INFO when the activity starts and fills three parts from that single reply: the
 * reward text, the user's own rank line and the ranked list. Nothing in this class reloads it
 * afterwards. The list rows are replaced as a whole by updateItems, and the inner adapter uses the
 * activity as its context.
 */
package com.altaza.chatpliao.ui.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.yhvideo.RankInfoBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.ImageLoadeUtils;

/**
 * 排行榜 (home entrance "rank"): the RANK_INFO list, ranked by video call minutes, and the
 * signed-in user's own place.
 */
public class RankingListActivity extends BaseActivity {

    private TextView tvRewardDesc;
    private TextView tvMyRank;
    private RankAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.profile_ranking);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvRewardDesc = findViewById(R.id.tv_reward_desc);
        tvMyRank = findViewById(R.id.tv_my_rank);
        RecyclerView rvRank = findViewById(R.id.rv_rank);
        rvRank.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RankAdapter();
        rvRank.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        OkGo.<LzyResponse<RankInfoBean>>post(ApiUrls.RANK_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RankInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RankInfoBean>> response) {
                        // Nothing is touched when the activity is going away or when the body or
                        // its data is missing.
                        if (isFinishing() || isDestroyed() || response.body() == null || response.body().data == null) return;
                        RankInfoBean bean = response.body().data;
                        tvRewardDesc.setText(bean.reward_desc);
                        // The label is hidden when the reward text is null or empty, so it takes
                        // no space.
                        tvRewardDesc.setVisibility(TextUtils.isEmpty(bean.reward_desc) ? View.GONE : View.VISIBLE);
                        // Without myRank the label keeps its layout text. For example, ranking 12
                        // with an empty msg shows "我的排名: 12", and a non-empty msg follows after
                        // two spaces.
                        if (bean.myRank != null) {
                            tvMyRank.setText("我的排名: " + bean.myRank.ranking
                                    + (TextUtils.isEmpty(bean.myRank.msg) ? "" : "  " + bean.myRank.msg));
                        }
                        // Replaces all rows with the reply's list, in the order the server sent
                        // it.
                        mAdapter.updateItems(bean.list);
                    }
                });
    }

    /**
     * The holder is a plain anonymous ViewHolder, so every bind looks up its four child views by
     * id.
     */
    private class RankAdapter extends BaseRecyclerMoreAdapter<RankInfoBean.ListDTO> {

        RankAdapter() {
            super(RankingListActivity.this);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_ranking, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The rank shown comes from the item's own ranking field, not from its position, so
            // any gaps or ties from the server appear exactly as sent.
            RankInfoBean.ListDTO item = mDatas.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.tv_rank)).setText(String.valueOf(item.ranking));
            ((TextView) v.findViewById(R.id.tv_name)).setText(item.nick_name);
            ((TextView) v.findViewById(R.id.tv_time)).setText(item.call_time + "分钟");
            // The avatar string is used directly as the image address, with no host prefix added.
            ImageLoadeUtils.loadImage(mContext, item.avatar, (ImageView) v.findViewById(R.id.iv_avatar));
        }
    }
}
