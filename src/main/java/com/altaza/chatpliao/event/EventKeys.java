/*
 * Declares nine string constants used as event keys, each value being the lowercase word that
 * matches its constant's name, such as TASK holding "task".
 */
package com.altaza.chatpliao.event;

public class EventKeys {

    public static final String TASK = "task";
    public static final String INVITE = "invite";
    public static final String FACE = "face";
    public static final String IDENTIFY = "identify";
    public static final String HELP = "help";
    public static final String ADOLESCENT = "adolescent";
    public static final String SETTING = "setting";
    public static final String ACCOUNT = "account";
    public static final String COST = "cost";

}
