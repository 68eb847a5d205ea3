// Stand-in for the OpenInstall SDK class com.fm.openinstall.listener.AppWakeUpAdapter (not served
// here): receives wake-up attribution data. The stand-in never has any, so it is never called.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
