/*
 * Edits the greetings sent on my behalf. initData loads SAY_HELLO_INFO, and show() draws the text
 * lines and the voice state from the reply. Each edit posts SAY_HELLO_SAVE with an op of add, del
 * or voice, and save() draws the returned state the same way, so the screen never changes its
 * lists locally. mBean keeps the last state, and the preset popup takes its choices from it.
 */
package com.altaza.chatpliao.ui.message.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.adapter.EditTextSHAdapter;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.base.httpbean.SayHelloBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.PubVoiceDialog;
import com.altaza.chatpliao.popwindow.YuanAutoMsgPopWindow;
import com.altaza.chatpliao.utils.OssUtils;
import com.altaza.chatpliao.utils.SpUtilsTagKey;
import com.altaza.chatpliao.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 打招呼设置 (SettingActivity tvsetsayhello, ChatGuideAccostDialog): the greetings START_CHAT and
 * the automatic accosts send for me. Text lines are added (typed, or picked from the server's
 * presets in YuanAutoMsgPopWindow) and deleted one by one; one voice clip is recorded with
 * PubVoiceDialog, uploaded and saved, or deleted. Every change goes to SAY_HELLO_SAVE, whose
 * reply is the new state.
 */
public class SayHelloSettingActivity extends BaseActivity {

    private EditText mEtContent;
    private TextView mTvVoice;
    private TextView mTvVoiceDel;
    private EditTextSHAdapter mAdapter;
    private YuanAutoMsgPopWindow mPresetPop;
    /**
     * Last state from the server; null until the first reply, which keeps the preset button inert.
     */
    private SayHelloBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_say_hello_setting;
    }

    @Override
    protected void init() {
        mEtContent = findViewById(R.id.et_say_hello);
        mTvVoice = findViewById(R.id.tv_sh_voice);
        mTvVoiceDel = findViewById(R.id.tv_sh_voice_del);
        RecyclerView recyclerView = findViewById(R.id.rv_say_hello);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EditTextSHAdapter();
        recyclerView.setAdapter(mAdapter);
        // Only the delete icon counts; the row position is sent as the index, and it matches the
        // server's order because the list shown is always the server's msg_arr.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete_item) {
                save(OkGo.<LzyResponse<SayHelloBean>>post(ApiUrls.SAY_HELLO_SAVE).params("op", "del").params("index", position));
            }
        });

        findViewById(R.id.iv_sh_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_sh_add).setOnClickListener(v -> addText());
        findViewById(R.id.tv_sh_preset).setOnClickListener(this::showPresets);
        findViewById(R.id.tv_sh_record).setOnClickListener(v -> recordVoice());
        // Deleting the voice is a voice op with empty content.
        mTvVoiceDel.setOnClickListener(v ->
                save(OkGo.<LzyResponse<SayHelloBean>>post(ApiUrls.SAY_HELLO_SAVE).params("op", "voice").params("content", "")));
    }

    @Override
    protected void initData() {
        OkGo.<LzyResponse<SayHelloBean>>post(ApiUrls.SAY_HELLO_INFO)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SayHelloBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SayHelloBean>> response) {
                        show(response.body() == null ? null : response.body().data);
                    }
                });
    }

    private void show(SayHelloBean bean) {
        // An empty reply keeps the previous state on screen, and a closing screen is not drawn.
        if (bean == null || isFinishing()) {
            return;
        }
        mBean = bean;
        mAdapter.setList(bean.getMsg_arr() == null ? new ArrayList<>() : bean.getMsg_arr());
        // A voice counts as set only with a non-empty link; the label then shows its duration and
        // the delete button appears.
        boolean hasVoice = bean.getVoice() != null && !TextUtils.isEmpty(bean.getVoice().getLink());
        mTvVoice.setText(hasVoice ? getString(R.string.msg_say_hello_voice_set, bean.getVoice().getDuration())
                : getString(R.string.msg_say_hello_no_voice));
        mTvVoiceDel.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
    }

    private void save(PostRequest<LzyResponse<SayHelloBean>> request) {
        // Every edit goes through here, so the reply replaces the whole screen state just as the
        // first load does.
        request.tag(this).execute(new JsonCallback<LzyResponse<SayHelloBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SayHelloBean>> response) {
                show(response.body() == null ? null : response.body().data);
            }
        });
    }

    private void addText() {
        String content = mEtContent.getText().toString().trim();
        // Blank input is refused with the hint toast.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getString(R.string.msg_say_hello_hint));
            return;
        }
        // The box is cleared as the request goes out, without waiting for the reply.
        mEtContent.setText("");
        save(OkGo.<LzyResponse<SayHelloBean>>post(ApiUrls.SAY_HELLO_SAVE).params("op", "add").params("content", content));
    }

    /**
     * The server's ready-made greetings; a picked one goes into the edit box.
     */
    private void showPresets(View anchor) {
        // No presets until the info has loaded.
        if (mBean == null || mBean.getPresets() == null) {
            return;
        }
        // The popup is made once and reused; its listener fills the edit box and puts the cursor
        // at the end.
        if (mPresetPop == null) {
            mPresetPop = new YuanAutoMsgPopWindow(this);
            mPresetPop.setOnItemClickListener(text -> {
                mEtContent.setText(text);
                mEtContent.setSelection(text.length());
            });
        }
        mPresetPop.show(mBean.getPresets(), anchor);
    }

    /**
     * PubVoiceDialog records the clip; it is uploaded, and its URL and length are saved.
     */
    private void recordVoice() {
        new PubVoiceDialog((FragmentActivity) mContext, (time, filePath) -> {
            // An empty path or a zero length ends the recording without an upload.
            if (TextUtils.isEmpty(filePath) || time <= 0) {
                return;
            }
            OssUtils.putOnePhoto(mContext, filePath, new OssUtils.LoadCallBack() {
                @Override
                public void onSuccess(String name) {
                    // The saved content is the upload path prefix joined with the uploaded name,
                    // with the recorded length as duration.
                    save(OkGo.<LzyResponse<SayHelloBean>>post(ApiUrls.SAY_HELLO_SAVE).params("op", "voice")
                            .params("content", SpUtilsTagKey.getOssPhotoPath() + name).params("duration", time));
                }

                @Override
                public void onError(String error) {
                    // An upload error is shown as a toast and nothing is saved.
                    ToastUtil.showToast(error);
                }
            });
        }).show();
    }
}
