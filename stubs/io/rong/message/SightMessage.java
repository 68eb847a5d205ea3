// Stand-in for the RongCloud IM SDK class io.rong.message.SightMessage (the SDK is not served here).
// A short video kept as a file ("RC:SightMsg"), sent with sendMessage or sendMediaMessage.
package io.rong.message;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private int duration;
    private String extra;

    public SightMessage() {
    }

    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        return message;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * encode writes no "user" object for the UserInfo set on the message, unlike the RongCloud SDK
     * class, whose encode adds the sender's info whenever it is set.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("sightUrl", getMediaUrl() == null ? "" : getMediaUrl().toString());
            json.put("localPath", getLocalPath() == null ? "" : getLocalPath().toString());
            json.put("duration", duration);
            json.put("name", getName());
            if (extra != null) {
                json.put("extra", extra);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
