package com.kwai.framework.switchs.etagopt;

/**
 * Whether a switch config request asks for all switches or only for those changed since the
 * stored version. Each type keeps its own stored version.
 */
public enum SwitchRequestType {
    ALL(1),
    PART(2);

    private final int value;

    SwitchRequestType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
