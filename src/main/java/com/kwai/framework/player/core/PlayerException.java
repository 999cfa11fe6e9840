package com.kwai.framework.player.core;

/**
 * A player fault that is reported as a caught exception rather than thrown, such as a player
 * without its QoS reporter.
 */
public class PlayerException extends RuntimeException {
    public PlayerException(String message) {
        super(message);
    }
}
