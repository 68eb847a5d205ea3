package com.altaza.chatpliao.utils.mediaRecorderUtil;

import android.Manifest;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.PermissionUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Records one AMR voice clip into dir/name.amr. While recording it reports the elapsed time every
 * 100 ms (in tenths of a second) and every second (in seconds); at the length limit it reports
 * onMediaRecorderLengthTime(true) and the host then calls pauseRecord() and saveRecord().
 * Clips shorter than one second are dropped.
 */
public class MediaRecorderUtilsAmr {

    //最短录音时长 (毫秒)
    private static final long MIN_LENGTH_MS = 1000;
    private static final long TICK_MS = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private File mAudioFile;
    private OnMediaRecorderDisposeInterfa mListener;
    /**
     * Longest clip in seconds; 0 means no limit.
     */
    private int mTimeLength;
    private long mStartTime;
    private long mLastLength;
    private int mLastSecond;
    private boolean mRecording;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRecording) {
                return;
            }
            long elapsed = SystemClock.uptimeMillis() - mStartTime;
            if (mListener != null) {
                mListener.onMediaRecorder100Time((int) (elapsed / 100));
                int second = (int) (elapsed / 1000);
                if (second != mLastSecond) {
                    mLastSecond = second;
                    mListener.onMediaRecorderTime(second);
                }
            }
            if (mTimeLength > 0 && elapsed >= mTimeLength * 1000L) {
                if (mListener != null) {
                    mListener.onMediaRecorderLengthTime(true);
                }
                return;
            }
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    MediaRecorderUtilsAmr() {
    }

    /**
     * Sets where the clip goes: dir/fileName.amr (the folder is created when needed).
     */
    public MediaRecorderUtilsAmr init(String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        mAudioFile = new File(folder, fileName + ".amr");
        return this;
    }

    public MediaRecorderUtilsAmr setOnMediaRecorderDisposeInterfa(OnMediaRecorderDisposeInterfa listener) {
        this.mListener = listener;
        return this;
    }

    //最长录音时长 (秒)
    public void setTimeLength(int timeLength) {
        this.mTimeLength = timeLength;
    }

    /**
     * Asks for the microphone, then starts recording; the consumer gets true once recording runs,
     * false when the permission is refused or the recorder fails (then onMediaRecorderError too).
     */
    public void startRecord(Context context, final Consumer<Boolean> consumer) {
        PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        boolean started = start();
                        if (!started && mListener != null) {
                            mListener.onMediaRecorderError();
                        }
                        deliver(consumer, started);
                    }

                    @Override
                    public void onDenied() {
                        deliver(consumer, false);
                    }
                })
                .request();
    }

    private boolean start() {
        if (mAudioFile == null) {
            return false;
        }
        releaseRecorder();
        try {
            MediaRecorder recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mAudioFile.getPath());
            recorder.prepare();
            recorder.start();
            mRecorder = recorder;
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            return false;
        }
        mRecording = true;
        mStartTime = SystemClock.uptimeMillis();
        mLastSecond = 0;
        mHandler.postDelayed(mTick, TICK_MS);
        return true;
    }

    /**
     * Stops recording. Returns true when a clip of at least one second was recorded (saveRecord
     * then hands it over), false when nothing was recording or the clip was too short.
     */
    public boolean pauseRecord() {
        if (!mRecording) {
            return false;
        }
        mRecording = false;
        mHandler.removeCallbacks(mTick);
        mLastLength = SystemClock.uptimeMillis() - mStartTime;
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no valid audio was captured
            ok = false;
            mLastLength = 0;
        }
        releaseRecorder();
        return ok && mLastLength >= MIN_LENGTH_MS;
    }

    /**
     * Hands the last recorded clip to onMediaRecorderOK, or reports onMediaRecorderError when
     * there is none.
     */
    public void saveRecord() {
        if (mListener == null) {
            return;
        }
        if (mAudioFile != null && mAudioFile.exists() && mLastLength >= MIN_LENGTH_MS) {
            mListener.onMediaRecorderOK(mAudioFile);
        } else {
            mListener.onMediaRecorderError();
        }
    }

    //达到最长时长时的提示
    public String getToastText() {
        return mTimeLength > 0 ? "录音最长" + mTimeLength + "秒" : "录音已结束";
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private static void deliver(Consumer<Boolean> consumer, boolean value) {
        if (consumer == null) {
            return;
        }
        try {
            consumer.accept(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnMediaRecorderDisposeInterfa {
        //达到最长时长
        void onMediaRecorderLengthTime(boolean max);

        //录音文件已保存
        void onMediaRecorderOK(File mAudioFile);

        //已录制的秒数
        void onMediaRecorderTime(int time);

        void onMediaRecorderError();

        //已录制的时长 (0.1 秒)
        void onMediaRecorder100Time(int moreTime);
    }
}
