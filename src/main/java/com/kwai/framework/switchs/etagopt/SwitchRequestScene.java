package com.kwai.framework.switchs.etagopt;

/**
 * Why a switch config request is sent; its value goes to the server with the request.
 */
public enum SwitchRequestScene {
    DEFAULT(0),
    COLD_START(1),
    HOT_START(2),
    LOGIN_OUT(3);

    private final int value;

    SwitchRequestScene(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
