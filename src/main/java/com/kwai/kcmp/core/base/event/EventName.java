package com.kwai.kcmp.core.base.event;

import org.jetbrains.annotations.NotNull;

/**
 * The events a view can listen to; the value is the name the renderer sends them under.
 */
public enum EventName {
    CLICK("click"),
    TOUCH_DOWN("touchDown"),
    TOUCH_MOVE("touchMove"),
    TOUCH_UP("touchUp"),
    ANIMATION_COMPLETE("animationCompletion");

    @NotNull
    private final String value;

    EventName(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
