package com.altaza.chatpliao.bean.message;

/**
 * Body of the hint that a call ended, was refused or cancelled, as Gson writes it:
 * {"msg_type":..,"ext_info":{"media_type":..,"connect_status":..,"content":..}}.
 * CustomTellHintBean (voice) and CustomVideoHintBean (video).
 */
public class CallHintBean {
    private int msg_type;
    private ExtInfoBean ext_info;

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    /**
     * The words the hint shows (ext_info.content), e.g. 对方已拒绝 or 聊天时长2分钟.
     */
    public String getContent() {
        return ext_info.content;
    }

    public static class ExtInfoBean {
        private int media_type;
        /**
         * 0 ended, 2 cancelled / not answered, 3 refused.
         */
        private int connect_status;
        private String content;

        public void setMedia_type(int media_type) {
            this.media_type = media_type;
        }

        public void setConnect_status(int connect_status) {
            this.connect_status = connect_status;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
