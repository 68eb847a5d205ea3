/*
 * Shows a paged ranking list from YHWmanViewModel under a header that initView makes visible and
 * wires to join, quit and rule buttons. initViewObservable subscribes to the view model's uc
 * LiveData: rank info fills the header and stores the rule text, join and leave results toast and
 * then restart the refresh, and an error message opens AddYhPop. ruleText is the one piece of
 * shared state, written by showRankHead and read only when the rule button is tapped.
 */
package com.altaza.chatpliao.vestday.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.yhvideo.RankInfoBean;
import com.altaza.chatpliao.databinding.FragmentHomeYhwmanVideoLayoutBinding;
import com.altaza.chatpliao.dialog.yhVideo.AddYhPop;
import com.altaza.chatpliao.dialog.yhVideo.OutYhPop;
import com.altaza.chatpliao.dialog.yhVideo.YhVideoRulePop;
import com.altaza.chatpliao.mvvm.viewmodel.YHWmanViewModel;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import app.common.ToastUtil2;

/**
 * 特惠视频 for a woman (the third home page, shown only when SHOW_YH_VIDEO is set): the ranking of
 * video-call minutes (RANK_INFO through YHWmanViewModel) with my place, joining (ADD_YH_PLAY; a
 * refusal shows AddYhPop with the server's reason), leaving after OutYhPop's confirmation
 * (OUT_YH_PLAY) and the rules (YhVideoRulePop).
 */
public class YHWmanVideoFragment extends LoadMoreListFragment<FragmentHomeYhwmanVideoLayoutBinding, YHWmanViewModel, YHWmanVideoFragment.RankAdapter> {

    /**
     * Holds the latest rule content from rank info; a rule tap before any rule arrives shows this
     * initial value.
     */
    private String ruleText = "";

    public YHWmanVideoFragment() {
        super(R.layout.fragment_home_yhwman_video_layout, R.id.rv_yh_list, YHWmanViewModel.class);
    }

    public static YHWmanVideoFragment newInstance() {
        return new YHWmanVideoFragment();
    }

    @Override
    protected RankAdapter createAdapter() {
        return new RankAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        View root = mBinding.getRoot();
        // The header block in the layout is shown only on this page.
        root.findViewById(R.id.ll_yh_head).setVisibility(View.VISIBLE);
        root.findViewById(R.id.tv_yh_join).setOnClickListener(v -> {
            // addYhPlay is sent only when ClickUtils.isFastClick() returns true; the answer comes
            // back through yhPlayResult or errorMessage.
            if (ClickUtils.isFastClick()) {
                mViewModel.addYhPlay();
            }
        });
        root.findViewById(R.id.tv_yh_quit).setOnClickListener(v -> {
            // The check runs before the popup is built, so a tap that fails it opens nothing.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            OutYhPop pop = new OutYhPop(mActivity);
            pop.setOnItemClickLis(new OutYhPop.OutYhPopListener() {
                @Override
                public void onSure() {
                    // Only the confirm button sends the leave request; onCancel leaves everything
                    // as it was.
                    mViewModel.outYhPlay();
                }

                @Override
                public void onCancel() {
                }
            });
            new XPopup.Builder(mActivity).asCustom(pop).show();
        });
        // ruleText is read when the button is tapped, not when the listener is set, so the popup
        // always shows the most recently received rule.
        root.findViewById(R.id.tv_yh_rule).setOnClickListener(v ->
                new XPopup.Builder(mActivity).asCustom(new YhVideoRulePop(mActivity, ruleText)).show());
    }

    @Override
    protected void initViewObservable() {
        // Observers are bound to this fragment's lifecycle and stop when it is destroyed.
        mViewModel.uc.rankListInfo.observe(this, this::showRankHead);
        mViewModel.uc.yhPlayResult.observe(this, result -> {
            ToastUtil2.showToast("已参加");
            // Starting a refresh in code reloads the list so the new standing appears without a
            // manual pull.
            mRefreshLayout.autoRefresh();
        });
        mViewModel.uc.outPlayResult.observe(this, result -> {
            ToastUtil2.showToast("已退出");
            mRefreshLayout.autoRefresh();
        });
        // The server's message text is handed directly to the popup to explain why joining failed.
        mViewModel.uc.errorMessage.observe(this, message ->
                new XPopup.Builder(mActivity).asCustom(new AddYhPop(mActivity, message)).show());
    }

    private void showRankHead(RankInfoBean bean) {
        View root = mBinding.getRoot();
        ((TextView) root.findViewById(R.id.tv_yh_desc)).setText(bean.reward_desc);
        // Without myRank the my-rank text keeps whatever it showed before.
        if (bean.myRank != null) {
            ((TextView) root.findViewById(R.id.tv_yh_my_rank)).setText("我的排名：" + bean.myRank.ranking);
        }
        // The rule is replaced only when both the rule and its content are present; otherwise the
        // previous ruleText stays.
        if (bean.rule != null && bean.rule.content != null) {
            ruleText = bean.rule.content;
        }
    }

    /**
     * No child click ids are registered here, so ranking rows react to no taps.
     */
    static class RankAdapter extends BaseQuickAdapter<RankInfoBean.ListDTO, BaseViewHolder> implements LoadMoreModule {

        RankAdapter() {
            super(R.layout.item_home_yhwman_t_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, RankInfoBean.ListDTO item) {
            // Rows in the ranking never offer a call button.
            holder.setGone(R.id.tv_yh_call, true);
            holder.setText(R.id.tv_yh_ranking, String.valueOf(item.ranking));
            holder.setText(R.id.tv_yh_name, item.nick_name);
            // For call_time 12 the line reads "视频通话 12 分钟".
            holder.setText(R.id.tv_yh_info, "视频通话 " + item.call_time + " 分钟");
            ImageLoadeUtils.loadImage(item.avatar, (ImageView) holder.getView(R.id.iv_yh_head));
        }
    }
}
