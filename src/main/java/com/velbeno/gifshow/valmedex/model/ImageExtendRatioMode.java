/*
 * Three ratio modes, each paired with a lower-case string code that value and getValue() expose,
 * so callers can use the code instead of the constant name.
 */
package com.velbeno.gifshow.valmedex.model;

public enum ImageExtendRatioMode {
    Original("original"),
    Fixed("fixed"),
    Free("free");

    public final String value;

    ImageExtendRatioMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
