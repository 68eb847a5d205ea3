/*
 * Ties each of three seek bars to one stored beauty level through bindLevel, which reads the value
 * into the bar and writes it back as it changes.
 */
package com.altaza.chatpliao.ui.face;

import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.faceunity.nama.storage.MmkvPrefs;

/**
 * 美颜设置: the face-beauty levels (0-100) of video calls, kept in the beauty store (MmkvPrefs)
 * under beauty_blur, beauty_white and beauty_red; each change is stored at once.
 */
public class FaceSettingActivity extends BaseActivity {

    public static final String KEY_BLUR = "beauty_blur";
    public static final String KEY_WHITE = "beauty_white";
    public static final String KEY_RED = "beauty_red";

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, FaceSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_setting;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Defaults used while nothing is stored yet: blur 70, white 50, red 30.
        bindLevel(findViewById(R.id.sb_face_blur), KEY_BLUR, 70);
        bindLevel(findViewById(R.id.sb_face_white), KEY_WHITE, 50);
        bindLevel(findViewById(R.id.sb_face_red), KEY_RED, 30);
    }

    private void bindLevel(SeekBar seekBar, String key, int defValue) {
        // The bar starts at the stored value, or at defValue when the key is absent; the listener
        // is not yet attached here.
        seekBar.setProgress(MmkvPrefs.getInt(key, defValue));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only changes the user makes are written; changes set from code report fromUser
                // as false.
                if (fromUser) MmkvPrefs.put(key, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The final position is written once more when the drag ends.
                MmkvPrefs.put(key, bar.getProgress());
            }
        });
    }
}
