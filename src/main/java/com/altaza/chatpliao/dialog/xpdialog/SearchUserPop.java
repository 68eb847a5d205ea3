/*
 * Shows a screen-wide positioned popup where the user can look up a profile by a typed ID or pick
 * filter options from a list the server supplies. On creation it requests the search items, and
 * when they arrive it stores them in list and shows them in the RecyclerView through
 * SearchItemAdapter. The search button posts the typed ID and, on a nonzero user_id, opens
 * UserDetailNewActivity and closes the popup. The confirm button turns the selected option of each
 * item into SearchChoiceBean values, posts them on the default EventBus as a SearchEvent and
 * closes the popup.
 */
package com.altaza.chatpliao.dialog.xpdialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.PositionPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.search.SearchChoiceBean;
import com.altaza.chatpliao.bean.search.SearchIDBean;
import com.altaza.chatpliao.bean.search.SearchItemBean;
import com.altaza.chatpliao.bean.search.SearchTagBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.event.SearchEvent;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.search.adapter.SearchItemAdapter;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchUserPop extends PositionPopupView {

    @BindView(R.id.ed_account)
    EditText mEdAccount;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Null until getData succeeds; the same list instance is given to the adapter and later read
     * by getChoiceItem, so the selections read there are whatever the items hold at confirm time.
     */
    private List<SearchItemBean> list;

    public SearchUserPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Only starts the request; the result arrives later through the callback, which then fills
        // rvContent.
        getData();
        // Binds the annotated fields and the onClick handler to views inside this popup.
        ButterKnife.bind(this);
    }

    //Collects the selected option of each search item and posts them as a SearchEvent
    private void getChoiceItem() {
        List<SearchChoiceBean> choiceBeans =new ArrayList<>();
        if(list!=null){
            for (SearchItemBean bean:list){
                // Items that have no type or no options are skipped entirely and produce no
                // choice.
                if (bean==null||bean.getOption()==null||bean.getOption().size()==0||TextUtils.isEmpty(bean.getType()))continue;
                SearchChoiceBean choiceBean=new SearchChoiceBean();
                choiceBean.setType(bean.getType());
                for (SearchTagBean cBean:bean.getOption()){
                    // Only the first option with selected == 1 counts; for options flagged 0, 1, 1
                    // the value of the second option is taken.
                    if (cBean!=null&&cBean.getSelected()==1){
                        choiceBean.setValue(cBean.getValue());
                        break;
                    }
                }
                // The bean is added even when no option is selected, so its value stays unset.
                choiceBeans.add(choiceBean);
            }
        }
        // Nothing is posted when list is null or every item was skipped.
        if(choiceBeans.size()>0){
            EventBus.getDefault().post(new SearchEvent(choiceBeans));
        }
    }


    private void getData(){
        // Tagging the request with this popup groups it under that tag in OkGo, so it can be
        // cancelled by tag.
        OkGo.<LzyResponse<List<SearchItemBean>>>post(ApiUrls.SEARCH_ITEMS)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<SearchItemBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<SearchItemBean>>> response) {
                        // Drops the result when the hosting Activity is destroyed or finishing, so
                        // no views are touched after that.
                        if (getContext() == null) return;
                        if (getContext() instanceof Activity) {
                            Activity ac = (Activity) getContext();
                            if (ac == null || ac.isDestroyed() || ac.isFinishing())
                                return;
                        }
                        LogUtils.d("  onSuccess -->> ");
                        // list is replaced only when the body carries data; an error or a null
                        // data keeps the previous list.
                        if (response != null && response.body().data != null) {
                            list = response.body().data;
                            initAdapter();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<SearchItemBean>>> response) {
                        super.onError(response);
                        LogUtils.d("  onError -->> ");
                    }
                });
    }

    private void  initAdapter(){
        // An empty or missing list leaves the RecyclerView without an adapter.
        if(list==null||list.size()==0)return;
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        // A new adapter is built on each call and handed the same list instance that getChoiceItem
        // reads.
        BaseRecyclerMoreAdapter<SearchItemBean> adapter=new SearchItemAdapter(getContext());
        rvContent.setAdapter(adapter);
        adapter.updateItems(list);
    }

    private void searchID() {
        // Returns quietly when the field has not been bound yet.
        if (null == mEdAccount) return;
        String id = mEdAccount.getText().toString();
        if (TextUtils.isEmpty(id)) {
            // With an empty ID a prompt toast is shown and no request is sent.
            ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u6237ID");
            return;
        }
        // The raw typed text is sent as profile_id.
        OkGo.<LzyResponse<SearchIDBean>>post(ApiUrls.SEARCH_ID)
                .params("profile_id", id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SearchIDBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SearchIDBean>> response) {
                        LogUtils.d(" onSuccess -->> ");
                        if (getContext() == null) return;
                        if (getContext() instanceof Activity) {
                            Activity ac = (Activity) getContext();
                            if (ac == null || ac.isDestroyed() || ac.isFinishing()) return;
                        }
                        // A user_id of 0 counts as no match, so the popup stays open and nothing
                        // is opened.
                        if (response != null && response.body().data != null && response.body().data.getUser_id() != 0) {
                            UserDetailNewActivity.toActivity(getContext(), response.body().data.getUser_id());
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<SearchIDBean>> response) {
                        super.onError(response);
                        LogUtils.d(" onError -->> ");
                    }
                });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.search_user_pop_layout;
    }

    @Override
    protected int getPopupWidth() {
        // Makes the popup as wide as the screen.
        return ScreenUtils.getScreenWidth();
    }


    /**
     * Both buttons share this handler; each case goes on only when ClickUtils.isFastClick()
     * returns true, so that result gates every action.
     */
    @OnClick({R.id.tv_search, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                searchID();
                break;
            case R.id.tv_sure:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                getChoiceItem();
                dismiss();
                break;
        }
    }
}
