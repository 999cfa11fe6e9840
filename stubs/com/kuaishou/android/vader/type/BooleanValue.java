// Stands in for the Vader log SDK's boolean value (com.kuaishou.android.vader, served by no registry).
package com.kuaishou.android.vader.type;

public final class BooleanValue extends Value {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }
}
