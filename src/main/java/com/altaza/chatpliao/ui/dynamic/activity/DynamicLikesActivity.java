/*
 * Only hosts the list: the moment id from the intent is handed to DynamicLikesFragment, which is
 * placed into fl_dynamic_likes.
 */
package com.altaza.chatpliao.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.ui.dynamic.fragment.DynamicLikesFragment;

/**
 * The likers of one moment (likeListUrl), opened from a like in the dynamic notifications; the
 * list itself is DynamicLikesFragment.
 */
public class DynamicLikesActivity extends BaseActivity {

    public static void toActivity(Context context, int momentId) {
        Intent intent = new Intent(context, DynamicLikesActivity.class);
        // init reads this extra back with 0 as the default when it is absent.
        intent.putExtra("moment_id", momentId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_likes;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_home_title)).setText(R.string.home_dy_likes_title);
        findViewById(R.id.iv_home_title_back).setOnClickListener(v -> finish());
        // commitNow attaches the fragment before init returns. If the extra is missing, the
        // fragment gets moment id 0.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_dynamic_likes, DynamicLikesFragment.getInstance(getIntent().getIntExtra("moment_id", 0)))
                .commitNow();
    }
}
