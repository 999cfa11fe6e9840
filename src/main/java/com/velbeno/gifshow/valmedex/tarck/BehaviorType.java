package com.velbeno.gifshow.valmedex.tarck;

/**
 * A user behaviour on a work, queued by ValmeDexTracker as a TrackEvent's behavior value.
 */
public enum BehaviorType {
    LIKE("LIKE"),
    COMMENT("COMMENT"),
    SHARE("SHARE"),
    LARGE("LARGE"),
    LONG_PRESS("LONG_PRESS"),
    SAME_STYLE("SAME_STYLE"),
    PLAY_3S("PLAY_3S"),
    PLAY_5S("PLAY_5S"),
    PLAY_FINISH("PLAY_FINISH");

    public final String value;

    BehaviorType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
