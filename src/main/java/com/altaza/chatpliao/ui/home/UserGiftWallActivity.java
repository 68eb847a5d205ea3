/*
 * Shows a four-column grid of the gifts one user has received. toActivity puts the user id into
 * the Intent. init reads that id and builds the grid and adapter, and initData uses those fields
 * to post USER_DETAIL_EXTRA for the id. initData then hands gift_info's list to the adapter and
 * switches between the grid and an empty-state text. The response's other fields are ignored here.
 */
package com.altaza.chatpliao.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.home.UserDetailExtraBean;
import com.altaza.chatpliao.bean.home.UserDetailGiftBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.ui.home.adapter.GiftQianAdapter;

import java.util.List;

/**
 * 礼物墙: every gift the user (extra "user_id") received, from the gift_info of USER_DETAIL_EXTRA.
 */
public class UserGiftWallActivity extends BaseActivity {

    private RecyclerView rvGift;
    private TextView tvEmpty;
    private GiftQianAdapter mAdapter;
    /**
     * The "user_id" extra. It is 0 when the extra is absent, and 0 stops initData from sending any
     * request.
     */
    private int userId;

    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserGiftWallActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_gift_wall;
    }

    @Override
    protected void init() {
        super.init();
        // A missing extra reads as 0. The screen then keeps its layout's initial visibility and
        // shows no data.
        userId = getIntent().getIntExtra("user_id", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.profile_gift_wall);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rvGift = findViewById(R.id.rv_gift);
        tvEmpty = findViewById(R.id.tv_empty);
        // Four gifts per row. Eight gifts fill two rows, and five fill one full row plus one item.
        rvGift.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new GiftQianAdapter();
        rvGift.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Without an id there is nothing to ask for, so the request is skipped.
        if (userId == 0) return;
        OkGo.<LzyResponse<UserDetailExtraBean>>post(ApiUrls.USER_DETAIL_EXTRA)
                .params("profile_user_id", userId)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserDetailExtraBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailExtraBean>> response) {
                        // The activity may close while the request is in flight, so views are left
                        // untouched then. A null body or data also leaves the screen as it was.
                        if (isFinishing() || isDestroyed() || response.body() == null || response.body().data == null) return;
                        UserDetailExtraBean.GiftInfoDTO giftInfo = response.body().data.getGift_info();
                        // A null gift_info, a null list and an empty list all count as empty. For
                        // example, a list of three gifts makes the grid visible and hides tvEmpty.
                        List<UserDetailGiftBean> list = giftInfo == null ? null : giftInfo.getList();
                        boolean empty = list == null || list.isEmpty();
                        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                        rvGift.setVisibility(empty ? View.GONE : View.VISIBLE);
                        // The list is handed over even when it is null or empty, so the adapter is
                        // reset in every case.
                        mAdapter.setNewInstance(list);
                    }
                });
    }
}
