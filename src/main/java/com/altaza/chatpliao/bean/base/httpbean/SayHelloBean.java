package com.altaza.chatpliao.bean.base.httpbean;

import java.util.List;

/**
 * Greetings set up by the user (SAY_HELLO_INFO / SAY_HELLO_SAVE).
 */
public class SayHelloBean {
    /**
     * The greeting texts.
     */
    private List<MsgArrDTO> msg_arr;
    /**
     * The greeting voice clip.
     */
    private VoiceBean voice;
    /**
     * Texts offered to pick from.
     */
    private List<String> presets;

    public List<MsgArrDTO> getMsg_arr() {
        return msg_arr;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public List<String> getPresets() {
        return presets;
    }

    public static class VoiceBean {
        private String link;
        /**
         * Seconds.
         */
        private int duration;

        public String getLink() {
            return link;
        }

        public int getDuration() {
            return duration;
        }
    }

    public static class MsgArrDTO {
        /**
         * 0 approved, 1 under review, 2 rejected.
         */
        private int status;
        private String content;

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }
    }
}
