/*
 * Passes mark and cancel-mark events for a domain to one volatile listener. Each method reads the
 * field once into a local variable, so clearing it concurrently cannot cause a call on null.
 */
package com.kuaishou.aegon.system;

import androidx.annotation.Keep;

import accelerate.SocketAccelerateListener;

/**
 * 将 native 层的 socket 加速标记透传给业务层。
 */
public class SocketAccelerateManager {

    public static volatile SocketAccelerateListener listener;

    @Keep
    public static void cancelMarkSocketAccelerate(String domain) {
        SocketAccelerateListener l = listener;
        if (l != null) {
            l.onCancelMark(domain);
        }
    }

    @Keep
    public static void markSocketAccelerate(String domain) {
        SocketAccelerateListener l = listener;
        if (l != null) {
            l.onMark(domain);
        }
    }
}
