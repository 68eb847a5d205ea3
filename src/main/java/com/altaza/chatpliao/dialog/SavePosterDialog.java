/*
 * A centered, full-width dialog that shows a poster loaded from a URL and saves it to the phone
 * album when its button is tapped. onCreate sets the layout and window, finds the views, then
 * starts the image load. The save tap checks storage permission first. When permission is missing,
 * it shows an explanation dialog whose confirm button starts the system request. Saving happens
 * once permission is held or has just been granted.
 */
package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import java.util.List;

public class SavePosterDialog extends Dialog {
    private TextView saveButton;
    /**
     * Kept as the Activity passed in, so the explanation dialog is hosted by that screen.
     */
    private Context context;
    private ImageView posterView;
    private String imageUrl;

    public SavePosterDialog(@NonNull Activity context, String imageUrl) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    private void savePoster() {
        // When storage permission is already granted, no explanation is shown and the poster is
        // saved straight away.
        if (!PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
            //请求存储权限
            PermissionExplainDialog dialog =new PermissionExplainDialog(context,"访问存储权限，此权限用于保存邀请图片使用");
            dialog.setOnclickLister(new PermissionExplainDialog.ExplainClickListener() {
                @Override
                public void onSureClick() {
                    PermissionUtils.permission(PermissionConstants.STORAGE)
                            .rationale(new PermissionUtils.OnRationaleListener() {
                                @Override
                                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                    // again(true) goes on with the system request whenever a
                                    // rationale step comes up.
                                    shouldRequest.again(true);
                                }
                            })
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    saveToAlbum();
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    ToastUtil.showToast("您已拒绝存储权限，保存失败，请打开权限后重试。");
                                }
                            })
                            .theme(new PermissionUtils.ThemeCallback() {
                                @Override
                                public void onActivityCreate(Activity activity) {
                                    // Makes the helper activity that hosts the permission request
                                    // full screen.
                                    ScreenUtils.setFullScreen(activity);
                                }
                            })
                            .request();
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();
        } else {
            saveToAlbum();
        }
    }

    /**
     * Saves the bitmap of posterView as currently drawn, not the file at imageUrl, and says
     * whether the album took it.
     */
    private void saveToAlbum() {
        if (ImageUtils.save2Album(ImageUtils.view2Bitmap(posterView), Bitmap.CompressFormat.PNG) != null) {
            ToastUtil.showToast("保存成功，请在手机相册里查看");
        } else {
            ToastUtil.showToast("保存失败，请稍后重试");
        }
    }

    private void loadPoster() {
        // With no URL, the image view keeps whatever the layout shows.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageLoadeUtils.loadImage(imageUrl, posterView);
    }

    private void initViews() {
        posterView = findViewById(R.id.ivurl);
        saveButton = findViewById(R.id.tv_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick();
            }
        });
    }

    private void onSaveClick() {
        LogUtils.iTag("savePhoto", posterView);
        savePoster();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_poster);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        // The views exist only after setContentView, and loadPoster needs posterView, so these
        // calls must come in this order.
        initViews();
        loadPoster();
    }
}
