/*
 * EventBus event that every wchat BaseFragment subscribes to, plain and sticky, for pages to
 * override.
 */
package com.garnevik.wchat.event;

public class CommonEvent {
}
