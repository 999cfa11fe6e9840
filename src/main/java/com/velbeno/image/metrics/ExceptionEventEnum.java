package com.velbeno.image.metrics;

/**
 * The kind of an image exception event; UNKNOWN until one is set.
 */
public enum ExceptionEventEnum {
    UNKNOWN,
    REPEAT_INIT,
    INVALID_COORD,
    NULL_URL
}
