/*
 * Binds SettingActivity's view fields and its onClick handler, and undoes both in unbind. For each
 * id that has a click handler, the constructor keeps the found view in a field of its own and
 * attaches a DebouncingOnClickListener that forwards to activity.onClick; unbind later uses those
 * fields to remove the listeners. Ids that only need a field are assigned directly, while ids that
 * only need a click (tvaccountserc, tvplayprice, tvsettingfecebeaut, tvaboutapp, tvsetsayhello)
 * get no activity field at all.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity activity;
    /**
     * Views that carry a forwarded click listener, kept only so that unbind can detach it.
     */
    private View sysSettingView;
    private View notiSwitchView;
    private View accountSecurityView;
    private View playPriceView;
    private View faceBeautyView;
    private View aboutAppView;
    private View sayHelloView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity activity) {
        // Uses the window's decor view as the root, so binding must happen after the layout has
        // been set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity activity, View source) {
        this.activity = activity;
        activity.llzfdashan = Utils.findRequiredViewAsType(source, R.id.llzfdashan, "field 'llzfdashan'", LinearLayout.class);
        activity.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        // tv_sys_setting needs both a field and a click handler, so it is looked up once, cast for
        // the field, and that same view gets the listener.
        View  view = Utils.findRequiredView(source, R.id.tv_sys_setting, "field 'tv_sys_setting' and method 'onClick'");
        activity.tv_sys_setting = Utils.castView(view, R.id.tv_sys_setting, "field 'tv_sys_setting'", TextView.class);
        sysSettingView = view;
        // DebouncingOnClickListener calls doClick; every forwarded click ends up in the same
        // activity.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tv_black = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tv_black'", TextView.class);
        activity.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        activity.tvqsn = Utils.findRequiredViewAsType(source, R.id.tvqsn, "field 'tvqsn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivnotiswich, "field 'ivnotiswich' and method 'onClick'");
        activity.ivnotiswich = Utils.castView(view, R.id.ivnotiswich, "field 'ivnotiswich'", ImageView.class);
        notiSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // These ids are looked up only to attach the click; findRequiredView still fails if the
        // layout is missing any of them.
        view = Utils.findRequiredView(source, R.id.tvaccountserc, "method 'onClick'");
        accountSecurityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvplayprice, "method 'onClick'");
        playPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvsettingfecebeaut, "method 'onClick'");
        faceBeautyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvaboutapp, "method 'onClick'");
        aboutAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvsetsayhello, "method 'onClick'");
        sayHelloView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity activity = this.activity;
        // The activity reference is cleared on the first call, so a second unbind throws rather
        // than clearing twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.llzfdashan = null;
        activity.tv_logout = null;
        activity.tv_sys_setting = null;
        activity.tv_black = null;
        activity.iv_back = null;
        activity.tvqsn = null;
        activity.ivnotiswich = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // callbacks that capture the activity.
        sysSettingView.setOnClickListener(null);
        sysSettingView = null;
        notiSwitchView.setOnClickListener(null);
        notiSwitchView = null;
        accountSecurityView.setOnClickListener(null);
        accountSecurityView = null;
        playPriceView.setOnClickListener(null);
        playPriceView = null;
        faceBeautyView.setOnClickListener(null);
        faceBeautyView = null;
        aboutAppView.setOnClickListener(null);
        aboutAppView = null;
        sayHelloView.setOnClickListener(null);
        sayHelloView = null;
    }
}
