/*
 * Shows the reward from a sign-in reply. The constructor fixes a centred width of three quarters
 * of the screen, and initView writes "+num name", loads the icon and wires the OK button to close.
 */
package com.altaza.chatpliao.dialog.redPack;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.redPack.RedPackSignBean;
import com.altaza.chatpliao.dialog.BaseDialog;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.ScreenUtils;

/**
 * 签到成功: the reward of today's sign-in (RED_PACK_SIGN), e.g. "+20金币".
 */
public class DaySignSuccessDialog extends BaseDialog {

    private final RedPackSignBean signBean;

    public DaySignSuccessDialog(@NonNull Context context, RedPackSignBean signBean) {
        // Example: a 1080 px screen gives 1080 × 3 / 4 = 810 px.
        super(context, MODE_CENTER, ScreenUtils.getScreenWidth(context) * 3 / 4);
        this.signBean = signBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_day_sign_success;
    }

    @Override
    protected void initView() {
        TextView tvContent = findViewById(R.id.tv_content);
        ImageView ivIcon = findViewById(R.id.iv_icon);
        // A null bean leaves the text and icon as inflated; OK still closes.
        if (signBean != null) {
            // Example: num 5 with a null name shows "+5", because a null name adds nothing.
            tvContent.setText("+" + signBean.getNum() + (signBean.getName() == null ? "" : signBean.getName()));
            ImageLoadeUtils.loadImage(mContext, signBean.getIcon(), ivIcon);
        }
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
