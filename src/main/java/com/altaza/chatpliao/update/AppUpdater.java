/*
 * Runs an app version check through UpdateAppManager, which uses UpdateHttpUtil for its network
 * calls. The server's version data arrives as VersionBean JSON, and parseJson maps it into the
 * UpdateAppBean the library works with. When a newer version exists, an UpdateDialogFragment is
 * shown on whichever activity is on top. If that dialog reports that storage permission was
 * denied, a confirm dialog offers to open the system permission screen through XXPermissions.
 */
package com.altaza.chatpliao.update;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.appupdata.UpdateDialogFragment;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.main.VersionBean;
import com.altaza.chatpliao.dialog.ConfirmDialog;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import app.common.ToastUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUpdater {

    /**
     * On OK, the permission screen opens without a permission list when deniedPermission is null,
     * and for the listed permissions otherwise. The only caller in this class passes null.
     */
    private static void showStoragePermissionDialog(@NonNull Activity activity, List<String> deniedPermission) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "权限提示");

        confirmDialog.setShowHint("您已永久拒绝存储权限，请前往-设置-权限管理-手动开启存储权限");
        confirmDialog.setOkText("去开启");
        confirmDialog.setCancelText("取消");
        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                if(deniedPermission == null)
                    XXPermissions.startPermissionActivity(activity);
                else
                    XXPermissions.startPermissionActivity(activity, deniedPermission);
            }
        });

        confirmDialog.show();
    }

    /**
     * The type argument only changes the no-update path; any value other than 2 ends silently
     * there.
     */
    public static void updateDiy(Activity activity, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("appKey", "xxx");
        // The "appKey" parameter and GET mode are configured here, but UpdateHttpUtil.asyncGet
        // ignores both url and params and posts to the fixed check endpoint.
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setHttpManager(new UpdateHttpUtil())
                .setUpdateUrl(ApiUrls.CHECK_VERSION_URL)
                .handleException(new ExceptionHandler() {
                    // Exceptions are only printed, so a failed check shows the user nothing.
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(false)
                .setParams(params)
                .setThemeColor(activity.getResources().getColor(R.color.color_F55363))
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    // Cancelling the update dialog triggers no action.
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息参考UpdateAppBean
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // The library's filled update data goes into the bundle under the key
                        // "bean", which is what UpdateDialogFragment.newInstance receives.
                        Bundle arg = new Bundle();
                        arg.putSerializable("bean", updateAppManager.fillUpdateAppData());
                        UpdateDialogFragment ud = UpdateDialogFragment.newInstance(arg);
                        // The dialog is attached to the top activity, not the activity passed in,
                        // and that activity must be a FragmentActivity for the cast to succeed.
                        ud.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "dialog");
                        ud.setOnItemClickLis(new UpdateDialogFragment.OnItemClickListener() {
                            @Override
                            public void onStoragePermissionDenied() {
                                showStoragePermissionDialog(ActivityUtils.getTopActivity(), null);
                            }
                        });
                    }

                    @Override
                    public void noNewApp(String error) {
                        // Only a manual check (type 2) tells the user that no update exists
                        if (2 == type) {
                            ToastUtil2.showToast("当前已经是最新版本");
                        }
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        Gson gson = new Gson();
                        UpdateAppBean updateAppBean = new UpdateAppBean();

                        // The JSON here is a VersionBean that UpdateHttpUtil re-serialized from
                        // the response's data field, so it parses straight back into the same
                        // type.
                        VersionBean versionBean = gson.fromJson(json, VersionBean.class);
                        LogUtils.d("OkGoUpdateHttpUtil", json, JSON.toJSON(versionBean));

                        // Only the value 1 counts as true: update 1 becomes "Yes" and force 1 sets
                        // the constraint to true, while any other value, such as 0 or 2, gives
                        // "No" and false.
                        updateAppBean.setUpdate(1 == versionBean.getUpdate() ? "Yes" : "No")//是否更新Yes,No
                                .setNewVersion(versionBean.getVersion())//新版本号
                                .setApkFileUrl(versionBean.getLink())//下载地址
                                .setUpdateLog(versionBean.getDesc())//更新日志
                                .setConstraint(1 == versionBean.getForce());//是否强制更新

                        return updateAppBean;
                    }
                });

    }
}
