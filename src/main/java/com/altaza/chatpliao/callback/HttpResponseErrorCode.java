/*
 * Named server error codes that JsonCallback's errorRoute switches on: 100009 opens the pay dialog
 * and 99999 opens the logout dialog.
 */
package com.altaza.chatpliao.callback;

public class HttpResponseErrorCode {

    public static final int ERROR_CODE_100009 = 100009;
    public static final int ERROR_CODE_LOGIN_TOKEN_EXP_99999 = 99999;
}
