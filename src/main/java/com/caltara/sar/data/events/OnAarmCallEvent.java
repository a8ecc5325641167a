/*
 * Subscribers react to the type alone; the instance holds no state.
 */
package com.caltara.sar.data.events;

/**
 * Bus event: an alarm went off. It carries no data.
 */
public class OnAarmCallEvent {

    public OnAarmCallEvent() {
    }
}
