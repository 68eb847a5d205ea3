package com.altaza.chatpliao.event;

/**
 * Posted by HomeFragment when the classify (category) button is tapped.
 */
public class ClassifyEvent {
}
