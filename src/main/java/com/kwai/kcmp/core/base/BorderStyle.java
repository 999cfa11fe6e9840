package com.kwai.kcmp.core.base;

/**
 * The line style of a view border; the value is the word the native side reads from the border
 * spec ("width style color").
 */
public enum BorderStyle {
    SOLID("solid"),
    DASHED("dashed"),
    DOTTED("dotted");

    private final String value;

    BorderStyle(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
