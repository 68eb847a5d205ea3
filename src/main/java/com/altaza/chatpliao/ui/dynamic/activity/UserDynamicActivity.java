/*
 * page holds the next page to request and is shared by pull-to-refresh, which resets it to 1, and
 * by load-more, which calls getListData with its current value. Each response either replaces the
 * rows (page 1, which also toggles the empty text) or appends them. The response's size then
 * decides whether more may follow. The publish action appears only when the shown user is the
 * signed-in one.
 */
package com.altaza.chatpliao.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.adapter.DyListAdapter;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.dynamic.DynamicListBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * All moments of one user (USER_DYNAMIC_LIST), from the profile's "more" and the me tab: the feed
 * rows of the dynamics tab, refreshed on pull, the next page at the end. On my own list the top
 * bar offers publishing.
 */
public class UserDynamicActivity extends BaseActivity {

    /**
     * A page shorter than this is taken as the last one and ends load-more.
     */
    private static final int PAGE_SIZE = 20;

    private int userId;
    /**
     * Next page to ask for, starting at 1. It advances only after a non-empty page arrives, so a
     * failed request repeats the same page next time.
     */
    private int page = 1;
    private DyListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private TextView tvEmpty;

    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDynamicActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    protected void init() {
        // Without the extra this is 0, and 0 is then sent as profile_user_id.
        userId = getIntent().getIntExtra("user_id", 0);
        ((TextView) findViewById(R.id.tv_home_title)).setText(R.string.home_dy_user_title);
        findViewById(R.id.iv_home_title_back).setOnClickListener(v -> finish());
        // On other users' lists the right title view keeps whatever the layout gives it.
        if (userId == Shareds.getInstance().getUserId()) {
            TextView tvPublish = findViewById(R.id.tv_home_title_right);
            tvPublish.setVisibility(View.VISIBLE);
            tvPublish.setText(R.string.home_dy_publish);
            tvPublish.setOnClickListener(v -> startActivity(new Intent(mContext, PublishDynamicActivity.class)));
        }
        tvEmpty = findViewById(R.id.tv_user_dynamic_empty);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Paging is handled by the adapter's load-more module, so the refresh layout's own footer
        // stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> {
            // page is reset before the request so that the result replaces the rows instead of
            // being appended.
            page = 1;
            getListData();
        });
        RecyclerView recyclerView = findViewById(R.id.rv_user_dynamic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DyListAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getListData);
    }

    @Override
    protected void initData() {
        getListData();
    }

    private void getListData() {
        OkGo.<LzyResponse<DynamicListBean>>post(ApiPaths.USER_DYNAMIC_LIST)
                .params("profile_user_id", userId)
                .params("page", page)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        // A finished activity, or a body without a list, is dropped without
                        // touching the rows, the load-more state or page. The pull animation still
                        // ends in onFinish.
                        if (isFinishing() || response.body().data == null || response.body().data.getList() == null) {
                            return;
                        }
                        List<DynamicListBean.ListBean> list = response.body().data.getList();
                        // Page 1 is a fresh load, either the first one or a pull. Only then is the
                        // empty text shown or hidden.
                        if (page == 1) {
                            mAdapter.setList(list);
                            tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            mAdapter.addData(list);
                        }
                        // Example: with 20 rows, load-more stays on and page becomes 2 for the
                        // next call. With 7 rows, paging ends.
                        if (list.size() < PAGE_SIZE) {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // An empty page leaves page unchanged. That page is also shorter than
                        // PAGE_SIZE, so paging has already ended above.
                        if (!list.isEmpty()) {
                            page++;
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<DynamicListBean>> response) {
                        super.onError(response);
                        // A failed first page shows no load-more state. Only later pages are
                        // marked as failed on the load-more footer.
                        if (page > 1) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after every request, including load-more ones, so a pull in
                        // progress always ends here.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }
}
