// Stand-in for the Agora RTC 3.x SDK interface io.agora.rtc.mediaio.IVideoFrameConsumer (all of
// io.agora.rtc is a stand-in here). What a custom IVideoSource pushes frames into.
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);

    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix);
}
