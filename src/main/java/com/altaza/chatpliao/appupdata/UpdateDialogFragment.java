/*
 * Builds the update dialog's views in code, reads the UpdateAppBean from the fragment arguments in
 * onCreate, and runs at most one download at a time through the bean's HttpManager. The
 * mDownloading flag is shared between the click handler and the download callbacks. It is set just
 * before the download starts and cleared on error or on completion, so taps while a download runs
 * do nothing. The permission launcher's result either starts the download or hands the refusal to
 * the listener. The callbacks touch the views only while the fragment is added.
 */
package com.altaza.chatpliao.appupdata;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;

import java.io.File;

/**
 * The "new version" dialog (AppUpdater): shows the version and its change log with 立即更新 and
 * 以后再说 (hidden for a forced update, which also cannot be dismissed). 立即更新 downloads the APK
 * through the bean's HttpManager (UpdateHttpUtil, an OkGo FileCallback) into the bean's target
 * folder, shows the progress, and opens the installer when the file is complete. Below Android 10
 * the storage permission is asked first; a refusal is passed to OnItemClickListener.
 */
public class UpdateDialogFragment extends DialogFragment {

    /**
     * Arguments key that onCreate reads the bean from, so callers of newInstance must put the
     * UpdateAppBean under this same key.
     */
    private static final String KEY_BEAN = "bean";

    /**
     * Null when there were no arguments or they held no bean; onCreateView then shows an empty
     * change log, and startUpdate returns at once.
     */
    private UpdateAppBean mUpdateApp;
    /**
     * May stay null, in which case a refused storage permission is dropped without any notice.
     */
    private OnItemClickListener mOnItemClickListener;
    private TextView mTvUpdate;
    private TextView mTvCancel;
    private ProgressBar mProgressBar;
    /**
     * True from the start of download() until onError or onResponse, so startUpdate ignores a
     * second tap instead of starting a parallel download.
     */
    private boolean mDownloading;

    /**
     * registerForActivityResult has to be called before the fragment reaches CREATED, which is why
     * the launcher is built in a field initializer and not inside startUpdate.
     */
    private final ActivityResultLauncher<String> mStoragePermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    download();
                } else if (mOnItemClickListener != null) {
                    mOnItemClickListener.onStoragePermissionDenied();
                }
            });

    /**
     * @param args holds the UpdateAppBean under "bean"
     */
    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnItemClickLis(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUpdateApp = (UpdateAppBean) getArguments().getSerializable(KEY_BEAN);
        }
        // A forced (constraint) update turns off dismissal by back press or outside touch; with no
        // bean the dialog stays cancelable.
        setCancelable(mUpdateApp == null || !mUpdateApp.isConstraint());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // The transparent window background lets the rounded white drawable of the root show
            // its corners instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int padding = SizeUtils.dp2px(20);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(SizeUtils.dp2px(10));
        root.setBackground(bg);
        root.setMinimumWidth(SizeUtils.dp2px(280));

        TextView title = new TextView(requireContext());
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        String version = mUpdateApp == null ? "" : mUpdateApp.getNewVersion();
        // An empty or missing version gives plain 发现新版本; version 2.1 gives 发现新版本 V2.1.
        title.setText(TextUtils.isEmpty(version) ? "发现新版本" : "发现新版本 V" + version);
        root.addView(title);

        TextView log = new TextView(requireContext());
        log.setTextColor(Color.parseColor("#666666"));
        log.setTextSize(14);
        log.setPadding(0, padding / 2, 0, padding / 2);
        // Shows at most ten lines, and the ScrollingMovementMethod on the next line lets a longer
        // change log scroll inside the TextView.
        log.setMaxLines(10);
        log.setMovementMethod(new ScrollingMovementMethod());
        log.setText(mUpdateApp == null ? "" : mUpdateApp.getUpdateLog());
        root.addView(log);

        // Uses the horizontal style with max 100 so onProgress can set a percentage; it stays
        // hidden until onBefore.
        mProgressBar = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.GONE);
        root.addView(mProgressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvUpdate = button("立即更新", Color.parseColor("#F55363"), Color.WHITE);
        mTvUpdate.setOnClickListener(v -> startUpdate());
        root.addView(mTvUpdate);

        mTvCancel = button("以后再说", Color.TRANSPARENT, Color.parseColor("#999999"));
        mTvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        // Hidden for a forced update, which matches setCancelable in onCreate and leaves no way to
        // close the dialog.
        mTvCancel.setVisibility(mUpdateApp != null && mUpdateApp.isConstraint() ? View.GONE : View.VISIBLE);
        root.addView(mTvCancel);
        return root;
    }

    /**
     * Builds a full-width, 44dp high pill-shaped label with a 10dp top margin, used for both
     * action buttons.
     */
    private TextView button(String text, int background, int textColor) {
        TextView button = new TextView(requireContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(background);
        bg.setCornerRadius(SizeUtils.dp2px(22));
        button.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));
        lp.topMargin = SizeUtils.dp2px(10);
        button.setLayoutParams(lp);
        return button;
    }

    private void startUpdate() {
        // Does nothing while a download runs, without a bean, or without an APK URL.
        if (mDownloading || mUpdateApp == null || TextUtils.isEmpty(mUpdateApp.getApkFileUrl())) {
            return;
        }
        // Below Android 10, writing into the target folder needs WRITE_EXTERNAL_STORAGE; when it
        // is missing, the launcher asks for it and its callback calls download() on grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        download();
    }

    private void download() {
        HttpManager httpManager = mUpdateApp.getHttpManager();
        // Without an HttpManager nothing starts and mDownloading stays false, so a later tap
        // simply tries again.
        if (httpManager == null) {
            return;
        }
        String url = mUpdateApp.getApkFileUrl();
        // Takes the text after the last slash, so files/app-2.1.apk gives app-2.1.apk; if the URL
        // has no slash, lastIndexOf returns -1 and the whole URL is kept. A name that does not end
        // in .apk falls back to update_<version>.apk, for example update_2.1.apk.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (!fileName.endsWith(".apk")) {
            fileName = "update_" + mUpdateApp.getNewVersion() + ".apk";
        }
        // Set before the call, so that a callback that runs at once and resets the flag is not
        // overwritten afterwards.
        mDownloading = true;
        httpManager.download(url, mUpdateApp.getTargetPath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                // Callbacks can arrive after the dialog was dismissed, so each view update is
                // guarded by isAdded.
                if (isAdded()) {
                    mProgressBar.setProgress(0);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mTvUpdate.setText("正在下载...");
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (isAdded()) {
                    // Treats progress as a fraction from 0 to 1, so 0.375 becomes 38 on the 0 to
                    // 100 bar.
                    mProgressBar.setProgress(Math.round(progress * 100));
                }
            }

            @Override
            public void onError(String error) {
                // Cleared first so that the next tap on 下载失败，点击重试 passes the guard in startUpdate
                // and downloads again.
                mDownloading = false;
                if (isAdded()) {
                    mProgressBar.setVisibility(View.GONE);
                    mTvUpdate.setText("下载失败，点击重试");
                }
            }

            @Override
            public void onResponse(File file) {
                mDownloading = false;
                if (isAdded()) {
                    mProgressBar.setProgress(100);
                    mTvUpdate.setText("立即安装");
                    // Rebinding the button makes later taps reopen the installer for the same file
                    // instead of downloading it again.
                    mTvUpdate.setOnClickListener(v -> AppUtils.installApp(file));
                }
                // Opens the installer even when the fragment is no longer added, since the file is
                // complete by now.
                AppUtils.installApp(file);
                // A forced update stays open, so the installer can be opened again.
                if (isAdded() && !mUpdateApp.isConstraint()) {
                    // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would
                    // throw if this callback lands after onSaveInstanceState.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * The only event reported back to the caller of setOnItemClickLis is the storage refusal.
     */
    public interface OnItemClickListener {
        //存储权限被拒绝
        void onStoragePermissionDenied();
    }
}
