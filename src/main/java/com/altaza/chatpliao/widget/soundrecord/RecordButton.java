package com.altaza.chatpliao.widget.soundrecord;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;
import java.io.IOException;

/**
 * Hold-to-talk button of the chat input. Pressing starts recording from the microphone into the
 * app cache; releasing on the button stops it and hands the file and its length in seconds to
 * the OnFinishedRecordListener. Releasing outside the button, or a clip shorter than a second,
 * throws the recording away. AMR-NB (.amr) by default; setUseMP3(true) switches to a compressed
 * AAC (.m4a) file, since MediaRecorder cannot write MP3.
 */
public class RecordButton extends AppCompatButton {

    private static final long MIN_DURATION_MS = 1000L;

    private boolean useMP3;
    private OnFinishedRecordListener onFinishedRecordListener;
    private MediaRecorder recorder;
    private File outputFile;
    private long startTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseMP3(boolean useMP3) {
        this.useMP3 = useMP3;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener onFinishedRecordListener) {
        this.onFinishedRecordListener = onFinishedRecordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight();
                stopRecording(inside);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                stopRecording(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRecording(false);
        super.onDetachedFromWindow();
    }

    private void startRecording() {
        if (recorder != null) {
            return;
        }
        outputFile = new File(getContext().getCacheDir(),
                "voice_" + System.currentTimeMillis() + (useMP3 ? ".m4a" : ".amr"));
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (useMP3) {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            // No microphone or no RECORD_AUDIO permission: nothing is recorded.
            mediaRecorder.release();
            outputFile.delete();
            outputFile = null;
            return;
        }
        recorder = mediaRecorder;
        startTime = System.currentTimeMillis();
    }

    private void stopRecording(boolean keep) {
        if (recorder == null) {
            return;
        }
        long durationMs = System.currentTimeMillis() - startTime;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no valid data.
            stopped = false;
        }
        recorder.release();
        recorder = null;
        File file = outputFile;
        outputFile = null;
        if (!keep || !stopped || durationMs < MIN_DURATION_MS) {
            file.delete();
            return;
        }
        if (onFinishedRecordListener != null) {
            onFinishedRecordListener.onFinishedRecord(file.getAbsolutePath(), (int) (durationMs / 1000));
        }
    }

    public interface OnFinishedRecordListener {
        /** duration in whole seconds. */
        void onFinishedRecord(String audioPath, int duration);
    }
}
