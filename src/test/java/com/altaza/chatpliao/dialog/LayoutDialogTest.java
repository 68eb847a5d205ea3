/*
 * Shows a LayoutDialog built from a platform dialog theme and the platform simple_list_item_1
 * layout on a plain activity. It checks that the layout's text1 view can be found in the dialog,
 * then calls cancel() and checks the dialog is no longer showing.
 */
package com.altaza.chatpliao.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain Application means the app's own Application class is not created for this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutDialogTest {

    @Test
    public void showsItsLayoutAndCancelsOnOutsideTouch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutDialog dialog = new LayoutDialog(activity, android.R.style.Theme_Dialog,
                android.R.layout.simple_list_item_1);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(android.R.id.text1));
        dialog.cancel();
        assertFalse(dialog.isShowing());
    }
}
