/*
 * Shows a web page in a WebView inside an MVVM activity, taking the URL, an optional title and the
 * title-bar visibility from intent extras that the companion start overloads set. initView
 * configures the WebView and loads the URL, or a bundled offline page when the URL equals the
 * network-error address and there is no connection. initListener wires the buttons, a JavaScript
 * bridge named appListener, and the page and chrome clients. Those clients share isLoadFailed and
 * mUploadCallbackAboveL with the activity, and the lifecycle callbacks pass pause, resume and
 * destroy on to the WebView.
 */
package com.garnevik.wchat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.NetworkUtils
import com.altaza.asda.common.R
import com.altaza.asda.common.databinding.ActivityCommonWebBinding
import com.garnevik.wchat.event.AppEvents
import com.altaza.chatpliao.mvvm.ViewModelFactory
import com.garnevik.wchat.mvvm.view.BaseMvvmActivity
import com.garnevik.wchat.mvvm.viewmodel.CommonViewModel

import app.common.ToastUtil2
import app.common.UrlConfig

import org.greenrobot.eventbus.EventBus

class CommonWebActivity: BaseMvvmActivity<ActivityCommonWebBinding, CommonViewModel>() {

    var mWebUrl: String? = null  //地址
    var webTitle: String? = null  //标题栏标题
    /**
     * Set to true by either onReceivedError overload or by a page title containing "error" in any
     * case or "404"; nothing in this class sets it back to false.
     */
    private var isLoadFailed = false  //页面加载是否失败

    /**
     * Holds the callback from onShowFileChooser until the next onResume answers it with null and
     * clears it.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null  //上传s图片视频回调

    /**
     * Deletes the file webviewCache.db and webview.db
     */
    private fun clearWebViewCache() {
        // Exceptions from either delete are printed and swallowed, so initView still goes on to
        // load the page.
        try {
            deleteDatabase("webview.db")
            deleteDatabase("webviewCache.db")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun onBindLayout(): Int {
        return R.layout.activity_common_web
    }

    override fun initViewModel(): CommonViewModel {
        val modelFactory =  ViewModelFactory.getInstance(this.application)
        return ViewModelProviders.of(this, modelFactory).get(CommonViewModel::class.java)
    }

    override fun initView() {
        mWebUrl = intent?.getStringExtra("webUrl")
        webTitle = intent?.getStringExtra("webTitle")
        // getBooleanExtra defaults to true, so only an explicit false from the third start
        // overload hides rlRoot; because intent is read with ?., the value is Boolean? and is
        // compared to false.
        val showTitleBar = intent?.getBooleanExtra("showTitleBar",true)
        if (showTitleBar == false){
            mBinding.rlRoot.visibility = View.GONE
        }

        mBinding.webContent.settings.apply {
            allowContentAccess = true
            allowFileAccess = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            useWideViewPort = true
            setLoadWithOverviewMode(true)
            javaScriptEnabled = true
            //support zoom
            setSupportZoom(true)
            domStorageEnabled = true
            setDatabaseEnabled(true)
            // LOAD_NO_CACHE sends every load to the network instead of the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }



        clearWebViewCache()
        // The offline asset is loaded only when both checks hold: the URL equals
        // UrlConfig.getNetErrorUrl() exactly, case included, and NetworkUtils reports no
        // connection; the return then skips the normal load.
        if (mWebUrl.equals(UrlConfig.getNetErrorUrl(), ignoreCase = false)) {
            if (!NetworkUtils.isConnected()) {
                mBinding.webContent.loadUrl("file:android_asset/NetworkErrorAnd.html")
                return
            }
        }
        // If the webUrl extra is missing, mWebUrl is null and nothing is loaded.
        mWebUrl?.let { mBinding.webContent.loadUrl(it) }

    }

    private fun take() {
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.apply {
            // Back walks through the WebView history first and closes the activity only when there
            // is no earlier page.
            btnBack.setOnClickListener{
                if (webContent.canGoBack()) {
                    webContent.goBack()
                } else {
                    finishWeb()
                }
            }
            btnFinish.setOnClickListener{
                finishWeb()
            }
            tvRight.setOnClickListener{
                // Runs the page's global shareTc() through a javascript: URL, so the current page
                // must define that function.
                webContent.loadUrl("javascript:shareTc()")
            }

            // Page scripts reach JsBridge as window.appListener, and only its @JavascriptInterface
            // methods are callable.
            webContent.addJavascriptInterface(JsBridge(activity),"appListener")
            webContent.webViewClient = object :  WebViewClient(){

                // The request-based overload serves newer API levels and the errorCode overload
                // serves older ones; both set the same flag.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    isLoadFailed = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (isLoadFailed) {
                    }
                }
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?,
                                                error: SslError?) {
                    // Cancelling the handler stops the load on any certificate error.
                    handler?.cancel()
                    super.onReceivedSslError(view, handler, error)
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?,
                    failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    isLoadFailed = true
                }
            }
            webContent.webChromeClient = object : WebChromeClient(){
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progressBar.apply {
                        progress = newProgress
                        // For example, progress 40 shows the bar at 40, and 100 hides it.
                        if (newProgress == 100) {
                            visibility = View.GONE //加载完成
                        } else {
                            visibility = View.VISIBLE
                        }
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // A title such as "404 Not Found" or "Server Error" marks the load as failed
                    // and leaves tvTitle unchanged.
                    if (!TextUtils.isEmpty(title) && (title?.lowercase()?.contains("error") == true || title?.contains("404") == true)) {
                        isLoadFailed = true
                        return
                    }
                    if (title != null) {
                        if (mWebUrl?.contains(title) == false && !TextUtils.isEmpty(title)) {
                            tvTitle.text = title
                        } else {
                            tvTitle.text = webTitle
                        }
                    }
                }

                override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?): Boolean {
                    // Returning true tells the WebView the app owns this request; onResume later
                    // answers the stored callback.
                    mUploadCallbackAboveL = filePathCallback
                    take()
                    return true
                }

                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // Confirming at once without a dialog lets the page script continue, and
                    // returning true suppresses the WebView's default alert.
                    result?.confirm()
                    return true
                }

            }
        }
    }

    override fun initViewObservable() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is stopped, detached from its parent and emptied before destroy();
        // exceptions from detaching and emptying are ignored, so destroy() still runs.
        mBinding.webContent.apply {
            stopLoading()
            try {
                (getParent() as ViewGroup)?.removeView(mBinding.webContent)
            } catch (e: Exception) {
            }

            try {
                mBinding.webContent.removeAllViews()
            } catch (e: Exception) {
            }

            destroy()
        }

    }

    override fun onPause() {
        super.onPause()
        mBinding.webContent.onPause()
        // pauseTimers applies to every WebView in the process, and resumeTimers in onResume undoes
        // it.
        mBinding.webContent.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webContent.resumeTimers()
        mBinding.webContent.onResume()
        // A pending chooser callback receives null, which the WebView treats as a cancelled
        // selection, so the page can open the chooser again.
        if (null != mUploadCallbackAboveL) {
            mUploadCallbackAboveL?.onReceiveValue(null)
        }
        mUploadCallbackAboveL = null
    }

    private fun finishWeb() {
        finish()
    }

    /**
     * WebView calls these methods on a background thread, which is why goBack posts its work to
     * the UI thread.
     */
    inner class JsBridge(
        var mActivity: Activity,
    ) {

        @JavascriptInterface
        fun goBack() {
            mActivity.runOnUiThread { mBinding.webContent.goBack() }
        }

        @JavascriptInterface
        fun agreementSignedSuccess() {
            // Shows a confirmation toast, posts AgreementSignedEvent on the default EventBus so
            // subscribers can react, then closes the activity.
            ToastUtil2.showToast("签约成功，可在云仓设置页面查看合同。")
            EventBus.getDefault().post(AppEvents.AgreementSignedEvent())
            finish()
        }

        @JavascriptInterface
        fun jumpToMe() {
            finishWeb()
        }

        @JavascriptInterface
        fun withdrawPolicy() {

        }

        @JavascriptInterface
        fun jumpToShare(img: String, title: String, url: String, subtitle: String) {
        }

    }



    companion object {
        /**
         * The three overloads differ only in the optional extra they add. Without webTitle, the
         * title falls back to null in onReceivedTitle, and without showTitleBar, the bar stays
         * visible.
         */
        fun start(context: Context, webUrl: String){
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("webUrl", webUrl)
            context.startActivity(intent)
        }

        fun start(context: Context, webUrl: String, webTitle : String){
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("webUrl", webUrl)
            intent.putExtra("webTitle", webTitle)
            context.startActivity(intent)
        }

        fun start(context: Context, webUrl: String, showTitleBar: Boolean){
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("webUrl", webUrl)
            intent.putExtra("showTitleBar",showTitleBar)
            context.startActivity(intent)
        }
    }

}
