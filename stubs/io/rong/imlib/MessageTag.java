// Stand-in for the RongCloud IM SDK annotation io.rong.imlib.MessageTag (the SDK is not served here).
// Part of the in-process IM hub under stubs/io/rong: it names a message type ("RC:TxtMsg", ...) and
// says whether the hub stores it (ISPERSISTED) and counts it as unread (ISCOUNTED).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored, not counted (e.g. command messages). */
    int NONE = 0;
    /** Stored in the conversation. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread. */
    int ISCOUNTED = 3;
    /** Status message: neither stored nor counted. */
    int STATUS = 16;

    String value();

    int flag() default NONE;
}
