// Stand-in for FlexibleLayout's com.gavin.view.flexible.callback.OnReadyPullListener (not served by any
// registry): whether the header may stretch now.
package com.gavin.view.flexible.callback;

public interface OnReadyPullListener {
    boolean isReady();
}
