/*
 * Data-less envelope that JsonConvert reads for LzyResponse<Void>. toLzyResponse copies only ret
 * and res_info, and leaves data null.
 */
package com.altaza.chatpliao.callback;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;
    public int ret;
    public int result;
    public String res_info;

    public LzyResponse toLzyResponse() {
        LzyResponse response = new LzyResponse();
        response.ret = ret;
        response.res_info = res_info;
        return response;
    }
}
