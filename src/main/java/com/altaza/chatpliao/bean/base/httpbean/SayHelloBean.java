package com.altaza.chatpliao.bean.base.httpbean;

import java.util.List;

/**
 * Greeting messages set up by the user.
 */
public class SayHelloBean {
    private List<MsgArrDTO> msg_arr;

    public List<MsgArrDTO> getMsg_arr() {
        return msg_arr;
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
