package com.altaza.chatpliao.callback;

/**
 * Thrown by JsonConvert when the server answers with ret != 0. code is the envelope's result (the
 * error code JsonCallback.errorRoute switches on), msg its res_info, and data the already parsed
 * data of the reply (some errors carry a bean, e.g. ChatAccostBean for 400015).
 */
public class MyServerException extends Exception {

    private final int code;
    private final String msg;
    private final Object data;

    public MyServerException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return msg;
    }
}
