package com.kwai.video.editorsdk2.reflect;

/**
 * Receives the arguments of a listener call that ReflectUtils.registerCallback forwards.
 */
public interface ActivityTagIcon {
    void onInvoke(Object[] args);
}
