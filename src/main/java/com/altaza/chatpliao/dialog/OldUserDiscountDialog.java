/*
 * Card-flip discount offer for returning users. The dialog first shows three placeholder cards in
 * a three-column grid. Tapping the get button posts to OLD_USER_DISCOUNT; on success all three
 * cards take the returned discount and a random one is marked through setChoiceIndex. After 1.2
 * seconds, if the dialog is still showing, it opens NewUserPayFirstDialog and closes itself.
 * isRequesting blocks new taps from the request until the reveal finishes. hasRequested decides
 * who posts ShowDialogEvent(1): this dialog's dismiss when no payment dialog was opened, otherwise
 * the payment dialog's close listener, so one path posts it.
 */
package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.adapter.DiscountAnimAdapter;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.guide.DialogNewRechargeBean;
import com.altaza.chatpliao.bean.home.DiscountAnimBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.event.ShowDialogEvent;
import com.altaza.chatpliao.listener.DismissListener;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class OldUserDiscountDialog extends BaseDialog {
    private DiscountAnimAdapter adapter;
    private Activity context;
    @BindView(R.id.iv_title)
    ImageView mIvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    /**
     * Backs the adapter. It is always refilled in place with three cards.
     */
    private List<DiscountAnimBean> list = new ArrayList();
    /**
     * True from the request until the delayed reveal runs, or until an error or empty response
     * resets it.
     */
    private boolean isRequesting = false;
    /**
     * Set just before handing over to the payment dialog.
     */
    private boolean hasRequested = false;

    @Override // com.altaza.chatpliao.dialog.BaseDialog
    protected int getLayoutId() {
        return R.layout.dialog_old_user_discount;
    }

    public OldUserDiscountDialog(@NonNull Activity activity) {
        super(activity, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
        this.context = activity;
    }

    @Override // com.altaza.chatpliao.dialog.BaseDialog
    protected void initData() {
        setupList();
    }

    private void setupList() {
        // Adapter and grid layout manager are created only once. Later calls only refill the list.
        if (this.adapter == null) {
            this.adapter = new DiscountAnimAdapter(this.mContext);
            this.mRvList.setLayoutManager(new GridLayoutManager(this.mContext, 3));
            this.mRvList.setAdapter(this.adapter);
        }
        List<DiscountAnimBean> list = this.list;
        if (list != null) {
            list.clear();
        } else {
            this.list = new ArrayList();
        }
        // Three placeholder cards labelled "9", one per grid column.
        for (int i = 0; i < 3; i++) {
            this.list.add(new DiscountAnimBean("9"));
        }
        this.adapter.updateItems(this.list);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // When the payment dialog has taken over, it posts the event on its own close, so this
        // dialog must not post it as well.
        if (this.hasRequested) {
            return;
        }
        EventBus.getDefault().post(new ShowDialogEvent(1));
    }

    @OnClick({R.id.tv_get, R.id.iv_del})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.iv_del) {
            if (id == R.id.tv_get && ClickUtils.isFastClick()) {
                requestDiscount();
                return;
            }
            return;
        }
        dismiss();
    }

    private void requestDiscount() {
        // While a request or reveal is running, further taps only show a wait toast.
        if (this.isRequesting) {
            ToastUtil.showToast("还在翻牌中,请稍后再试~");
            return;
        }
        this.isRequesting = true;
        // The request is tagged with this dialog, and the result arrives through JsonCallback.
        OkGo.<LzyResponse<DialogNewRechargeBean>>post(ApiUrls.OLD_USER_DISCOUNT).tag(this).execute(new JsonCallback<LzyResponse<DialogNewRechargeBean>>() {
            @Override
            public void onError(Response<LzyResponse<DialogNewRechargeBean>> response) {
                super.onError(response);
                OldUserDiscountDialog.this.isRequesting = false;
            }

            @Override
            public void onSuccess(Response<LzyResponse<DialogNewRechargeBean>> response) {
                // Returns at once when the dialog's context or views are gone.
                if (OldUserDiscountDialog.this.mContext == null || OldUserDiscountDialog.this.mTvNote == null) {
                    return;
                }
                // An empty result clears the flag so the user can tap again.
                if (response == null || response.body().data == null) {
                    OldUserDiscountDialog.this.isRequesting = false;
                    return;
                }
                Logger.d(" getDiscountData onSuccess ");
                final DialogNewRechargeBean dialogNewRechargeBean = response.body().data;
                Random random = new Random();
                // nextInt(3) yields 0, 1 or 2, one per card. Since all three cards carry the same
                // discount, the number only chooses which position is highlighted.
                final int nextInt = random.nextInt(3);
                Logger.d("  toRouteAnim = " + nextInt);
                OldUserDiscountDialog.this.list.clear();
                OldUserDiscountDialog.this.list.add(new DiscountAnimBean(dialogNewRechargeBean.getDiscount()));
                OldUserDiscountDialog.this.list.add(new DiscountAnimBean(dialogNewRechargeBean.getDiscount()));
                OldUserDiscountDialog.this.list.add(new DiscountAnimBean(dialogNewRechargeBean.getDiscount()));
                if (OldUserDiscountDialog.this.adapter != null) {
                    OldUserDiscountDialog.this.adapter.updateItems(OldUserDiscountDialog.this.list);
                }
                OldUserDiscountDialog.this.selectDiscountAndShowPay(nextInt, dialogNewRechargeBean);
            }
        });
    }

    private void selectDiscountAndShowPay(int index, final DialogNewRechargeBean dialogNewRechargeBean) {
        if (this.adapter != null) {
            this.adapter.setChoiceIndex(index);
            // The 1200 ms delay lets the highlight show before switching dialogs. The reveal runs
            // only if the dialog is still showing, and only then is isRequesting cleared.
            this.mRvList.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (OldUserDiscountDialog.this.mContext != null && OldUserDiscountDialog.this.mTvNote != null && OldUserDiscountDialog.this.isShowing()) {
                        OldUserDiscountDialog.this.showPayDialog(dialogNewRechargeBean);
                        OldUserDiscountDialog.this.isRequesting = false;
                    }
                }
            }, 1200L);
        }
    }

    private void showPayDialog(DialogNewRechargeBean dialogNewRechargeBean) {
        // Must be set before the dismiss call below, or dismiss would post ShowDialogEvent(1) too.
        this.hasRequested = true;
        NewUserPayFirstDialog newUserPayFirstDialog = new NewUserPayFirstDialog(this.context, dialogNewRechargeBean);
        // The event is now posted when the payment dialog closes instead of here.
        newUserPayFirstDialog.setCloseListener(new DismissListener() {
            @Override // com.altaza.chatpliao.listener.DismissListener
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        // The payment dialog is shown first, then this dialog closes.
        newUserPayFirstDialog.show();
        dismiss();
    }
}
