// Stand-in for the OpenInstall SDK class com.fm.openinstall.model.AppData (not served here): the
// install/wake-up attribution data (channel code and bound data).
package com.fm.openinstall.model;

public class AppData {
    private String channel = "";
    private String data = "";

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
