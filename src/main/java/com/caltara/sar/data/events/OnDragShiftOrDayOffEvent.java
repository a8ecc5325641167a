/*
 * A mutable flag event. Because one instance is reused, calling setDragged also changes what any
 * holder of an earlier post sees. The no-argument constructor starts with false.
 */
package com.caltara.sar.data.events;

/**
 * Bus event: a shift or leave type tile started (dragged true) or stopped (dragged false) being
 * dragged. One application-scoped instance is reused for every post.
 */
public class OnDragShiftOrDayOffEvent {

    private boolean dragged;

    public OnDragShiftOrDayOffEvent() {
    }

    public OnDragShiftOrDayOffEvent(boolean dragged) {
        this.dragged = dragged;
    }

    public boolean isDragged() {
        return dragged;
    }

    public void setDragged(boolean dragged) {
        this.dragged = dragged;
    }
}
