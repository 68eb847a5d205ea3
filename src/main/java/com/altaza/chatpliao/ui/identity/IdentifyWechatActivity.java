/*
 * Lets the user enter a WeChat account and attach one screenshot, then submits both to the server.
 * Tapping the image view checks camera and photo permissions and opens ImagePicker under
 * REQUEST_CODE. onActivityResult hands the chosen paths to getResultData, which compresses each
 * one with Luban and passes the result to unLoadImage. unLoadImage uploads the file through
 * OssUtils, keeps the returned remote address in imgOutPos and shows the local file in the image
 * view. submit needs both the typed account and a non-empty imgOutPos, so an upload must finish
 * first; on success it opens AuthCustomerActivity with the returned WechatSubmitBean and closes
 * this screen.
 */
package com.altaza.chatpliao.ui.identity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcw.library.imagepicker.ImagePicker;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.identity.WechatSubmitBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.ui.auth.AuthCustomerActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.GlideLoader;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.OssUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.blankj.utilcode.util.LogUtils;
import app.common.ToastUtil2;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IdentifyWechatActivity extends BaseActivity {
    @BindView(R.id.ed_wechat)
    EditText mEdWechat;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Passed to ImagePicker.start and matched again in onActivityResult; both places must use the
     * same value or picked images are ignored.
     */
    public static final int REQUEST_CODE = 103;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, IdentifyWechatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_wechat;
    }

    @Override
    protected void initData() {
        super.initData();
        // This is only an early-exit guard; no data is loaded when the screen opens.
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }

    }


    /**
     * requestCode is not read here, because the caller has already filtered on REQUEST_CODE.
     */
    private void getResultData(Intent data, int requestCode) {
        if (data == null) {
            return;
        }
        // The picker returns its selection under the "selectItems" key; a missing intent or
        // missing list ends the method with no message.
        List<String> path = data.getStringArrayListExtra("selectItems");
        if (path == null) {
            return;
        }

        // 压缩图片
        for (int i = 0; i < path.size(); i++) {
            // Each selected path starts its own asynchronous compression and upload, so with
            // several paths imgOutPos ends up holding whichever upload finishes last.
            String url = path.get(i);
            // ignoreBy(100) leaves files under about 100 KB uncompressed, and the filter excludes
            // empty paths and GIFs; for example "a.GIF" lowercases to "a.gif" and is excluded.
            Luban.with(this).load(url).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    LogUtils.d(" onStart ");
                }

                @Override
                public void onSuccess(File file) {
                    // The callback can arrive after the user has left, and stopping here avoids
                    // starting an upload for a closed screen.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    if (file == null) {
                        ToastUtil.showToast(" 找不到图片文件，请重试 ");
                        return;
                    }
                    unLoadImage(file);
                }

                @Override
                public void onError(Throwable e) {
                    // A compression failure is only logged, so imgOutPos keeps its earlier value
                    // and the user sees no message.
                    LogUtils.d("压缩出错 Throwable = " + e.getMessage());
                }
            }).launch();
        }
    }

    @OnClick({R.id.iv_wechat, R.id.tv_submit, R.id.iv_back})
    public void onClick(View view) {
        // iv_wechat and tv_submit proceed only when ClickUtils.isFastClick returns true, while
        // back always closes the screen.
        switch (view.getId()) {
            case R.id.iv_wechat:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toImagePicker();
                break;
            case R.id.tv_submit:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                submit();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void submit() {
        // The account is checked first, so when both fields are missing the user sees only the
        // account prompt.
        if (TextUtils.isEmpty(mEdWechat.getText().toString())) {
            ToastUtil.showToast("请输入微信号");
            return;
        }
        String wxNo = mEdWechat.getText().toString();
        // imgOutPos stays null until an upload succeeds; this reset turns null into "" before the
        // screenshot prompt is shown.
        if (TextUtils.isEmpty(imgOutPos)) {
            imgOutPos = "";
            ToastUtil.showToast("请上传微信-我的页面截图");
            return;
        }


        // Sends the typed account as wechat_account and the uploaded remote address, not the local
        // file, as wechat_qrcode; the request is tagged with this activity so OkGo can cancel it
        // by tag.
        OkGo.<LzyResponse<WechatSubmitBean>>post(ApiUrls.SUBMIT_WECHAT)
                .params("wechat_account", wxNo)
                .params("wechat_qrcode",imgOutPos)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WechatSubmitBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<WechatSubmitBean>> response) {
                        super.onError(response);
                        // The exception's message is shown directly as the toast text.
                        ToastUtil.showToast(response.getException().getMessage());
                        LogUtils.d(" onError -->> " + response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WechatSubmitBean>> response) {
                        LogUtils.d(" onSuccess -->>  ");
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        // A missing data payload returns without a toast, which leaves the user on
                        // this screen.
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        ToastUtil.showToast("提交成功");
                        WechatSubmitBean data = response.body().data;
                        // Opens the next step with the server's returned bean and then closes this
                        // screen, so back does not return here.
                        AuthCustomerActivity.toActivity(mContext,data);
                        finish();
                    }
                });

    }

    /**
     * 选择图片
     */

    private void toImagePicker() {
        PermissionUtils.checkCamaerAndPicPermission(mContext, new PermissionUtils.IDynamicNewInterface() {
            @Override
            public void nextPermission(boolean leaguePermission) {
                // When permission is granted, the picker opens for images only and offers a camera
                // option; when it is refused, a fixed permission tip is shown instead.
                if (leaguePermission) {
                    ImagePicker.getInstance()
                            .setTitle("图片")//设置标题
                            .showCamera(true)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setSingleType(true)//设置图片视频不能同时选择
                            .setMaxCount(0)//设置最大选择图片数目
                            .setShowOriginal(false)//设置显示原图按钮
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .start(mContext, REQUEST_CODE);
                } else {
                    ToastUtil2.showToast(CallConstants.PIC_PERMISSION_TIP);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE)) {
            // 图库的返回值
            getResultData(data, requestCode);
        }
    }


    /**
     * 上传图片
     */
    String imgOutPos;

    /**
     * Uploads the compressed file and stores the returned remote address in the field imgOutPos
     * above, which submit later reads.
     */
    private void unLoadImage(final File fileGlide) {
        LogUtils.d(" unLoadImage ");
        final String url = fileGlide.getPath();
        // Rejects a file with an empty path, or one no longer on disk, before any upload starts.
        if (TextUtils.isEmpty(fileGlide.getPath()) || !fileGlide.exists()) {
            ToastUtil.showToast("图片获取失败");
            return;
        }
        LogUtils.d(" loadImage  url = " + url);
        OssUtils.putOnePhoto(this, url, new OssUtils.LoadCallBack() {
            @Override
            public void onError(String str) {
                LogUtils.d(" onError ");
                ToastUtil.showToast("图片上传失败");
            }

            @Override
            public void onSuccess(String url1) {
                // The field is assigned before the empty check, so an empty result also clears any
                // earlier successful address, and submit will ask for the screenshot again.
                imgOutPos = url1;
                if (TextUtils.isEmpty(imgOutPos)) {
                    ToastUtil.showToast("图片上传失败,请重试");
                    return;
                }
                LogUtils.d(" onSuccess  url = " + url);
                // 重新显示图片
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the local compressed file rather than the remote address; the load
                        // is posted to the UI thread because the upload callback is not assumed to
                        // run on the main thread.
                        ImageLoadeUtils.loadImage(url,mIvWechat);
                    }
                });
            }
        });
    }

}
