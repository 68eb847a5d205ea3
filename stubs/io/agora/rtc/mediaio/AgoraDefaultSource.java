// Stand-in for the Agora RTC 3.x SDK class io.agora.rtc.mediaio.AgoraDefaultSource (all of
// io.agora.rtc is a stand-in here). Handed to RtcEngine.setVideoSource, it puts back the engine's
// own camera capture in place of a custom source; the in-process RtcEngine sends no video.
package io.agora.rtc.mediaio;

public class AgoraDefaultSource implements IVideoSource {
    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        return true;
    }

    @Override
    public boolean onStart() {
        return true;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDispose() {
    }

    @Override
    public int getBufferType() {
        return MediaIO.BufferType.BYTE_ARRAY.intValue();
    }
}
