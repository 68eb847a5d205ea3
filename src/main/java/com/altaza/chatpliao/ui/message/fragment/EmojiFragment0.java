/*
 * Hosts one emoji grid, filled with the first category registered with EmojiManager, and inserts
 * each tapped emoji into an edit box supplied from outside. The generated binding class sets the
 * grid field, init then wires the grid, and setEditText supplies the target box.
 */
package com.altaza.chatpliao.ui.message.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseFragment;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiGridPage;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.VariantEmojiManager;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

public class EmojiFragment0 extends BaseFragment {


    @BindView(R.id.gv_emoji)
    EmojiGridPage gv_emoji;
    private EmojiEditText editText;


    @Override
    public View initView() {
        // Inflated with no parent, so the root's XML layout parameters are not resolved against
        // any container.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_emoji0, null);
    }

    @Override
    public void init() {
        // The click listener reads editText only at tap time, so setEditText may be called after
        // init but must be called before the first tap.
        gv_emoji.init(new OnEmojiClickListener() {
            @Override
            public void onEmojiClick(@NonNull EmojiImageView imageView, @NonNull Emoji emoji) {
                EmojiGridPage.input(editText, emoji);
                imageView.updateEmoji(emoji);
            }
        }, new OnEmojiLongClickListener() {
            @Override
            public void onEmojiLongClick(@NonNull EmojiImageView imageView, @NonNull Emoji emoji) {

            }
        }, EmojiGridPage.category(0), new VariantEmojiManager(getContext()));
    }

    public void setEditText(EmojiEditText editText) {
        this.editText = editText;
    }
}
