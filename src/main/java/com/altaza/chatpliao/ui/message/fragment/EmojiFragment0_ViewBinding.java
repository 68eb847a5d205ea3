/*
 * Connects and disconnects the emoji grid view of EmojiFragment0. The constructor looks the view
 * up by id in the inflated layout and assigns it to the fragment's field, and unbind clears that
 * field again.
 */
package com.altaza.chatpliao.ui.message.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;
import com.vanniktech.emoji.EmojiGridPage;

public class EmojiFragment0_ViewBinding implements Unbinder {
  private EmojiFragment0 fragment;

  @UiThread
  public EmojiFragment0_ViewBinding(EmojiFragment0 fragment, View source) {
    this.fragment = fragment;

    fragment.gv_emoji = Utils.findRequiredViewAsType(source, R.id.gv_emoji, "field 'gv_emoji'", EmojiGridPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiFragment0 fragment = this.fragment;
    // A second unbind finds the fragment reference already null and throws instead of silently
    // repeating the work.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.gv_emoji = null;
  }
}
