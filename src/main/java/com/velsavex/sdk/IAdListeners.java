/*
 * MainActivity logs sendEvent and doComplete, and turns doFail's message into a tip.
 */
package com.velsavex.sdk;

/**
 * What an ad module reports back to the game.
 */
public interface IAdListeners {
    void sendEvent(String key, String value);

    void doComplete(String type);

    void doFail(String type, String msg);
}
