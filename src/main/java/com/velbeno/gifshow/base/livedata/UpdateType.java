package com.velbeno.gifshow.base.livedata;

/**
 * The kind of the last change a list holder records, so observers can apply just that change.
 */
public enum UpdateType {
    /** The whole list was replaced. */
    CHANGE_ALL,
    /** One item was replaced in place. */
    CHANGE,
    /** Items were inserted. */
    ADD,
    /** The item at one position was removed. */
    REMOVE_AT,
    /** Two items swapped places. */
    SWAP
}
