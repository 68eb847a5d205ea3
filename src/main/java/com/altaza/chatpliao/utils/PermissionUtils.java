/*
 * Each builder instance wraps one blankj PermissionUtils created in the constructor. rationale,
 * callback and theme each wrap the app's listener in blankj's interface, register it on that
 * delegate and return this; request then starts with whatever was registered. The static check
 * helpers build their own separate blankj request through requestAll, whose SimpleCallback result
 * reaches an RxJava Consumer through deliver; the INewInterface and IDynamicNewInterface variants
 * wrap their listener in such a Consumer. isGranted only checks, expanding group names first.
 */
package com.altaza.chatpliao.utils;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.UtilsTransActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's runtime-permission requests. The builder part (permission / rationale / callback /
 * theme / request) is blankj's PermissionUtils under the app's own listener types; the check*
 * helpers ask for the permissions one feature needs and report a single granted flag. Names may
 * be permission groups of PermissionConstants ("STORAGE", "CAMERA", ...) or single permissions.
 * Only permissions declared in the manifest can be granted.
 */
public final class PermissionUtils {

    /**
     * Set once; every builder method configures this same delegate.
     */
    private final com.blankj.utilcode.util.PermissionUtils mDelegate;

    private PermissionUtils(String... permissions) {
        mDelegate = com.blankj.utilcode.util.PermissionUtils.permission(permissions);
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(final OnRationaleListener listener) {
        // A null listener is ignored and leaves any rationale already set on the delegate in
        // place.
        if (listener != null) {
            mDelegate.rationale(new com.blankj.utilcode.util.PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                    // The user's choice is forwarded unchanged to blankj's ShouldRequest, which
                    // decides whether the request continues.
                    listener.rationale(activity, new OnRationaleListener.ShouldRequest() {
                        @Override
                        public void again(boolean again) {
                            shouldRequest.again(again);
                        }
                    });
                }
            });
        }
        return this;
    }

    public PermissionUtils callback(final FullCallback callback) {
        if (callback != null) {
            mDelegate.callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    callback.onGranted(permissionsGranted);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    callback.onDenied(permissionsDeniedForever, permissionsDenied);
                }
            });
        }
        return this;
    }

    public PermissionUtils theme(final ThemeCallback callback) {
        if (callback != null) {
            mDelegate.theme(new com.blankj.utilcode.util.PermissionUtils.ThemeCallback() {
                @Override
                public void onActivityCreate(Activity activity) {
                    callback.onActivityCreate(activity);
                }
            });
        }
        return this;
    }

    /**
     * The calls before this only configure mDelegate; nothing is shown to the user until here.
     */
    public void request() {
        mDelegate.request();
    }

    /**
     * True when every permission named is granted; a group name stands for all of its
     * permissions, e.g. isGranted("STORAGE").
     */
    public static boolean isGranted(String... permissions) {
        List<String> all = new ArrayList<>();
        for (String permission : permissions) {
            // An empty result means the name is not a known group, so it is checked as one
            // permission; e.g. isGranted("STORAGE", Manifest.permission.CAMERA) checks the storage
            // group's permissions plus CAMERA.
            String[] group = PermissionConstants.getPermissions(permission);
            if (group.length == 0) {
                all.add(permission);
            } else {
                for (String p : group) {
                    all.add(p);
                }
            }
        }
        return com.blankj.utilcode.util.PermissionUtils.isGranted(all.toArray(new String[0]));
    }

    //视频通话: 相机 + 麦克风
    public static void checkVideoPermission(FragmentActivity activity, Consumer<Boolean> consumer) {
        // requestAll accepts both plain manifest permissions and group names, because blankj's
        // permission() takes either.
        requestAll(consumer, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    //语音通话: 麦克风
    public static void checkSoundPermission(FragmentActivity activity, Consumer<Boolean> consumer) {
        requestAll(consumer, Manifest.permission.RECORD_AUDIO);
    }

    //选图 / 拍照: 相机 + 存储
    public static void checkCamaerAndPicPermission(Activity activity, final IDynamicNewInterface listener) {
        requestAll(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (listener != null) {
                    listener.nextPermission(granted);
                }
            }
        }, PermissionConstants.CAMERA, PermissionConstants.STORAGE);
    }

    //实名 / 真人认证 (人脸识别): 相机
    public static void checkIdentityPermission(Activity activity, final INewInterface listener) {
        requestAll(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (listener != null) {
                    listener.nextPermission(granted);
                }
            }
        }, PermissionConstants.CAMERA);
    }

    /**
     * Asks for the permissions (at once when already granted) and hands the consumer true only if
     * all of them are granted.
     */
    private static void requestAll(final Consumer<Boolean> consumer, String... permissions) {
        // A new blankj request is made for each call, unrelated to any builder instance;
        // SimpleCallback reports only granted or denied, without FullCallback's permission lists.
        com.blankj.utilcode.util.PermissionUtils.permission(permissions)
                .callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        deliver(consumer, true);
                    }

                    @Override
                    public void onDenied() {
                        deliver(consumer, false);
                    }
                })
                .request();
    }

    private static void deliver(Consumer<Boolean> consumer, boolean granted) {
        // Without a consumer the result is dropped, though the request was still made.
        if (consumer == null) {
            return;
        }
        // RxJava's Consumer.accept declares Exception, so it must be caught here; a consumer that
        // throws is only logged, and the permission callback returns normally.
        try {
            consumer.accept(granted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers implement these app-level interfaces; the builder methods adapt them to blankj's
     * counterparts.
     */
    public interface OnRationaleListener {
        void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface ThemeCallback {
        void onActivityCreate(Activity activity);
    }

    /**
     * IDynamicNewInterface and INewInterface have the same single method;
     * checkCamaerAndPicPermission takes the first and checkIdentityPermission the second.
     */
    public interface IDynamicNewInterface {
        void nextPermission(boolean granted);
    }

    public interface INewInterface {
        void nextPermission(boolean granted);
    }
}
