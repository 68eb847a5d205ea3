// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (not served by any registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions = those granted; all = every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions = those refused; never = at least one was refused for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
