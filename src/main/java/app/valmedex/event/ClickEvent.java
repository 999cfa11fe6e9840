package app.valmedex.event;

import app.valmedex.intent.TabIntent;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The bottom tab bar's action area was clicked.
 */
public final class ClickEvent extends TabIntent {
    /** False unless given; no caller sets it yet. */
    public final boolean flag;

    public ClickEvent(boolean flag) {
        this.flag = flag;
    }

    /** Mask bit 1 leaves flag at its default, false. */
    public ClickEvent(boolean flag, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : flag);
    }
}
