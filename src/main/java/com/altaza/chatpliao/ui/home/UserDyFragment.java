/*
 * Shows one profile's dynamic list in a vertical RecyclerView, loaded by a POST that sends the
 * user id and the current page. initView builds the layout manager and UserDyAdapter, and initData
 * sends the request, whose callback fills the adapter. On page 1 at most three items are shown and
 * the full count goes out on the EventBus; later pages are appended. page advances only after a
 * successful response that gets applied.
 */
package com.altaza.chatpliao.ui.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.dynamic.DynamicListBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.FragmentUserDynamicLayoutBinding;
import com.altaza.chatpliao.ui.dynamic.adapter.UserDyAdapter;
import com.garnevik.wchat.mvvm.view.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class UserDyFragment extends BaseFragment<FragmentUserDynamicLayoutBinding> {
    /**
     * Next page number to request; it starts at 1 and changes only inside onSuccess, so a failed
     * request retries the same page.
     */
    private int page = 1;


    private boolean isInitCache = false;
    private  int profile_user_id;
    private  LinearLayoutManager linearLayoutManager;
    private UserDyAdapter mAdtapter;

    public UserDyFragment() {}

    public UserDyFragment(int uid) {
// The no-argument constructor leaves this at 0, and 0 is then sent as profile_user_id.
profile_user_id=uid;
    }

    @Override
    public void initData() {

        getUserListData();
    }


    private void getUserListData() {
        // FIRST_CACHE_THEN_REQUEST has OkGo consult its cache before the network. tag(this) keys
        // the request to this fragment, so it can be cancelled by that tag.
        OkGo.<LzyResponse<DynamicListBean>>post(ApiPaths.USER_DYNAMIC_LIST)
                .params("profile_user_id", profile_user_id)
                .params("page", page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {

                        // Example: 5 items post an event carrying 5 and show items 0 to 2. 2 items
                        // show both. 0 items post no event, set an empty list and still advance
                        // page to 2.
                        if ( page==1) {
                            if (response.body().data.getList().size()>0) {
                                EventBus.getDefault().post(new MessageEventBus("REFRESH_USER_HOME_DYTITLE_EVENT",response.body().data.getList().size()));
                            }
                            if (  4 <=response.body().data.getList().size()) {
                                // subList(0,3) keeps indices 0 to 2, so the first page shows at
                                // most three entries.
                                mAdtapter.updateItems(response.body().data.getList().subList(0,3));
                            } else {
                                mAdtapter.updateItems(response.body().data.getList());
                            }
                            mBinding.rvList.setVisibility(View.VISIBLE);

                            page++;

                        } else {

                            // An empty later page leaves both the adapter and page unchanged, so
                            // the next call asks for the same page again.
                            if (response.body().data.getList().size() > 0) {

                                mAdtapter.addItems(response.body().data.getList());
                                page++;


                            }

                        }

                    }
                });
    }


    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fragment_user_dynamic_layout;
    }
    private void initAdapter() {
        // mAdtapter is created here, and onSuccess calls it without a null check, so this must run
        // before any response arrives.
        linearLayoutManager = new LinearLayoutManager(mActivity);
//设置布局管理器
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvList.setLayoutManager(linearLayoutManager);

        mAdtapter = new UserDyAdapter(mActivity);
        mBinding.rvList.setAdapter(mAdtapter);
    }


    @Override
    protected void initView() {
        initAdapter();

        mBinding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }
}
