/*
 * Runs two user flows on one screen: face verification against the current avatar, and replacing
 * that avatar. Verification goes from the button's avatar-status and permission checks, to
 * getToken for a certify_id, to toIdentity running the face SDK, to refreshResult, which opens the
 * status screen and finishes. Replacement goes from getImage's picker, through onActivityResult to
 * cropping, then compressImages, undateImage's upload, and undateHead, which saves the new avatar.
 * The two flows share myInfo, which feeds the status check and is refreshed on every onResume, and
 * data, whose biz_no refreshResult sends.
 */
package com.altaza.chatpliao.ui.identity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.base.IdentityTokenBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.GlideLoader;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.LoadingDialogUtil;
import com.altaza.chatpliao.utils.OssUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtilsTagKey;
import com.altaza.chatpliao.utils.ToastUtil;
import com.theartofdev.edmodo.cropper.CropImage;

import com.blankj.utilcode.util.LogUtils;
import app.common.ToastUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IdentityHeadActivity extends BaseActivity {
    @BindView(R.id.tv_to_identity_head)
    TextView tvToIdentHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_undate_head)
    TextView tvUndateHead;

    /**
     * Starts as the copy cached in Shareds and is replaced by getUserInfo on each resume; when it
     * is null the avatar-status check is skipped and verification goes ahead.
     */
    private LoginBean.UserInfoBean myInfo;

    /**
     * This code comes back to onActivityResult alongside
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, so the two must stay distinct case labels in the
     * same switch.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102;  // 多图选择

    /**
     * Passes no extras; the screen takes its state from Shareds and the network.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, IdentityHeadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        myInfo = Shareds.getInstance().getMyInfo();
        tvToIdentHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastClick rejects is dropped, so quick repeated taps cannot start
                // several token requests.
                if (!ClickUtils.isFastClick()) return;
                //头像审核状态  1是正在审核 2是审核不通过
                //判断头像是否正在审核中
                if (myInfo != null) {
                    // Only statuses 1 and 2 block here; any other value, or a null myInfo, falls
                    // through to the permission check.
                    if (myInfo.getAvatar_status() == 1) {
                        ToastUtil.showToast("您的头像正在审核中，请等待人工审核通过后再认证");
                        return;
                    } else if (myInfo.getAvatar_status() == 2) {
                        ToastUtil.showToast("您的头像审核不通过，请重新提交头像再认证");
                        return;
                    }
                }
                // getToken runs only once permission is granted; a refusal shows the tip and ends
                // the flow.
                PermissionUtils.checkIdentityPermission(IdentityHeadActivity.this, granted -> {
                    if (granted) {
                        getToken();
                    } else {
                        ToastUtil.showToast(CallConstants.IDENTITY_PERMISSION_TIP);
                    }
                });
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvUndateHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;
                getImage();
            }
        });

    }

    /**
     * Holds the last token response so refreshResult can send its biz_no; while it is null, biz_no
     * goes out as an empty string.
     */
    private IdentityTokenBean data;
    String metaInfos = "";

    private void getToken() {
        // The dialog is closed in both onError and onSuccess, so no server reply leaves it on
        // screen.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "");
        //获取metaInfos
        String metaInfos = ZIMFacade.getMetaInfos(this);
        // refreshResult sends the same vrfy_type and ver values again, so the two requests
        // describe one verification.
        OkGo.<LzyResponse<IdentityTokenBean>>post(ApiUrls.IDENTITY_TOKEN)
                .params("vrfy_type", "2")
                .params("ver", "2")
                .params("metaInfo", metaInfos)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<IdentityTokenBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<IdentityTokenBean>> response) {
                        super.onError(response);
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<IdentityTokenBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // The dialog is closed before this lifecycle check, so it is dismissed
                        // even when the screen is already going away.
                        if (isDestroyed() || isFinishing()) return;
                        if (response == null || response.body() == null) {
                            return;
                        }
                        data = response.body().data;
                        if (data != null) {
                            String certify_id = data.certify_id;
                            // A response whose certify_id is empty ends without a toast, and the
                            // face SDK is never started.
                            if (!TextUtils.isEmpty(certify_id)) {
                                toIdentity(certify_id);
                            }
                        } else {
                            ToastUtil.showToast(" 获取token失败! ");
                        }
                    }
                });
    }

    private void toIdentity(String certify_id) {
        ToastUtil.showToast("正在打开认证界面，请稍等");


        // The callback runs once the SDK finishes, and only then is the server asked for the
        // outcome.
        ZIMFacadeBuilder.create(this).verify(certify_id, true, null, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                // Every branch, default included, calls refreshResult with the same certify_id, so
                // the final result always comes from the server. The branches differ only in their
                // toast, and 1000 is the only code that shows none.
                switch (zimResponse.code) {
                    case 1000:
                        refreshResult(certify_id);
                        break;
                    case 1001:
                        ToastUtil2.showToast("系统错误,请重试");
                        refreshResult(certify_id);
                        break;
                    case 2003:
                        ToastUtil2.showToast("客户端设备时间错误,请重试");
                        refreshResult(certify_id);
                        break;
                    case 2006:
                        ToastUtil2.showToast("刷脸失败,请重试");
                        refreshResult(certify_id);
                        break;
                    case 1003:
                        ToastUtil2.showToast("验证中断,请重试");
                        refreshResult(certify_id);
                        break;
                    case 2002:
                        ToastUtil2.showToast("网络错误,请重试");
                        refreshResult(certify_id);
                        break;
                    default:
                        ToastUtil2.showToast("未知错误,请重试");
                        refreshResult(certify_id);
                }

                return true;
            }
        });
    }

    /**
     * The status passed on depends only on how the HTTP call ends: onSuccess gives 1 and onError
     * gives 2, and the body is not read. Both paths finish this activity, so a verification
     * attempt always leaves the user on the status screen.
     */
    private void refreshResult(String id) {
        OkGo.<LzyResponse>post(ApiUrls.IDENTITY_RESULT)
                .params("vrfy_type", "2")
                .params("biz_no", data == null ? "" : data.getBiz_no())
                .params("ver", "2")
                .params("certify_id", id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        IdentityHeadStatusActivity.toActivity(mContext, 2);
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        IdentityHeadStatusActivity.toActivity(mContext, 1);
                        finish();
                    }
                });
    }

    //获取用户头像
    private void getUserInfo() {
        // NO_CACHE makes every resume ask the server, so a changed avatar_status is seen instead
        // of a stale cached reply.
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                        LogUtils.d(" getUserInfo onError  ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        if (mContext == null || isFinishing() || isDestroyed()) return;
                        if (response.body().data == null) return;
                        // Writing both the field and Shareds means the status check here and any
                        // later reader of Shareds see the same, latest user.
                        myInfo = response.body().data;
                        Shareds.getInstance().setMyInfo(response.body().data);
                        if (response.body().data != null && ivHead != null) {
                            ImageLoadeUtils.loadCornerImage(mContext, response.body().data.getAvatar(), 8, ivHead);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_head;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first resume after init and again on return from the picker, the
        // cropper or the face SDK, reloading the avatar each time.
        getUserInfo();
    }

    // 从相册中选择图片
    private void getImage() {
        // The picker opens only when the camera and media permission is granted.
        PermissionUtils.checkCamaerAndPicPermission(mContext, isHavePermission -> {
            if (isHavePermission) {
                ImagePicker.getInstance()
                        .setTitle("图片")           //设置标题
                        .showCamera(true)           //是否显示摄像头
                        .showImage(true)            //是否显示图片
                        .showVideo(false)           //是否显示视频
                        .setSingleType(true)        //设置图片视频不能同时选择
                        .setMaxCount(0)             //最大选择图片数量
                        .setShowOriginal(false)      //显示原图
                        .setImageLoader(new GlideLoader())       //设置自定义图片加载器，实现 ImageLoader 接口即可
                        .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);         // 请求码
            } else {
                ToastUtil.showToast("请先打开读取媒体权限哦");
            }
        });
    }

    // 对照片进行裁剪
    private void cropImage(List<String> list) {
        if (list == null || list.size() == 0) return;
        // Each path starts its own crop screen with a 1:1 ratio and a minimum window of 1500 by
        // 1500; each result returns separately under the crop request code.
        for (int i = 0; i < list.size(); i++) {
            Uri uri = Uri.fromFile(new File(list.get(i)));
            CropImage.activity(uri)
                    .setAspectRatio(1, 1)
                    .setMinCropWindowSize(1500, 1500)
                    .start(this);
        }
    }

    // 压缩图片
    private void compressImages(List<String> imagesPath) {
        if (imagesPath == null || imagesPath.size() == 0) return;
        for (int i = 0; i < imagesPath.size(); i++) {
            Luban.with(this)
                    .load(imagesPath.get(i))//待压缩图片
                    .ignoreBy(100)  // 不到100k时就不会进行压缩
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and paths ending in .gif are skipped; lowercasing first
                            // makes ".GIF" match as well.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Only a compressed file that exists on disk goes on to upload.
                            if (file != null && file.exists()) {
                                undateImage(file.getPath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = "压缩出错" + e.getMessage();
                            ToastUtil.showToast(msg);
                        }
                    }).launch();
        }
    }

    //修改头像
    private void undateHead(final String poster) {
        // poster is the name returned by the upload, and that bare name is what the server
        // receives. The local cache stores the full address instead: prefix P and name n.jpg give
        // Pn.jpg.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_AVATAR)
                .params("poster",poster) //poster  头像
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        LogUtils.d("updateUserInfo --->> ", "onError");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        LogUtils.d("updateUserInfo --->> ", "onSuccess");
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;

                        final String url = SpUtilsTagKey.getOssPhotoPath() + poster;
                        LogUtils.d(" undateHead =  " + url);
                        LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
                        if (info != null) {
                            //修改头像后 头像状态改为审核中
                            info.setAvatar(url);
                            // With the status set to 1, the verification button refuses until a
                            // later getUserInfo brings a different status from the server.
                            info.setAvatar_status(1);
                            Shareds.getInstance().setMyInfo(info);
                        }
                        // Loading on the UI thread keeps the image view update on the main thread,
                        // whatever thread delivers this callback.
                        runOnUiThread(() -> {
                            ImageLoadeUtils.loadCornerImage(IdentityHeadActivity.this, url, 8, ivHead);
                        });

                    }
                });
    }

    // 把图片上传到服务器
    private void undateImage(String path) {
        // A failed upload is only logged, so the avatar stays as it was.
        OssUtils.putOnePhoto(mContext, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                LogUtils.d(" 上传成功 onSuccess name = " + name);
                undateHead(name);
            }

            @Override
            public void onError(String error) {
                LogUtils.d(" 上传失败 onError ");
            }
        });
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(" onActivityResult -->> ");
        // Cancelled or failed results and a null intent are ignored.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            List<String> image = data.getStringArrayListExtra("selectItems");
            List<String> imagePath = new ArrayList<>();
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_IMAGE_MORE:    // 从相册
                    //先裁剪在压缩
                    cropImage(image);
                    break;
                // The cropped file's path is wrapped in a one-item list for compressImages. That
                // continues the chain of pick, crop, compress, upload and avatar update.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:    // 裁剪完
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    String path = result.getUri().getPath();
                    imagePath.add(path);
                    compressImages(imagePath);
                    imagePath.toString();
                    break;
            }
        }
    }
}
