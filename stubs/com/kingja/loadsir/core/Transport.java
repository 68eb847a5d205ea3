// Stand-in for LoadSir's com.kingja.loadsir.core.Transport (not served by any registry): a change applied
// to a status page's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
