/*
 * Bottom-docked dialog for recording a short voice clip, listening back to it and then either
 * submitting or deleting it. The CircleButtonView drives the flow. Its start and stop callbacks
 * run the AMR recorder, its play callbacks run the shared MediaPlayerUtils player, and both report
 * back through the interface methods this class implements. Each UI change made from those reports
 * is posted onto cbv so it runs on the view's thread. The saved file path and the recorded seconds
 * are kept in mVoicePath and allTime and handed to VoiceSubmitListener.sub when the submit icon is
 * tapped. Any dismissal stops the recorder and player through resetVoice.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PathUtils;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.altaza.chatpliao.utils.mediaRecorderUtil.MediaRecorderUtilsAmr;
import com.altaza.chatpliao.utils.mediaRecorderUtil.StateAudioObjUtils;
import com.altaza.chatpliao.view.CircleButtonView;
import com.altaza.chatpliao.view.LineWaveVoiceView;

import io.reactivex.functions.Consumer;

import java.io.File;

public class PubVoiceDialog extends AlertDialog implements MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa, MediaPlayerUtils.OnMediaPlayerUtilsInterfa {
    /**
     * File name the recorder is initialised with, inside the app's internal files directory.
     */
    private final String FILENAME = "moyuvoice";
    //录音
    private MediaRecorderUtilsAmr mMediaRecorderUtils;
    //路径
    private String mVoicePath;
    private static final String FILEVOICE = "moyu/voice";
    //各种控件
    private TextView tv_time_bottom;
    private TextView tv_test;
    private View view;
    private CircleButtonView cbv;
    private ImageView iv_del_big;
    private ImageView iv_sub;
    private LineWaveVoiceView lvv;
    private FragmentActivity mContext;
    public interface VoiceSubmitListener {
        void sub(int time, String filePath);
    }

    /**
     * Receives the clip length and file path when the submit icon is tapped.
     */
    private VoiceSubmitListener pubVoiceSub;
    /**
     * Last second count reported while recording. It serves as the clip length on submit and as
     * the countdown base during playback.
     */
    private int allTime;


    public PubVoiceDialog(final FragmentActivity context, final VoiceSubmitListener pubVoiceSub) {
        super(context, R.style.CustomDialogStyle2);
        this.pubVoiceSub = pubVoiceSub;
        mContext = context;
        // The layout is inflated with no parent and only attached by setContentView in init, so
        // the views can be wired here before the dialog is shown.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_pub_voice, null);
        cbv = view.findViewById(R.id.cbv);
        tv_time_bottom = view.findViewById(R.id.tv_time_bottom);
        iv_del_big = view.findViewById(R.id.iv_del_big);
        iv_sub = view.findViewById(R.id.iv_sub);
        tv_test = view.findViewById(R.id.tv_test);
        lvv = view.findViewById(R.id.lvv);
        iv_del_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only after the user confirms in a ConfirmDialog, and cancelling it
                // leaves the recording and views as they were.
                ConfirmDialog confirmDialog = new ConfirmDialog(context, "确认删除录音？");
                confirmDialog.setOkText("确定");
                confirmDialog.setCancelText("手滑了");
                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                    @Override
                    public void onClickOk() {
                        lvv.stopPlay();
                        lvv.setVisibility(View.GONE);
                        iv_del_big.setVisibility(View.GONE);
                        iv_sub.setVisibility(View.GONE);
                        tv_test.setText("点击录音");
                        tv_time_bottom.setText("0s");
                        cbv.setCurState(0);
                        MediaPlayerUtils.getMediaPlayerUtils().stop();
                        MediaPlayerUtils.getMediaPlayerUtils().empty();
                        // Closing here triggers the dismiss listener set in onCreate, which also
                        // runs resetVoice.
                        superDismiss();
                    }
                });

                confirmDialog.show();
            }
        });
        iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lvv.stopPlay();
                lvv.setVisibility(View.GONE);
                iv_del_big.setVisibility(View.GONE);
                iv_sub.setVisibility(View.GONE);
                tv_test.setText("点击录音");
                tv_time_bottom.setText("0s");
                cbv.setCurState(0);
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                MediaPlayerUtils.getMediaPlayerUtils().empty();
                // The views are reset before the callback, and then the last reported second count
                // and saved path go out. mVoicePath is only set in onMediaRecorderOK.
                pubVoiceSub.sub(allTime, mVoicePath);
                dismiss();
            }
        });
        //初始化
        mMediaRecorderUtils = StateAudioObjUtils.getRecorderUtilsAmr(context).init(PathUtils.getInternalAppFilesPath(), FILENAME).setOnMediaRecorderDisposeInterfa(this);
        // Registers this dialog with the shared player so playback progress and completion come
        // back here.
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(this);
        //处理逻辑

        cbv.setOnStatusChangeListener(new CircleButtonView.OnStatusChangeListener() {
            @Override
            public void onStart() {
                //点击开始录音
                mMediaRecorderUtils.startRecord(context, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // When the consumer gets false, the views stay as they were.
                        if (aBoolean) {
                            tv_time_bottom.setVisibility(View.VISIBLE);
                            tv_time_bottom.setText("0s");
                            tv_test.setVisibility(View.INVISIBLE);
                            mMediaRecorderUtils.setTimeLength(15);
                        }
                    }
                });
            }

            @Override
            public void onStop() {
                //点击停止录音
                if (mMediaRecorderUtils.pauseRecord()) {
                    lvv.setVisibility(View.VISIBLE);
                    iv_del_big.setVisibility(View.VISIBLE);
                    iv_sub.setVisibility(View.VISIBLE);

                    tv_test.setVisibility(View.VISIBLE);
                    tv_test.setText("点击试听");
                    tv_time_bottom.setVisibility(View.INVISIBLE);
                    // The file path is taken only when onMediaRecorderOK delivers the file.
                    mMediaRecorderUtils.saveRecord();
                } else {
                    cbv.setCurState(0);
                    tv_time_bottom.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStartPlay() {
                // Plays the saved path. The timer restarts at 0s and is then counted down by
                // onMediaPlayerTime.
                MediaPlayerUtils.getMediaPlayerUtils().play(context, mVoicePath);
                tv_time_bottom.setVisibility(View.VISIBLE);
                tv_test.setVisibility(View.INVISIBLE);
                tv_time_bottom.setText("0s");
                lvv.startPlay();
            }

            @Override
            public void onStopPlay() {
                //点击停止播放
                MediaPlayerUtils.getMediaPlayerUtils().stop();
                lvv.stopPlay();
            }

            @Override
            public void onFinish() {

            }

        });
    }

    private String getPath(Context context, String fileVoice) {
        //判断外部存储是否已挂载
        String storage = Environment.getExternalStorageState();
        if (storage.equals(Environment.MEDIA_MOUNTED)) {
            storage = Environment.getExternalStorageDirectory() + "/" + fileVoice;
        } else {
            storage = context.getCacheDir() + "/" + fileVoice;
        }
        return storage;
    }

    /**
     * Must run after super.onCreate. It sets the content view, stretches the window to the display
     * width in pixels and docks it to the bottom.
     */
    private void init() {
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取屏幕宽度
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void superDismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Every dismissal, whether from submit, delete or elsewhere, runs resetVoice.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                resetVoice();
            }
        });
    }

    /**
     * The max argument is not read. The posted block shows the delete and submit controls, pauses
     * and saves the recording, and shows the recorder's toast text.
     */
    @Override
    public void onMediaRecorderLengthTime(boolean max) {
        cbv.post(new Runnable() {
            @Override
            public void run() {
                iv_del_big.setVisibility(View.VISIBLE);
                iv_sub.setVisibility(View.VISIBLE);

                tv_test.setVisibility(View.VISIBLE);
                tv_test.setText("点击试听");
                tv_time_bottom.setVisibility(View.INVISIBLE);
                mMediaRecorderUtils.pauseRecord();
                mMediaRecorderUtils.saveRecord();
                ToastUtil.showToast(mMediaRecorderUtils.getToastText());
            }
        });
    }

    @Override
    public void onMediaRecorderOK(File mAudioFile) {
        // The path is stored right away on the calling thread, and only the view updates are
        // posted.
        mVoicePath = mAudioFile.getPath();
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // State 2 is the same state onMediaPlayerOk puts cbv back to when playback ends.
                cbv.setCurState(2);
                lvv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onMediaRecorderTime(final int time) {
        // Set before posting, so a submit always sees the latest tick even if the text update
        // hasn't run yet.
        allTime = time;
        if (cbv != null) {
            cbv.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_time_bottom != null)
                        tv_time_bottom.setText(time + "s");
                }
            });
        }

    }

    @Override
    public void onMediaRecorderError() {

    }

    @Override
    public void onMediaRecorder100Time(final int moreTime) {
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // Passes moreTime to cbv.doInvalidate so the button can redraw its progress.
                cbv.doInvalidate(moreTime);
            }
        });
    }


    //重置
    public void resetVoice() {
        // Stops the recorder and empties the player but leaves the views as they are.
        mMediaRecorderUtils.pauseRecord();
        MediaPlayerUtils.getMediaPlayerUtils().stop();
        MediaPlayerUtils.getMediaPlayerUtils().empty();
    }


    @Override
    public void onMediaPlayerOk() {
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // Playback finished, so the wave animation stops and cbv returns to state 2.
                lvv.stopPlay();
                cbv.setCurState(2);
            }
        });
    }

    @Override
    public void onMediaPlayerError() {

    }

    @Override
    public void onMediaPlayerTime(final int time) {
        cbv.post(new Runnable() {
            @Override
            public void run() {
                // Counts down from the recorded length. With allTime 12 and time 5, it shows 7s.
                tv_time_bottom.setText((allTime - time) + "s");
            }
        });
    }
}
