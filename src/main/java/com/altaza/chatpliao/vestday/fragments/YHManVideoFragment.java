/*
 * Turns a paged host list into call entry points, built on LoadMoreListFragment with
 * YHManViewModel holding the data and UserAdapter binding each row. A tap on a row's call button
 * passes a fast-click check, then a camera permission request, and only then shows a loading
 * dialog and asks the view model to start the call. A tap on any other registered part of the row
 * opens that host's profile instead.
 */
package com.altaza.chatpliao.vestday.fragments;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.bean.yhvideo.YHUserListBean;
import com.altaza.chatpliao.databinding.FragmentHomeYhmanVideoLayoutBinding;
import com.altaza.chatpliao.mvvm.viewmodel.YHManViewModel;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.LoadingDialogUtil;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.common.ToastUtil2;

/**
 * 特惠视频 for a man (the third home page, shown only when SHOW_YH_VIDEO is set): the hosts taking
 * part (YH_USER_LIST through YHManViewModel), paged; a row opens the profile, its button starts a
 * video call with that host (startCallVideo) after the camera permission.
 */
public class YHManVideoFragment extends LoadMoreListFragment<FragmentHomeYhmanVideoLayoutBinding, YHManViewModel, YHManVideoFragment.UserAdapter> {

    /**
     * Gives the base class the page layout, the id of the list inside that layout and the view
     * model class to create.
     */
    public YHManVideoFragment() {
        super(R.layout.fragment_home_yhman_video_layout, R.id.rv_yh_list, YHManViewModel.class);
    }

    public static YHManVideoFragment newInstance() {
        return new YHManVideoFragment();
    }

    @Override
    protected UserAdapter createAdapter() {
        return new UserAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Only ll_yh_item and tv_yh_call are registered as child click views in UserAdapter, so
        // the else branch is a tap on the row container.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            YHUserListBean.ListDTO item = mAdapter.getData().get(position);
            if (view.getId() == R.id.tv_yh_call) {
                // The call starts only when ClickUtils.isFastClick() returns true, so a tap that
                // fails that check does nothing.
                if (ClickUtils.isFastClick()) {
                    // user_id is an int in the bean; call() turns it into the String that
                    // startCallVideo takes.
                    call(item.user_id);
                }
            } else {
                UserDetailNewActivity.toActivity(mContext, item.user_id);
            }
        });
    }

    private void call(int userId) {
        // The loading dialog and the call request happen only inside the granted branch; a refusal
        // shows the permission tip and sends nothing.
        PermissionUtils.checkVideoPermission(mActivity, granted -> {
            if (granted) {
                LoadingDialogUtil.getInstance().showLoadingDialog(mActivity);
                mViewModel.startCallVideo(String.valueOf(userId));
            } else {
                ToastUtil2.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
            }
        });
    }

    /**
     * Static nested class, so it holds no reference to the fragment; LoadMoreModule gives
     * BaseQuickAdapter its load-more support for paging.
     */
    static class UserAdapter extends BaseQuickAdapter<YHUserListBean.ListDTO, BaseViewHolder> implements LoadMoreModule {

        UserAdapter() {
            super(R.layout.item_home_yhman_t_layout);
            addChildClickViewIds(R.id.ll_yh_item, R.id.tv_yh_call);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, YHUserListBean.ListDTO item) {
            // This list has no ranks, so the rank cell is hidden on every row.
            holder.setGone(R.id.tv_yh_ranking, true);
            holder.setText(R.id.tv_yh_name, item.nick_name);
            // For video_coin_setting 30 and a null city the text is "30金币/分钟 " with a trailing
            // space; a null city never prints "null".
            holder.setText(R.id.tv_yh_info, item.video_coin_setting + "金币/分钟 " + (item.city == null ? "" : item.city));
            ImageLoadeUtils.loadImage(item.avatar, (ImageView) holder.getView(R.id.iv_yh_head));
        }
    }
}
