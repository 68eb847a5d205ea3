package com.altaza.chatpliao.widget.soundrecord;

/**
 * One finished voice recording: file path, length in seconds and when it was made
 * (System.currentTimeMillis()).
 */
public class RecordedAudio {

    private final String path;
    private final int duration;
    private final long time;

    public RecordedAudio(String path, int duration, long time) {
        this.path = path;
        this.duration = duration;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
