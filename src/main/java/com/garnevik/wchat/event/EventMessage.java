/*
 * EventBus event that every wchat BaseActivity subscribes to (onEvent), for screens to override.
 */
package com.garnevik.wchat.event;

public class EventMessage {
}
