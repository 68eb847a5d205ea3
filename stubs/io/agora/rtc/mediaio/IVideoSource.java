// Stand-in for the Agora RTC 3.x SDK interface io.agora.rtc.mediaio.IVideoSource (all of
// io.agora.rtc is a stand-in here). A custom video source handed to RtcEngine.setVideoSource; the
// in-process RtcEngine keeps it but sends no video, so it never starts it.
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();
}
