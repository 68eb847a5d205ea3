/*
 * App-wide EventBus events.
 */
package com.garnevik.wchat.event;

public final class AppEvents {

    private AppEvents() {
    }

    /**
     * Posted by the web page bridge (CommonWebActivity) once the user has signed an agreement.
     */
    public static class AgreementSignedEvent {
    }
}
