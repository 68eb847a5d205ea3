// Stand-in for update-app's com.vector.update_app.listener.ExceptionHandler (not served by any registry).
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
