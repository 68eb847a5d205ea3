/*
 * A 270 dp wide confirmation dialog for the gift currently chosen in GiftStore. The constructor
 * copies the gift's name, image URL and coin text from GiftStore.getChoiceBean, and loadContent
 * writes them into the bound views along with the receiver line. Only the sure button calls
 * OnItemListener.onSure before closing. Delete and cancel just close the dialog.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.gift.HSvgaBean;
import com.altaza.chatpliao.ui.gift.GiftStore;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.ScreenUtils;

public class SendGiftSureDialog extends BaseDialog {
    @BindView(R.id.iv_gift)
    ImageView ivGift;

    @BindView(R.id.tv_coin)
    TextView tvCoin;

    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;

    @BindView(R.id.tv_content)
    TextView tvContent;


    private int giftCount;
    /**
     * Price text for display. Example: coin 10 with count 3 gives "10 X 3". A count of 1 or less
     * gives "10".
     */
    private String coinText;

    private String receiverName;

    private String giftName;
    private String giftImageUrl;

    public OnItemListener onItemListener;

    public interface OnItemListener {
        void onSure();
        void onCancel();
    }

    public SendGiftSureDialog(Context context, String receiverName, int count) {
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270));
        giftCount = count;


        // Read once at construction, so if GiftStore's choice changes later, the dialog keeps the
        // old gift.
        HSvgaBean hSvgaBean = GiftStore.getChoiceBean();

        if (hSvgaBean != null) {
            giftName = hSvgaBean.getName();
            // The image URL is the host joined directly to the icon path, with nothing added
            // between them.
            giftImageUrl = hSvgaBean.getImage_host() + hSvgaBean.getIcon();

            if (count > 1) {
                coinText = hSvgaBean.getCoin() + " X " + count;
            } else {
                coinText = "" + hSvgaBean.getCoin();
            }
        }

        this.receiverName = receiverName;
    }

    @Override
    protected void loadContent() {
        ImageLoadeUtils.loadImage(mContext, giftImageUrl, ivGift);
        tvCoin.setText("" + coinText);
        tvGiftName.setText(giftName);
        // With a receiver name, the content line is made visible and the name is shown quoted
        // inside an HTML font tag. Without one, generic text is shown and the view's visibility
        // stays as the layout set it.
        if (!TextUtils.isEmpty(receiverName)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(Html.fromHtml("赠送给<font color= \"#F333333\"> '" + receiverName + "'</font>"));
        } else {
            tvContent.setText("赠送给对方");
        }
    }

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    @OnClick({R.id.iv_del, R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // onSure runs before dismiss. With no listener set, the button only closes the
                // dialog.
                if (onItemListener != null) {
                    onItemListener.onSure();
                }
                dismiss();
                break;
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_gift_sure;

    }
}
