/*
 * Only the class matters to a subscriber; the instance holds no state.
 */
package com.caltara.sar.data.events;

/**
 * Bus event: a network connection became available. It carries no data.
 */
public class OnConnectionAvailableEvent {

    public OnConnectionAvailableEvent() {
    }
}
