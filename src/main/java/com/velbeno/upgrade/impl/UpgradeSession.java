package com.velbeno.upgrade.impl;

/**
 * One upgrade prompt at a time: a session starts when a prompt is shown and is released when the
 * user has answered it, so no second prompt is stacked over an open one.
 */
public final class UpgradeSession {
    private static boolean active;

    private UpgradeSession() {
    }

    /** Starts a session; false while another is still open. */
    public static synchronized boolean start() {
        if (active) {
            return false;
        }
        active = true;
        return true;
    }

    public static synchronized void release() {
        active = false;
    }
}
