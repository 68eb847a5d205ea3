// Stand-in for FlexibleLayout's com.gavin.view.flexible.callback.OnRefreshListener (not served by any
// registry).
package com.gavin.view.flexible.callback;

public interface OnRefreshListener {
    void onRefreshing();
}
