/*
 * Edit events, each with an int code; the codes run from 0 to 8 in declaration order, so
 * getValue() equals ordinal() for every constant.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

public enum EditEvent {
    EDIT_AGAIN(0),
    GENERATE_AGAIN(1),
    OVERTIME(2),
    GENERATE_VIDEO(3),
    GENERATE_WITH_IMAGE(4),
    MORE_EDIT(5),
    EXTEND_IMAGE(6),
    PARTIAL_REDRAW(7),
    ERASE_PAINT(8);
    public final int value;

    public final int getValue() {
        return value;
    }

    private EditEvent(int value) {
        this.value = value;
    }
}
