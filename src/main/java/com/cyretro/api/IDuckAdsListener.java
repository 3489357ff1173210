package com.cyretro.api;

/**
 * Implemented by the host to hear the state of an ad it asked for: 0 ready, 2 shown, 3 closed or
 * ended, and the other states of {@link AdsListenerType}.
 */
public interface IDuckAdsListener {
    void onAdsCurrentState(int state);
}
