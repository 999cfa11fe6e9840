// Stands in for the Vader log SDK's null value (com.kuaishou.android.vader, served by no registry).
package com.kuaishou.android.vader.type;

public final class NullValue extends Value {
    public static final NullValue INSTANCE = new NullValue();

    private NullValue() {
    }
}
