// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (not served by any
// registry): a FrameLayout that plays the url given to setUp with android.media.MediaPlayer on a
// TextureView, one player at a time (GSYVideoManager), and calls onAutoCompletion() when the clip ends.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl;
    protected String mTitle;
    protected int mPlayPosition = -1;
    protected String mPlayTag = "";
    protected int mCurrentState = CURRENT_STATE_NORMAL;

    private TextureView textureView;
    private Surface surface;
    private MediaPlayer mediaPlayer;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** Layout inflated over the picture; 0 for none. */
    public int getLayoutId() {
        // Gives 0 in this stub, so no controls are inflated, while GSYVideoPlayer's standard
        // player inflates its control layout here.
        return 0;
    }

    protected void init(Context context) {
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
    }

    /**
     * This stub ignores cacheWithPlay and only stores the title, while GSYVideoPlayer can cache
     * the clip while it plays and shows the title in its controls.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            release();
        }
        mUrl = url;
        mTitle = title;
        return true;
    }

    public void startPlayLogic() {
        release();
        GSYVideoManager.instance().setCurrentPlayer(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mCurrentState = CURRENT_STATE_PLAYING;
            mp.start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
            onAutoCompletion();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mCurrentState = CURRENT_STATE_ERROR;
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mCurrentState = CURRENT_STATE_PREPAREING;
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            mCurrentState = CURRENT_STATE_ERROR;
        }
    }

    /** Called on the main thread when the clip has played to its end. */
    public void onAutoCompletion() {
    }

    public void onVideoPause() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        GSYVideoManager.instance().clearCurrentPlayer(this);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public int getDuration() {
        return mediaPlayer != null && mCurrentState >= CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_ERROR
                ? mediaPlayer.getDuration() : 0;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
