// Stands in for the Vader log SDK's proto message value (com.kuaishou.android.vader, served by no registry).
package com.kuaishou.android.vader.type;

public final class ProtoValue extends Value {
    public final com.google.protobuf.nano.MessageNano value;

    public ProtoValue(com.google.protobuf.nano.MessageNano value) {
        this.value = value;
    }
}
