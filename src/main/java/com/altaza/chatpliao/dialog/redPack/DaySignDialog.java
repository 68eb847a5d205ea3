/*
 * Runs the sign-in popup as request, display, then action. initData posts RED_PACK_SIGN_INFO, and
 * showSignInfo fills the button and the grid through the views found in initView. A button tap
 * posts RED_PACK_SIGN; a result of 1 closes this dialog and opens DaySignSuccessDialog for the
 * same activity. showDialog and the success path both refuse a finishing or destroyed activity,
 * and the dismiss listener set in the constructor forwards every close to closeListener.
 */
package com.altaza.chatpliao.dialog.redPack;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.redPack.RedPackRewardBean;
import com.altaza.chatpliao.bean.redPack.RedPackSignBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.BaseDialog;
import com.altaza.chatpliao.listener.DismissListener;
import com.altaza.chatpliao.ui.redPack.adapter.RedPackSignAdapter;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import java.util.List;

/**
 * 每日签到弹窗 of the home popup queue: the week's sign-in (RED_PACK_SIGN_INFO, shown by
 * RedPackSignAdapter) and a sign-in button (RED_PACK_SIGN). A successful sign-in closes it and
 * shows DaySignSuccessDialog. The close listener runs whenever it is dismissed.
 */
public class DaySignDialog extends BaseDialog {

    /**
     * An Activity, not a Context, so that showDialog and the success path can check isFinishing
     * and isDestroyed.
     */
    private final Activity mActivity;
    /**
     * Optional; it is read when the dialog is dismissed, so it can be set after construction.
     */
    private DismissListener closeListener;
    private RecyclerView rvSign;
    private TextView tvSign;

    public DaySignDialog(@NonNull Activity activity) {
        // Example: a 1080 px screen gives 1080 × 9 / 10 = 972 px.
        super(activity, MODE_CENTER, ScreenUtils.getScreenWidth(activity) * 9 / 10);
        this.mActivity = activity;
        // Set once here, so every dismissal, including the one after a successful sign-in, reaches
        // closeListener.
        setOnDismissListener(dialog -> {
            if (closeListener != null) {
                closeListener.onDismiss();
            }
        });
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    public void showDialog() {
        // Showing on a finishing or destroyed activity fails with a window error. Here it simply
        // does not show, and since it is never dismissed, closeListener is not called.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_day_sign;
    }

    @Override
    protected void initView() {
        rvSign = findViewById(R.id.rv_sign);
        tvSign = findViewById(R.id.tv_sign);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        tvSign.setOnClickListener(v -> {
            // Sign-in goes ahead only when ClickUtils.isFastClick() returns true; otherwise the
            // tap is ignored.
            if (!ClickUtils.isFastClick()) return;
            toSign();
        });
    }

    @Override
    protected void initData() {
        // NO_CACHE fetches fresh state each time; tag(this) groups the request under this dialog
        // so it can be cancelled by that tag.
        OkGo.<LzyResponse<RedPackRewardBean>>post(ApiUrls.RED_PACK_SIGN_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                        // The reply may arrive after the dialog is closed and is then dropped; a
                        // null body or data leaves the layout as inflated.
                        if (!isShowing() || response.body() == null || response.body().data == null) return;
                        showSignInfo(response.body().data);
                    }
                });
    }

    private void showSignInfo(RedPackRewardBean signData) {
        List<RedPackRewardBean.SigninListDTO> list = signData.getSignin_list();
        // A signin_today of 1 disables the button and shows day_sign_done; any other value keeps
        // it active.
        boolean signedToday = signData.getSignin_today() == 1;
        tvSign.setEnabled(!signedToday);
        tvSign.setText(signedToday ? R.string.day_sign_done : R.string.day_sign_button);
        // The button state is already set, so an empty or null list hides only the grid.
        if (list == null || list.isEmpty()) {
            rvSign.setVisibility(View.GONE);
            return;
        }
        // RedPackSignAdapter sizes its cells itself: four a row, the last one double width
        // (unless it ends a row), so the grid gives the last one two columns.
        RedPackSignAdapter adapter = new RedPackSignAdapter(mActivity);
        GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        // Example: 7 items give last = 6 and 6 % 4 = 2, so the last item spans 2 and row two holds
        // 1 + 1 + 2 = 4 columns. With 8 items, last = 7 and 7 % 4 = 3; it ends a row and keeps 1,
        // because only one column is left there.
        int last = list.size() - 1;
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == last && position % 4 != 3 ? 2 : 1;
            }
        });
        rvSign.setLayoutManager(manager);
        rvSign.setAdapter(adapter);
        // Items are given after the manager and adapter are attached, so the span lookup already
        // applies.
        adapter.updateItems(list);
    }

    private void toSign() {
        OkGo.<LzyResponse<RedPackSignBean>>post(ApiUrls.RED_PACK_SIGN)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                        // With no data nothing changes, and the button stays enabled for another
                        // try.
                        if (response.body() == null || response.body().data == null) return;
                        RedPackSignBean signBean = response.body().data;
                        if (signBean.getResult() == 1) {
                            // Dismissing first fires closeListener before the success dialog
                            // appears.
                            dismiss();
                            // Checked again because the reply is asynchronous and the activity may
                            // have closed meanwhile.
                            if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                                new DaySignSuccessDialog(mActivity, signBean).show();
                            }
                        } else {
                            // A result other than 1 shows the server's res_info, or a fixed
                            // message when it is null.
                            ToastUtil.showToast(response.body().res_info != null ? response.body().res_info : "签到失败");
                        }
                    }
                });
    }
}
