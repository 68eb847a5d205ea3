// Stand-in for the Agora RTM 1.x SDK class io.agora.rtm.RtmMessage (the SDK is not served here).
// Only a type of RtmClientListener's parameters: the in-process RTM service sends no peer messages.
package io.agora.rtm;

public class RtmMessage {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
