/*
 * Collects the new user's gender and nickname, plus an optional avatar, on two pre-inflated pages
 * held by a pager, then saves them in a chain of requests. The gender step sets the gender field
 * through selectGender and only advances once it is 0 or 1. The profile step prefills the nickname
 * from the cached user info, lets the picker set avatarPath through onActivityResult, and calls
 * submit. submit keeps one loading dialog up through the upload, the avatar save and the info
 * save; each failure branch closes it and leaves the user on the page, and success opens
 * MainActivity and finishes.
 */
package com.altaza.chatpliao.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.ui.main.MainActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.GlideLoader;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.OssUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 完善资料 after the first login (fix_profile != 0), in two steps of a pager the user cannot
 * swipe: the gender (0 female, 1 male, as UserInfoBean keeps it), then the avatar (optional) and
 * nickname. The avatar is uploaded (OSS_UPLOAD) and set with UPDATE_AVATAR, then nick_name and
 * gender are saved with UPDATE_USER_INFO, which completes the profile; MainActivity follows.
 */
public class LoginCompleteInfoActivity extends BaseActivity {

    /**
     * Page indexes into StepAdapter's list; they must match the order of the pages passed to it in
     * init.
     */
    private static final int STEP_GENDER = 0;
    private static final int STEP_PROFILE = 1;
    /**
     * The request code that onActivityResult matches the picker result against.
     */
    private static final int REQUEST_CODE_CHOOSE_AVATAR = 1001;

    /**
     * init uses this without a null check, so ButterKnife must have bound it before init runs.
     */
    @BindView(R.id.vp_content)
    com.altaza.chatpliao.view.NoScrollViewPager vpContent;

    private View genderPage;
    private View profilePage;
    /**
     * -1 until the user picks one.
     */
    private int gender = -1;
    /**
     * Local path of the picked image. Null means no avatar was chosen, and submit then skips the
     * upload.
     */
    private String avatarPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_complete_info;
    }

    @Override
    protected void init() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so the adapter can add them itself. The same two view
        // objects live for the whole screen, so text typed on a page survives moving between
        // steps.
        genderPage = inflater.inflate(R.layout.item_complete_info_gender, vpContent, false);
        profilePage = inflater.inflate(R.layout.item_complete_info_profile, vpContent, false);
        vpContent.setAdapter(new StepAdapter(Arrays.asList(genderPage, profilePage)));

        genderPage.findViewById(R.id.tv_gender_man).setOnClickListener(v -> selectGender(1));
        genderPage.findViewById(R.id.tv_gender_woman).setOnClickListener(v -> selectGender(0));
        // Paints both choices unselected at the start, since gender is still -1.
        showGender();
        genderPage.findViewById(R.id.tv_next).setOnClickListener(v -> {
            if (gender < 0) {
                ToastUtil.showToast("请选择性别");
                return;
            }
            // tv_next is the only code here that moves to STEP_PROFILE, and it needs gender to be
            // 0 or 1, which is the value saveInfo later sends.
            vpContent.setCurrentItem(STEP_PROFILE);
        });

        EditText edtNick = profilePage.findViewById(R.id.edt_nick);
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        // A nickname already on the account is offered for editing; a null cache or an empty name
        // leaves the field blank.
        if (myInfo != null && !TextUtils.isEmpty(myInfo.getNick_name())) {
            edtNick.setText(myInfo.getNick_name());
        }
        profilePage.findViewById(R.id.iv_avatar).setOnClickListener(v -> chooseAvatar());
        profilePage.findViewById(R.id.tv_complete).setOnClickListener(v -> {
            // A false isFastClick drops the tap, so one tap starts one submit chain.
            if (!ClickUtils.isFastClick()) return;
            String nick = edtNick.getText().toString().trim();
            if (nick.isEmpty()) {
                ToastUtil.showToast("请输入昵称");
                return;
            }
            submit(nick);
        });
    }

    private void selectGender(int value) {
        gender = value;
        // Repaints both buttons, so choosing one clears the other's highlight.
        showGender();
    }

    private void showGender() {
        paintChoice(genderPage.findViewById(R.id.tv_gender_man), gender == 1);
        paintChoice(genderPage.findViewById(R.id.tv_gender_woman), gender == 0);
    }

    private static void paintChoice(TextView view, boolean selected) {
        view.setSelected(selected);
        // Sets the selected state and both colours on each call, so every call fully repaints the
        // view.
        view.setBackgroundColor(selected ? Color.parseColor("#FF0A46") : Color.parseColor("#F5F5F5"));
        view.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
    }

    private void chooseAvatar() {
        // The picker starts only once camera and media permissions are granted. A refusal only
        // shows a toast and leaves avatarPath as it was.
        PermissionUtils.checkCamaerAndPicPermission(mContext, isHavePermission -> {
            if (isHavePermission) {
                // Single-image mode with the camera and without video, capped at one item, so the
                // result list holds at most one path.
                ImagePicker.getInstance()
                        .setTitle("头像")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new GlideLoader())
                        .start(mContext, REQUEST_CODE_CHOOSE_AVATAR);
            } else {
                ToastUtil.showToast("请先打开读取媒体权限哦");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, cancellations and null intents are ignored, keeping any
        // avatar chosen earlier.
        if (requestCode != REQUEST_CODE_CHOOSE_AVATAR || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> images = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
        if (images == null || images.isEmpty()) {
            return;
        }
        // Only the first path is used; a later pick replaces the earlier path and its preview.
        avatarPath = images.get(0);
        ImageLoadeUtils.loadImage(mContext, avatarPath, (ImageView) profilePage.findViewById(R.id.iv_avatar));
    }

    /**
     * A chosen avatar goes first, so a failed upload leaves the profile incomplete and the user
     * on this page to try again.
     */
    private void submit(String nick) {
        // Shown once for the whole chain; each branch that ends the chain below closes it.
        showLoadingDialog();
        if (avatarPath == null) {
            saveInfo(nick);
            return;
        }
        // On success the upload hands back a name, which saveAvatar sends as the poster parameter.
        OssUtils.putOnePhoto(mContext, avatarPath, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                saveAvatar(name, nick);
            }

            @Override
            public void onError(String error) {
                // Closing here ends the chain. avatarPath is kept, so tapping complete again
                // retries the upload.
                closeLoadingDialog();
                ToastUtil.showToast("头像上传失败");
            }
        });
    }

    private void saveAvatar(String name, String nick) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_AVATAR)
                .tag(this)
                .params("poster", name)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The dialog is left open here, because saveInfo closes it when its own
                        // request ends.
                        saveInfo(nick);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // super.onError is called so JsonCallback's own error handling still runs
                        // before the dialog closes.
                        super.onError(response);
                        closeLoadingDialog();
                    }
                });
    }

    private void saveInfo(String nick) {
        // Reached either directly when no avatar was chosen, or after UPDATE_AVATAR succeeded; a
        // failed upload or avatar save never gets here.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)
                .tag(this)
                .params("nick_name", nick)
                .params("gender", gender)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        closeLoadingDialog();
                        // The dialog is closed first, then navigation is skipped if the screen is
                        // already going away, so no activity is started from a finishing one.
                        if (isFinishing() || isDestroyed()) return;
                        MainActivity.toActivity();
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * The nickname step goes back to the gender step; from there back leaves as usual.
     */
    @Override
    public void onBackPressed() {
        if (vpContent != null && vpContent.getCurrentItem() == STEP_PROFILE) {
            // Returning here keeps the screen open and keeps the chosen gender.
            vpContent.setCurrentItem(STEP_GENDER);
            return;
        }
        super.onBackPressed();
    }

    private static class StepAdapter extends PagerAdapter {
        private final List<View> pages;

        StepAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the view itself, so an identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            // Adds the pre-inflated view. destroyItem must remove it first, because adding a view
            // that still has a parent throws.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
