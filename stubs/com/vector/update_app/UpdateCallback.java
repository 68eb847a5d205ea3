// Stand-in for update-app's com.vector.update_app.UpdateCallback (not served by any registry): the app
// turns the check reply into an UpdateAppBean and handles the outcome.
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    public void noNewApp(String error) {
    }

    public void onBefore() {
    }

    public void onAfter() {
    }
}
