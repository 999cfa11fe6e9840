/*
 * Six result values, each holding a fixed int code 0 through 5, exposed by code and getCode.
 */
package com.velbeno.gifshow.album.util;

public enum FirstScreenShowResult {
    DEFAULT(0),
    SUCCESS(1),
    FAIL(2),
    SCROLL(3),
    ACTIVE_EXIT(4),
    CHANGE_TAB(5);

    public final int code;

    FirstScreenShowResult(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
