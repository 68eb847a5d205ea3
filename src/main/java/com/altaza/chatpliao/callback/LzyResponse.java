/*
 * Generic server envelope: JsonConvert treats ret 0 as success, copies result and res_info into
 * MyServerException on failure, and types data as T. toString prints one field per indented line.
 */
package com.altaza.chatpliao.callback;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;
    public int ret;
    public int result;
    public String res_info;
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tret=" + ret +
                "\n\tresult=" + result +
                "\n\tres_info=" + res_info +
                "\n\tdata=" + data +
                "\n}";
    }
}
