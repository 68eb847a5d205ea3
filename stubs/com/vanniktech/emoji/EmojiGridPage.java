// Helper for the served vanniktech emoji 0.8.0 (not a replacement): EmojiGridView, Utils.input and
// EmojiManager.getCategories are package-private there, so app code reaches them through this public
// class in the same package. It is an EmojiGridView that can also be inflated from XML (the library's
// only constructor takes a Context, so the XML id is applied here).
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public class EmojiGridPage extends EmojiGridView {

    public EmojiGridPage(Context context) {
        super(context);
    }

    public EmojiGridPage(Context context, AttributeSet attrs) {
        super(context);
        setId(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID));
    }

    /** Utils.input: types the emoji into the edit text at the cursor. */
    public static void input(EditText editText, Emoji emoji) {
        Utils.input(editText, emoji);
    }

    /** EmojiManager.getInstance().getCategories()[index]; EmojiManager must be installed. */
    public static EmojiCategory category(int index) {
        return EmojiManager.getInstance().getCategories()[index];
    }
}
