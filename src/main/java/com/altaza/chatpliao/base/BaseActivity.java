package com.altaza.chatpliao.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.altaza.chatpliao.utils.LoadingDialogUtil;

/**
 * Base of the ButterKnife screens: onCreate sets the layout of getLayoutId(), binds the
 * {@code @BindView} fields and {@code @OnClick} methods, then calls init() and initData(). Requests
 * tagged with the activity are cancelled in onDestroy. Subclasses register for EventBus
 * themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This activity, for code that needs an Activity as its context (dialogs, pickers, adapters).
     */
    protected Activity mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        init();
        initData();
    }

    //布局文件
    @LayoutRes
    protected abstract int getLayoutId();

    //初始化控件和监听
    protected void init() {
    }

    //加载数据, called after init()
    protected void initData() {
    }

    public void showLoadingDialog() {
        LoadingDialogUtil.getInstance().showLoadingDialog(this);
    }

    public void closeLoadingDialog() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
