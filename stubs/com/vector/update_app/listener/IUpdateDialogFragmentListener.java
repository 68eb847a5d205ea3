// Stand-in for update-app's com.vector.update_app.listener.IUpdateDialogFragmentListener (not served by
// any registry).
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
