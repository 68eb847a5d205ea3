// Stand-in for the Agora RTC 3.x SDK class io.agora.rtc.models.ContentInspectConfig (missing from the
// served 3.4.0; all of io.agora.rtc is a stand-in here). The content-inspection settings handed to
// RtcEngine.enableContentInspect; modules[] comes pre-filled so callers can set modules[i].type/interval.
package io.agora.rtc.models;

public class ContentInspectConfig {
    public static final int MAX_CONTENT_INSPECT_MODULE_COUNT = 32;
    public static final int CONTENT_INSPECT_TYPE_MODERATION = 1;
    public static final int CONTENT_INSPECT_TYPE_SUPERVISE = 2;

    public static class ContentInspectModule {
        public int type;
        /** Seconds between two inspections. */
        public int interval;
    }

    public String extraInfo;
    public int moduleCount;
    public ContentInspectModule[] modules;

    public ContentInspectConfig() {
        modules = new ContentInspectModule[MAX_CONTENT_INSPECT_MODULE_COUNT];
        for (int i = 0; i < modules.length; i++) {
            modules[i] = new ContentInspectModule();
        }
    }
}
