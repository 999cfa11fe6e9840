// Stands in for the Vader log SDK's number value (com.kuaishou.android.vader, served by no registry).
package com.kuaishou.android.vader.type;

public final class NumberValue extends Value {
    public final Number value;

    public NumberValue(Number value) {
        this.value = value;
    }
}
