/*
 * Shows short videos as a vertical ViewPager2 feed that plays the item on screen and fetches more
 * pages when the user drags at the last item. init registers for EventBus events and requests page
 * 1. The first reply becomes mList and builds the adapter, and later replies are appended to it.
 * The page-change callback tracks whether the last item is selected and whether a drag is under
 * way, and it moves playback when the scrolled position differs from the player's. gsyVideoPlayer
 * holds the player last started by playPosition, and pausing or resuming from lifecycle,
 * visibility and tab events acts on it.
 */
package com.altaza.chatpliao.playvideo;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseFragment;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.ShortVideoInfo;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.me.AccostAutoEvent;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.playvideo.adapter.ViewPagerAdapter;
import com.altaza.chatpliao.playvideo.holder.RecyclerItemNormalHolder;
import com.altaza.chatpliao.playvideo.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayDyVideoFragment extends BaseFragment {
  private int currentPosition = 0;
  @BindView(R.id.view_pager2)
  ViewPager2 viewPager2;
  private ViewPagerAdapter viewPagerAdapter;
  private SampleCoverVideo gsyVideoPlayer;
  private List<ShortVideoInfo.ListDTO> mList = new ArrayList<>();

  /**
   * This is the next page to request. It advances only after a non-empty reply, so a failed or
   * empty fetch asks for the same page again.
   */
  private int page = 1;
  /**
   * Both flags must be true, with the pager resting at zero offset, before the next page is
   * requested.
   */
  private boolean isHomeLastPage = false;
  private boolean isHomeDragPage = false;
  /**
   * True while a page request is waiting for its reply, so the same page is not asked for twice.
   */
  private boolean isLoading = false;
  /**
   * The first time the fragment becomes visible, item 0 starts; later visibility resumes the
   * existing player.
   */
  private boolean isFirstVisible = true;

  private void getInfo(){
    if (isLoading) {
      return;
    }
    isLoading = true;
    OkGo.<LzyResponse<ShortVideoInfo>>post(ApiUrls.SHORT_VIDEO_LIST)
        .params("page",page+"").tag(this)
        .execute(new JsonCallback<LzyResponse<ShortVideoInfo>>() {
      @Override
      public void onError(Response<LzyResponse<ShortVideoInfo>> response) {
        super.onError(response);
        isLoading = false;

      }

      @Override
      public void onSuccess(Response<LzyResponse<ShortVideoInfo>> response) {
        isLoading = false;
        // Replies that arrive after the fragment has left its activity are dropped, so the pager
        // is not touched.
        if (mActivity == null || mActivity.isFinishing() || PlayDyVideoFragment.this.isDetached()){
          return;
        }
        if (response == null || response.body().data == null || response.body().data.list == null || response.body().data.list.size() == 0){
          return;
        }
        LogUtils.dTag("addAll", mList.size());
        if (response.body().data.list.size() > 0) {
          if (page == 1) {
            // The first page becomes mList itself and gets a new adapter and callback. Later pages
            // are added to that same list and passed to upDateList.
            mList = response.body().data.list;
            initViewPagerAdapter();
            if (isFirstVisible && getUserVisibleHint()) {
              viewPager2.post(new Runnable() {
                @Override
                public void run() {
                  playPosition(0);
                }
              });
            }
          } else {
            mList.addAll(response.body().data.list);
            viewPagerAdapter.upDateList(mList);
          }
          page = page + 1;
        }
      }
    });
  }
  public static PlayDyVideoFragment getInstance(){
    return new PlayDyVideoFragment();
  }
  @Override
  public View initView() {
    View view = LayoutInflater.from(mActivity).inflate(R.layout.activity_play_video_dy_layout, null);
    return view;
  }

  @Override
  public void init() {
    // This registration pairs with the unregister in onDestroy.
    EventBus.getDefault().register(this);
    getInfo();
  }

  private void initViewPagerAdapter() {
    viewPagerAdapter = new ViewPagerAdapter(getActivity(), mList);
    viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
    viewPager2.setAdapter(viewPagerAdapter);
    viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);

        if (mList != null && mList.size() > 0) {
          // In a list of 20, only position 19 sets this flag.
          isHomeLastPage = position == mList.size() - 1;
        }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int playPosition = GSYVideoManager.instance().getPlayPosition();
        // Playback follows the pager only while a video with the holder's play tag is playing at a
        // non-negative position.
        if (playPosition >= 0 && GSYVideoManager.instance().getPlayTag().equals("RecyclerItemNormalHolder")) {
          if (position != playPosition) {
            playPosition(position);
          }
        }
        // 拖到最后一页时加载下一页
        if (isHomeLastPage && isHomeDragPage && positionOffsetPixels == 0) {
          // A feed holding fewer than 20 items never asks for more.
          if (mList != null && 20 <= mList.size()) {
            getInfo();
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // Settling and idle both clear the flag, so a setCurrentItem call does not trigger a load.
        isHomeDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING;
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    if (gsyVideoPlayer != null){
      gsyVideoPlayer.onVideoPause();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      //开始播放
      if (isFirstVisible && viewPager2 != null) {
        // Posting waits for the pager to lay out its first item, because playPosition needs that
        // item's view holder.
        viewPager2.post(new Runnable() {
          @Override
          public void run() {
            playPosition(0);
          }
        });
      } else {
        if (gsyVideoPlayer != null) {
          gsyVideoPlayer.onVideoResume();
        }
      }
    } else {
      if (gsyVideoPlayer != null) {
        gsyVideoPlayer.onVideoPause();
      }
    }

  }
  private void playPosition(int position) {
    // ViewPager2 keeps its pages in a RecyclerView at child 0. If the item is not laid out yet,
    // the holder is null and nothing plays.
    RecyclerView.ViewHolder holder =  ((RecyclerView) viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(position);
    if (holder != null) {
      RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder) holder;
      GSYVideoType.setShowType(4);
      gsyVideoPlayer = recyclerItemNormalHolder.getPlayer();
      gsyVideoPlayer.startPlayLogic();
      isFirstVisible = false;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void messageEvent(MessageEventBus messageEventBus) {
    if ("PLAY_DY_VIDEO_AUTO_COMPLETE".equals(messageEventBus.getTag())) {
      // The message carries the index of the video that finished. With 20 items, finishing item 19
      // jumps to 0 without animation, while finishing item 5 scrolls smoothly to 6.
      int position = (int) messageEventBus.getMessage() + 1;
      if (position >= mList.size()) {
        viewPager2.setCurrentItem(0, false);
      } else {
        viewPager2.setCurrentItem(position, true);
      }
    }
    if ("PLAY_DY_VIDEO_SWICH_TAB".equals(messageEventBus.getTag())) {
      int index = (int) messageEventBus.getMessage();
      // Any tab index other than 1 pauses the current video. Switching to tab 1 does not resume
      // playback here.
      if (1 != index) {
        if (gsyVideoPlayer != null) {
          gsyVideoPlayer.onVideoPause();
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAutoAccostEvent(AccostAutoEvent event) {
    if (mActivity != null && !mActivity.isFinishing() && !isDetached()){
      if (event != null) {
      }
    }

  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

}
