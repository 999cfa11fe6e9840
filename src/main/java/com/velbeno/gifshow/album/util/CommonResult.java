/*
 * Three result values, each tied to a fixed int code: 0, 1 and 2.
 */
package com.velbeno.gifshow.album.util;

public enum CommonResult {
    DEFAULT(0),
    SUCCESS(1),
    FAIL(2);

    public final int code;

    CommonResult(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
