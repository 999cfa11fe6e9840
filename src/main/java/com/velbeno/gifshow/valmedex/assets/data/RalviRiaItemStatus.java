/*
 * Loading state codes for an item; the codes do not follow declaration order (LOADING 1, SUCCESS
 * 0, FAIL 2), so ordinal() and getValue() differ for the first two.
 */
package com.velbeno.gifshow.valmedex.assets.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RalviRiaItemStatus {
    LOADING(1),
    SUCCESS(0),
    FAIL(2);

    public static final Companion Companion = new Companion(null);
    public final int value;

    public final int getValue() {
        return this.value;
    }

    private RalviRiaItemStatus(int value) {
        this.value = value;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
