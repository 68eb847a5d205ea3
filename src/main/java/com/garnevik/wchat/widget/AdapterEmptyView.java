/*
 * Empty view for a list adapter (BaseQuickAdapter.setEmptyView): the common empty page
 * (common_layout_empty), filled from a DialogConfig the same way the status pages fill it.
 */
package com.garnevik.wchat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altaza.asda.common.R;

import app.dialog.DialogConfig;

public class AdapterEmptyView extends FrameLayout {

    private final ImageView imgNoData;
    private final TextView tvTips;
    private final TextView tvTitle;
    private final TextView btn;

    public AdapterEmptyView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.common_layout_empty, this, true);
        imgNoData = findViewById(R.id.img_no_data);
        tvTips = findViewById(R.id.tv_tips);
        tvTitle = findViewById(R.id.tv_title);
        btn = findViewById(R.id.stv_btn);
    }

    /**
     * A zero iconRes or type keeps the layout's image or background; an empty title or button
     * text hides that view.
     */
    public void setEmptyBean(DialogConfig config) {
        if (config == null) {
            return;
        }
        if (config.iconRes != 0) {
            imgNoData.setImageResource(config.iconRes);
        }
        tvTips.setText(config.message);
        if (!TextUtils.isEmpty(config.title)) {
            tvTitle.setText(config.title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(config.buttonText)) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(config.buttonText);
            btn.setOnClickListener(v -> {
                if (config.listener != null) {
                    config.listener.onClick();
                }
            });
        } else {
            btn.setVisibility(View.GONE);
        }
        if (config.type != 0) {
            setBackgroundResource(config.type);
        }
    }
}
