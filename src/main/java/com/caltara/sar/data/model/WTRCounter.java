/*
 * Wraps an int that callbacks change through setCounter, since a captured local must be
 * effectively final. Nothing synchronizes it, so updates belong on one thread.
 */
package com.caltara.sar.data.model;

/**
 * Mutable int holder, so anonymous listeners can count finished requests in a final local.
 */
public class WTRCounter {

    private int counter;

    public WTRCounter() {
    }

    public WTRCounter(int counter) {
        this.counter = counter;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    @Override
    public String toString() {
        return "WTRCounter{" +
                "counter=" + counter +
                '}';
    }
}
