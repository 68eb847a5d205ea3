/*
 * Runs real-name verification by checking the typed name and ID number, asking for the needed
 * permissions, and then requesting a certification token from the server with ZIMFacade meta info.
 * The returned certify_id starts ZIM face verification, and every result code it returns is
 * reported back through refreshResult, which sends the stored token bean's biz_no. A successful
 * report closes the screen and posts GetUserInfoEvent. A separate link opens
 * IdentityManMadeActivity for manual verification. A SumbitCardEvent received on the main thread
 * also closes this screen; the EventBus registration made in init is released in onDestroy.
 */
package com.altaza.chatpliao.ui.identity;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.blankj.utilcode.util.LogUtils;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.IdentityTokenBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.event.GetUserInfoEvent;
import com.altaza.chatpliao.event.SumbitCardEvent;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.IdCardUtils;
import com.altaza.chatpliao.utils.LoadingDialogUtil;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.common.ToastUtil2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityCardActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_card)
    EditText edCard;
    /**
     * Set from getToken's response and read by refreshResult for biz_no; it stays null until a
     * token request succeeds.
     */
    private IdentityTokenBean data;
    @BindView(R.id.tv_people_identity)
    TextView tvPeopleIdentity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_card;
    }

    @Override
    protected void init() {
        super.init();
        // The HTML font tag colours only the second half of the link text.
        tvPeopleIdentity.setText(Html.fromHtml("认证遇到问题，"
                + "<font color='#F55363'>点击这里人工验证</font>"));
        // This registration is paired with the unregister call in onDestroy, so events stop
        // reaching a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SumbitCardEvent updateEvent) {
        // Ignores the event when the screen is already closing, which avoids a second finish.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        finish();
    }

    @OnClick({R.id.tv_next, R.id.tv_people_identity, R.id.iv_back})
    public void onClick(View view) {
        // Next and manual verification proceed only when ClickUtils.isFastClick returns true,
        // while back always closes the screen.
        switch (view.getId()) {
            case R.id.tv_next:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkInfo();
                break;
            case R.id.tv_people_identity: // 人工认证
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toPeopleIdentity();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 校验输入框信息
     */
    private void checkInfo() {
        // The checks run in the order name, non-empty ID number, then IdCardUtils format, and stop
        // at the first failure with a matching toast.
        String name = edName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入名字");
            return;
        }

        String cardId = edCard.getText().toString();
        if (TextUtils.isEmpty(cardId)) {
            ToastUtil.showToast("请输入身份证号");
            return;
        }

        if (!IdCardUtils.isIdCardNum(cardId)) {
            ToastUtil.showToast("请输入正确的身份证号");
            return;
        }

        // Any exception from hiding the keyboard or from the permission check is only logged,
        // leaving the screen as it was.
        try {
            hideKeyboard();
            PermissionUtils.checkIdentityPermission(this, new PermissionUtils.INewInterface() {
                @Override
                public void nextPermission(boolean royalPermission) {
                    if (royalPermission) {
                        // name and cardId are effectively final locals, which lets this callback
                        // capture them.
                        getToken(name,cardId);
                    } else {
                        ToastUtil.showToast(CallConstants.IDENTITY_PERMISSION_TIP);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.d("  Exception = " + e.getMessage());
        }

    }

    //  请求网络
    private void getToken(String name,String cardId) {
        // The loading dialog stays up until a response arrives; onSuccess and onError each close
        // it.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "");
        // The device meta info from ZIMFacade is sent along with the name and ID number; ver "2"
        // is sent here and again in refreshResult.
        String metainfos = ZIMFacade.getMetaInfos(this);
        LogUtils.dTag("metaInfos", metainfos);
        OkGo.<LzyResponse<IdentityTokenBean>>post(ApiUrls.IDENTITY_TOKEN)
                .params("real_name", name)
                .params("id_card", cardId)
                .params("ver", "2")
                .params("metaInfo", metainfos)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<IdentityTokenBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<IdentityTokenBean>> response) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        LogUtils.d("  onSuccess = " + response.toString());
                        if (response == null || response.body() == null) {
                            return;
                        }
                        // Stored in the field because refreshResult later needs its biz_no.
                        data = response.body().data;
                        if (data != null) {
                            String certify_id = data.certify_id;
                            // An empty certify_id stops here without a message, so the user sees
                            // only the dialog closing.
                            if (!TextUtils.isEmpty(certify_id)) {
                                toIdentity(certify_id);
                            }
                        } else {
                            ToastUtil.showToast(" 获取token失败! ");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<IdentityTokenBean>> response) {
                        super.onError(response);
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                    }
                });
    }

    /**
     * 刷新服务端结果
     *
     * @param certifyId 认证标识
     */
    private void refreshResult(String certifyId) {
        // If no token was stored, biz_no is sent as an empty string rather than null.
        LogUtils.d(" biz_no " + (data == null ? "" : data.getBiz_no()));
        OkGo.<LzyResponse>post(ApiUrls.IDENTITY_RESULT)
                .params("biz_no", data == null ? "" : data.getBiz_no())
                .params("ver", "2")
                .params("certify_id", certifyId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LogUtils.d(" refreshResult onSuccess ");
                        // -- 认证成功，整个认证流程完毕，关闭当前页面。
                        finish();
                        // The event is posted after finish, so other listeners can refresh user
                        // info while this screen is already closing.
                        EventBus.getDefault().post(new GetUserInfoEvent());
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        LogUtils.d(" refreshResult onError ");
                        // Only a MyServerException carries a server message to show; null
                        // responses and other failures get the generic retry toast.
                        if (response == null || response.getException() == null || !(response.getException() instanceof MyServerException)) {
                            ToastUtil.showToast("认证失败，请重试");
                            return;
                        }

                        MyServerException exception = (MyServerException) response.getException();
                        if (exception == null) {
                            ToastUtil.showToast("认证失败，请重试");
                            return;
                        }

                        ToastUtil.showToast(exception.getMsg());

                    }
                });
    }

    private void toIdentity(String certifyId) {
        ToastUtil.showToast("正在打开认证界面，请稍等");
        // Starts face verification for this certify_id, and the callback receives a numeric result
        // code.
        ZIMFacadeBuilder.create(this).verify(certifyId, true, null, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse response) {
                // Every code reports to the server through refreshResult, 1000 included. Code 1000
                // does so without a toast, each listed code shows its own retry message, and any
                // other code shows a generic one, so the server's answer decides whether the
                // screen closes.
                switch (response.code) {
                    case 1000:
                        refreshResult(certifyId);
                        break;
                    case 1001:
                        ToastUtil2.showToast("系统错误,请重试");
                        refreshResult(certifyId);
                        break;
                    case 1003:
                        refreshResult(certifyId);
                        ToastUtil2.showToast("验证中断,请重试");
                        break;
                    case 2002:
                        refreshResult(certifyId);
                        ToastUtil2.showToast("网络错误,请重试");
                        break;
                    case 2003:
                        refreshResult(certifyId);
                        ToastUtil2.showToast("客户端设备时间错误,请重试");
                        break;
                    case 2006:
                        refreshResult(certifyId);
                        ToastUtil2.showToast("刷脸失败,请重试");
                        break;
                    default:
                        refreshResult(certifyId);
                        ToastUtil2.showToast("未知错误,请重试");
                        break;
                }
                return true;
            }
        });
    }

    public void hideKeyboard() {
        // A missing context, focused view or window token ends the method quietly without error.
        if (mContext == null) {
            return;
        }
        View focus = getCurrentFocus();
        if (focus == null) {
            return;
        }
        IBinder iBinder = focus.getWindowToken();
        if (iBinder == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        manager.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    // 人工认证
    private void toPeopleIdentity() {
        Intent intent = new Intent(this, IdentityManMadeActivity.class);
        // The name is passed exactly as typed, even when empty.
        String name = edName == null ? "" : edName.getText().toString();
        intent.putExtra("name", name);
        String cardId;
        // The ID number is passed only if IdCardUtils accepts it; an invalid or missing entry is
        // sent as "".
        if (edCard == null || !IdCardUtils.isIdCardNum(edCard.getText().toString())) {
            cardId = "";
        } else {
            cardId = edCard.getText().toString();
        }
        intent.putExtra("cardId", cardId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in init, so this screen receives no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
