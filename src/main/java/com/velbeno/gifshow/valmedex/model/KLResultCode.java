package com.velbeno.gifshow.valmedex.model;

/**
 * Result codes of the server's response status. SUCCESS is the 200 that BaseResponse.isSuccess
 * also checks.
 */
public enum KLResultCode {
    SUCCESS(200);

    private final int code;

    KLResultCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
