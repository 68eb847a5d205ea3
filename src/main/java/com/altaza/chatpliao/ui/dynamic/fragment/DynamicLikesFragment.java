/*
 * Shows the users who liked one moment in a pull-to-refresh list. The moment id goes into the
 * fragment arguments in getInstance, is read back in init, and is sent to the like-list endpoint
 * on every refresh. init sets up the refresh listener and the adapter before it calls autoRefresh,
 * so the first load uses the same listener as a manual pull. Each successful response replaces the
 * adapter's items, shows or hides the empty-state text, ends the refresh animation and posts the
 * total like count on the EventBus.
 */
package com.altaza.chatpliao.ui.dynamic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.base.BaseFragment;
import com.altaza.chatpliao.bean.dynamic.LikeBean;
import com.altaza.chatpliao.bean.dynamic.LikeInfoBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.event.LikeNumEvent;
import com.altaza.chatpliao.ui.dynamic.adapter.LikeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicLikesFragment extends BaseFragment {
    /**
     * These three views are set by DynamicLikesFragment_ViewBinding, so they are null before
     * binding and again after unbind; the callbacks below check some of them for null for that
     * reason.
     */
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * moment_id stays 0 when the fragment was created without arguments.
     */
    private int page = 1, moment_id;
    private LikeAdapter mAdapter;
    private List<LikeBean> mList = new ArrayList();


    /**
     * The id goes into the argument Bundle rather than straight into the field because Android
     * restores arguments, but not fields, when it recreates a fragment.
     */
    public static DynamicLikesFragment getInstance(int moment_id) {
        DynamicLikesFragment fragment = new DynamicLikesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("moment_id", moment_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Fetches the whole like list in one request with no paging parameter. NO_CACHE forces a
     * network fetch each time, and tag(this) groups the request under this fragment for OkGo's
     * cancel-by-tag.
     */
    private void getListData() {
        OkGo.<LzyResponse<LikeInfoBean>>post(ApiPaths.ApiUrls.likeListUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .params("moment_id", moment_id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LikeInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LikeInfoBean>> response) {
                        // The reply can arrive after the user has left the screen, and returning
                        // here keeps it away from the views of a detached fragment.
                        if (isDetached() || null == mActivity) {
                            return;
                        }
                        // Only a body whose data holds a non-null list counts as a result.
                        // Anything else goes to the else branch, which shows the empty text and
                        // still ends the refresh so the header does not keep spinning.
                        if (response != null && null != response.body().data && response.body().data.getList() != null) {
                            // An empty list shows the empty-state text, and a list with at least
                            // one like hides it.
                            if (null != tvNull && response.body().data.getList().size() == 0) {
                                tvNull.setVisibility(View.VISIBLE);
                            } else {
                                tvNull.setVisibility(View.GONE);
                            }
                            // Items and the like-count event are pushed only once initAdapter has
                            // created the adapter, which init does before it starts the automatic
                            // refresh.
                            if (mAdapter != null) {
                                mAdapter.updateItems(response.body().data.getList());
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishRefresh(300);
                                // The server's like_num is broadcast so that any LikeNumEvent
                                // subscriber can show the same count as this list.
                                EventBus.getDefault().post(new LikeNumEvent(response.body().data.getLike_num()));

                            }
                        } else {
                            tvNull.setVisibility(View.VISIBLE);
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishRefresh(300);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<LikeInfoBean>> response) {
                        super.onError(response);
                        // On failure the list keeps its previous items and only the refresh
                        // animation is stopped.
                        if (mRefreshLayout != null)
                            mRefreshLayout.finishRefresh(300);
                    }
                });
    }


    /**
     * The null check makes repeated calls reuse the existing adapter and layout manager instead of
     * resetting the list.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new LikeAdapter(mActivity);
            rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
            rvContent.setAdapter(mAdapter);
        }
    }


    @Override
    public View initView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.fragment_dynamic_likes, null);
    }

    @Override
    public void init() {
        // getArguments returns null when getInstance was not used, and moment_id then keeps its
        // default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            moment_id = bundle.getInt("moment_id");
            LogUtils.d(" moment_id = " + moment_id);

        }

        // The listener checks attachment again because a refresh can still fire while the fragment
        // is being removed.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                LogUtils.d(" onRefresh ");
                if (!isDetached() && mActivity != null) {
                    getListData();
                }
            }
        });
        initAdapter();
        // Shows the refresh header after 200 ms and fires the listener above, which does the first
        // load, so the adapter must already exist at this point.
        mRefreshLayout.autoRefresh(200);
    }


}
