/*
 * Base OkGo callback for this app's requests. onStart adds a Bearer token header, convertResponse
 * hands the body to JsonConvert with a resolved target type, and onError turns failures into
 * toasts, dialogs or a logout. Server errors arrive as a MyServerException thrown by JsonConvert,
 * and errorRoute acts on its code before the message is shown. Subclasses override onFailed to
 * learn of errors, but it is called only while isShowError is true.
 */
package com.altaza.chatpliao.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.altaza.chatpliao.dialog.LogOutDialog;
import com.altaza.chatpliao.dialog.ConfirmDialog;
import com.altaza.chatpliao.dialog.PayDialog;
import com.altaza.chatpliao.utils.LoginOutUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.Utils;

import app.common.ToastUtil2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.TreeMap;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;
    /**
     * When false, onError only logs; there is no toast, no dialog and no onFailed call.
     */
    private boolean isShowError = true;

    public JsonCallback() {
    }

    public JsonCallback(boolean isShowError) {
        this.isShowError = isShowError;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public void onFailed(String failMsg, int code) {

    }

    /**
     * The token is read when the request starts, so a token stored after this callback was built
     * is still sent.
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        request.headers("Authorization", "Bearer " + Shareds.getInstance().getToken());
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Type priority is an explicit Type, then a Class, then the type argument of the generic
        // superclass. The last path needs a subclass with a concrete argument, such as new
        // JsonCallback<LzyResponse<Foo>>(){}, or the cast to ParameterizedType fails; the resolved
        // type is cached in the field.
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                return new JsonConvert<T>(type).convertResponse(response);
            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }


    private LogOutDialog mLogOutDialog;

    /**
     * Keeps one LogOutDialog per callback instance and shows it only when it is not already
     * showing, so repeated token-expiry errors on the same callback don't stack dialogs.
     */
    public void kickedOffline(int user_id) {
        if (mLogOutDialog == null) {
            mLogOutDialog = new LogOutDialog(ActivityUtils.getTopActivity(), user_id);
            mLogOutDialog.show();
        } else {
            if (!mLogOutDialog.isShowing()) {
                mLogOutDialog.show();
            }
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        //异常处理
        com.blankj.utilcode.util.LogUtils.d("okgo", isShowError + ">>" + response);
        // A body that is an LzyResponse shows its res_info. Otherwise, a MyServerException is
        // routed by code and then its message is shown, and a raw HTTP 500 or an
        // UnknownHostException gets a fixed toast. Any other failure shows nothing.
        if (isShowError) {
            if (response.body() != null && response.body() instanceof LzyResponse) {
                if (!TextUtils.isEmpty(((LzyResponse) response.body()).res_info)) {
                    ToastUtil2.showToast(((LzyResponse) response.body()).res_info);
                }
            } else {
                if (response.getException() != null && response.getException() instanceof MyServerException) {
                    errorRoute(response);
                    ToastUtil2.showToast(((MyServerException) response.getException()).getMsg());
                } else {
                    if (response.getRawResponse() != null && response.getRawResponse().code() == 500) {
                        ToastUtil2.showToast("请求错误，请重试或联系客服解决-500");
                    } else if (response.getException() instanceof UnknownHostException) {
                        ToastUtil2.showToast("网络不可用~");
                    }
                }
            }
            // Reached on every branch while isShowError is true, always with this same message and
            // code -1, whatever the real cause.
            onFailed("网络异常，请检查网络。", -1);
        }
    }


    /**
     * The cast relies on onError having checked the exception type. Codes 10001 and 100021 show a
     * confirm dialog with the server message, 100020 logs out directly, and any other code gets
     * only the toast that onError shows afterwards.
     */
    private void errorRoute(Response<T> response) {
        switch (((MyServerException) response.getException()).getCode()) {
            case HttpResponseErrorCode.ERROR_CODE_100009://钱包充值
                new PayDialog(ActivityUtils.getTopActivity(), 0).show();
                break;
            case HttpResponseErrorCode.ERROR_CODE_LOGIN_TOKEN_EXP_99999:
                kickedOffline(0);
                break;
            case 10001:
                showErrorPop(((MyServerException) response.getException()).getMsg());
                break;
            case 100020:
                LoginOutUtils.getInstance().loginOut();
                break;
            case 100021:
                showErrorPop(((MyServerException) response.getException()).getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * The sure listener is empty, so confirming does only what ConfirmDialog itself does.
     */
    private void showErrorPop(String msg) {
        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "提示");
        confirmDialog.setShowHint(msg);
        confirmDialog.setOnSureListener(() -> {
        });
        confirmDialog.show();
    }

    private String getSign(TreeMap<String, String> map) {
        String sign = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sign += entry.getKey() + "=" + entry.getValue() + "&";
        }
        sign += "key=base64:SIGN_KEY_PLACEHOLDER";
        return Utils.md5(sign);
    }
}
