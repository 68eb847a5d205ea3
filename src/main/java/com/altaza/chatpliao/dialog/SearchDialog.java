/*
 * A full-width dialog that offers two kinds of search: finding one user by the ID typed into the
 * account field, and choosing filter conditions from a list that the server sends. loadContent
 * requests the conditions. The success callback stores them in searchItems and shows them through
 * SearchItemAdapter, where the user changes their selected flags. The confirm button reads the
 * same searchItems list back, builds one choice per condition type, posts the result on EventBus
 * and closes the dialog. The search button opens the matching user's detail page, and closes the
 * dialog, only when the server returns a non-zero user id.
 */
package com.altaza.chatpliao.dialog;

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
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.MyApplication;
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
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * remark    本地搜索、储存记录等dialog
 */
public class SearchDialog extends BaseDialog {
    /**
     * Filled in by SearchDialog_ViewBinding and set back to null by its unbind, which is why
     * searchById checks it for null.
     */
    @BindView(R.id.ed_account)
    EditText mEdAccount;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * The condition list from the last successful load. showSearchItems renders it and
     * submitSelection reads it back, so the selected flags changed through the adapter are exactly
     * what gets submitted. It stays null until a request succeeds.
     */
    private List<SearchItemBean> searchItems;

    public SearchDialog(@NonNull Context context) {
        super(context, 1, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
    }


    /**
     * Items that are null, have no options or have an empty type are skipped. For each remaining
     * item, the value is taken from the first option whose selected flag equals 1. If no option is
     * selected, the choice is still added, carrying only its type. Example: condition A with
     * option x selected and condition B with nothing selected give [A=x, B with no value].
     */
    private void submitSelection() {
        List<SearchChoiceBean> choiceBeans = new ArrayList<>();

        if(searchItems != null){
            for( SearchItemBean item :  searchItems){
                if(item == null || item.getOption() == null || item.getOption().size() == 0 || TextUtils.isEmpty(item.getType())){
                    continue;
                }

                SearchChoiceBean itemSelection = new SearchChoiceBean();
                itemSelection.setType(item.getType());

                for(SearchTagBean tag : item.getOption()){
                    if(tag == null || tag.getSelected() != 1){
                        continue;
                    }

                    itemSelection.setValue(tag.getValue());
                    // Only the first selected option is used, so each type contributes at most one
                    // value.
                    break;
                }

                choiceBeans.add(itemSelection);
            }
        }

        // Subscribers never receive an empty SearchEvent: when no condition qualifies, nothing is
        // posted.
        if(choiceBeans.size() > 0){
            EventBus.getDefault().post(new SearchEvent(choiceBeans));
        }
    }

    private void loadSearchItems(){
        // The request is tagged with the dialog so it can be cancelled by tag through OkGo.
        OkGo.<LzyResponse<List<SearchItemBean>>>post(ApiUrls.SEARCH_CONDITIONS)
                .tag(this)

                .execute(new JsonCallback<LzyResponse<List<SearchItemBean>>>(){

                    @Override
                    public void onError(Response<LzyResponse<List<SearchItemBean>>> response) {
                        super.onError(response);
                        LogUtils.d("  onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<List<SearchItemBean>>> response) {
                        // The response can arrive after the host is gone. These checks drop the
                        // result instead of touching views in a dead context.
                        if(mContext == null){
                            return;
                        }

                        // ignore the result once the host activity is gone
                        if(mContext instanceof Activity){
                            Activity activity = ((Activity) mContext);

                            if(activity == null || activity.isDestroyed() || activity.isFinishing()){
                                return;
                            }
                        }

                        LogUtils.d("  onSuccess -->> ");

                        // If data is null, the previous searchItems stays and the list is not
                        // redrawn.
                        if(response != null && response.body().data != null){
                            searchItems = response.body().data;

                            showSearchItems();
                        }
                    }

                });
    }


    /**
     * An empty or missing list leaves the RecyclerView without an adapter. Each call creates a new
     * adapter, so a reload replaces the rows instead of adding to them.
     */
    private void showSearchItems(){
        if(searchItems == null || searchItems.size() == 0){
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);


        BaseRecyclerMoreAdapter searchAdapter = new SearchItemAdapter(mContext);
        rvContent.setAdapter(searchAdapter);
        searchAdapter.updateItems(searchItems);
    }


    private void searchById(){
        if(mEdAccount == null){
            return;
        }

        String keyword = mEdAccount.getText().toString();

        // An empty field shows a toast and sends no request. TextUtils.isEmpty does not trim, so
        // input made only of spaces is still sent.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast("请输入用户ID");
            return;
        }

        OkGo.<LzyResponse<SearchIDBean>>post(ApiUrls.SEARCH_USER_ID)
                .params("profile_id",keyword)
                .tag(this)

                .execute(new JsonCallback<LzyResponse<SearchIDBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<SearchIDBean>> response) {
                        super.onError(response);
                        LogUtils.d(" onError -->> ");

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SearchIDBean>> response) {
                        LogUtils.d(" onSuccess -->> ");
                        if(mContext == null){
                            return;
                        }

                        if(mContext instanceof Activity){
                            Activity activity = ((Activity) mContext);

                            if(activity == null || activity.isDestroyed() || activity.isFinishing()){
                                return;
                            }
                        }

                        // A user_id of 0 counts as no match, so the dialog stays open and nothing
                        // else happens.
                        if(response != null && response.body().data != null && response.body().data.getUser_id()!=0){
                            UserDetailNewActivity.toActivity(mContext,response.body().data.getUser_id());

                            dismiss();
                        }

                    }

                });
    }


    @Override
    protected void loadContent() {
        loadSearchItems();
    }

    /**
     * Both buttons ignore the click when ClickUtils.isFastClick returns false.
     */
    @OnClick({R.id.tv_search,R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                if(!ClickUtils.isFastClick()){
                    return;
                }

                searchById();
                break;
            case R.id.tv_sure:
                if(!ClickUtils.isFastClick()){
                    return;
                }

                // The choices are posted before the dialog closes. Confirm closes the dialog even
                // when nothing was posted.
                submitSelection();
                dismiss();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_search_id;
    }
}
