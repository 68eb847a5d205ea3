package com.altaza.chatpliao.ui.home.presenter;

import com.altaza.chatpliao.bean.home.UserDetailExtraBean;
import com.altaza.chatpliao.bean.home.UserDetailsBean;

/**
 * What UserDetailPresenter reports back to the profile page.
 */
public interface UserDetailView {

    //用户资料 (USER_DETAIL)
    void getUserDetailData(UserDetailsBean detailsBean);

    //礼物墙、标签、认证等 (USER_DETAIL_EXTRA)
    void getExtraData(UserDetailExtraBean detailExtraBean);

    //关注状态已更新, liked 1 关注 0 取消
    void attentionSuccess(int liked);

    void attentionError(String msg);

    void showUserDetailError(String msg);

    void showExtraError(String msg);
}
