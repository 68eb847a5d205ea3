/*
 * Shows a web page inside the app. init reads the title and url extras, turns on JavaScript and
 * DOM storage, and loads the url, while the chrome client drives the progress bar and the fallback
 * title. Back presses from the system or from the back icon pass through onBackPressed, which
 * walks the page history before leaving, and onDestroy frees the WebView.
 */
package com.altaza.chatpliao.ui.web;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;

/**
 * 通用网页: loads the page of the "url" extra in a WebView, with the "title" extra (or the page's
 * own title) in the title bar. Links open inside the page; back goes back in the page history
 * first.
 */
public class CommonWebViewActivity extends BaseActivity {

    private WebView mWebView;
    private TextView mTvTitle;
    private ProgressBar mProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        super.init();
        mWebView = findViewById(R.id.web_view);
        mTvTitle = findViewById(R.id.tv_title);
        mProgressBar = findViewById(R.id.progress_bar);
        // The icon calls onBackPressed, so it too steps back through the page history before
        // closing.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // For example, 40 shows the bar at 40; at 100 it is hidden until the next load
                // reports progress again.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The caller's title wins over the page's.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    mTvTitle.setText(pageTitle);
                }
            }
        });

        String url = getIntent().getStringExtra("url");
        // With no url extra the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The null check covers the case where init never ran; the WebView is destroyed before
            // super.onDestroy.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
