// Stand-in for Android-PickerView's com.contrarywind.view.WheelView (not served by any registry); the app
// only names its DividerType.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
