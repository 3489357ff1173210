package com.cyretro.api;

/**
 * Listener states with their indexes. 0 (ready) and 3 (closed) are sent as plain numbers.
 */
public enum AdsListenerType {
    OnError(1),
    OnShow(2),
    OnRward(4);

    private final int index;

    AdsListenerType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
