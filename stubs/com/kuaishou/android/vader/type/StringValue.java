// Stands in for the Vader log SDK's string value (com.kuaishou.android.vader, served by no registry).
package com.kuaishou.android.vader.type;

public final class StringValue extends Value {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
